/*
 * Finds the three views of an add-fund account row inside the given root view and stores them in
 * the holder's fields; unbind clears those fields again.
 */
package com.shop.welcome.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.welcome.R;

public class AddFundAccListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AddFundAccListAdapter.MyViewHolder target;

  public AddFundAccListAdapter$MyViewHolder_ViewBinding(AddFundAccListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is not in the row, or if the view found is not a TextView; the
    // quoted field name is used in that error.
    target.textViewAcName = Utils.findRequiredViewAsType(source, R.id.tv_row_addFund_AcName, "field 'textViewAcName'", TextView.class);
    target.textViewAcNo = Utils.findRequiredViewAsType(source, R.id.tv_row_addFund_AcNo, "field 'textViewAcNo'", TextView.class);
    target.btnAddFund = Utils.findRequiredViewAsType(source, R.id.btn_row_addFund_AddFund, "field 'btnAddFund'", TextView.class);
  }

  @Override
  public void unbind() {
    AddFundAccListAdapter.MyViewHolder target = this.target;
    // The target is nulled right after this check, so a second unbind call fails here instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewAcName = null;
    target.textViewAcNo = null;
    target.btnAddFund = null;
  }
}
