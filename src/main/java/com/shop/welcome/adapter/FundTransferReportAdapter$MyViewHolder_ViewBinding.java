/*
 * Finds the five row TextViews of a fund-transfer report holder in the row view and stores them in
 * the holder's fields. unbind sets those fields back to null. Each binding instance serves one
 * holder and stops referring to it after unbind.
 */
package com.shop.welcome.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.welcome.R;

public class FundTransferReportAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means the bindings have already
   * been released.
   */
  private FundTransferReportAdapter.MyViewHolder target;

  public FundTransferReportAdapter$MyViewHolder_ViewBinding(
      FundTransferReportAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing from source, and
    // the quoted field name appears in that message. The holder's fields have no access modifier,
    // so this same-package class can assign them.
    target.textViewSL = Utils.findRequiredViewAsType(source, R.id.tv_rowFundTransferRepo_SL, "field 'textViewSL'", TextView.class);
    target.textViewFrom = Utils.findRequiredViewAsType(source, R.id.tv_rowFundTransferRepo_From, "field 'textViewFrom'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.tv_rowFundTransferRepo_Date, "field 'textViewDate'", TextView.class);
    target.textViewTo = Utils.findRequiredViewAsType(source, R.id.tv_rowFundTransferRepo_To, "field 'textViewTo'", TextView.class);
    target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.tv_rowFundTransferRepo_Amount, "field 'textViewAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    FundTransferReportAdapter.MyViewHolder target = this.target;
    // A second unbind fails here because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSL = null;
    target.textViewFrom = null;
    target.textViewDate = null;
    target.textViewTo = null;
    target.textViewAmount = null;
  }
}
