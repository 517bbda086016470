/*
 * Looks up the five text views of a repurchase commission row by id and stores them in the
 * matching fields of a RePurchaseCommissionAdapter.MyViewHolder, then nulls them again on unbind.
 * The constructor does every lookup at once. Unbind drops its own target reference first, so it
 * can run only once per binding.
 */
package com.shop.welcome.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.welcome.R;

public class RePurchaseCommissionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RePurchaseCommissionAdapter.MyViewHolder target;

  public RePurchaseCommissionAdapter$MyViewHolder_ViewBinding(RePurchaseCommissionAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the view is missing or is not a
    // TextView, so the row layout must define all five ids as TextViews.
    target.textViewSL = Utils.findRequiredViewAsType(source, R.id.row_rePurchaseComm_SL, "field 'textViewSL'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.row_rePurchaseComm_Date, "field 'textViewDate'", TextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.row_rePurchaseComm_Title, "field 'textViewTitle'", TextView.class);
    target.textViewFrom = Utils.findRequiredViewAsType(source, R.id.row_rePurchaseComm_From, "field 'textViewFrom'", TextView.class);
    target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.row_rePurchaseComm_Amount, "field 'textViewAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    RePurchaseCommissionAdapter.MyViewHolder target = this.target;
    // A second call finds the target already null and throws, which makes the binding single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSL = null;
    target.textViewDate = null;
    target.textViewTitle = null;
    target.textViewFrom = null;
    target.textViewAmount = null;
  }
}
