/*
 * Finds the five TextViews of an income-report row in the row view and stores them in the holder.
 * unbind later sets those fields to null. After unbind, the binding holds no reference to the
 * holder.
 */
package com.shop.welcome.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.welcome.R;

public class IncomeReportAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * A null value marks the binding as already unbound.
   */
  private IncomeReportAdapter.MyViewHolder target;

  public IncomeReportAdapter$MyViewHolder_ViewBinding(IncomeReportAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException with the quoted field name if the id is not found under source.
    // The holder's package-private fields make this assignment possible.
    target.textViewSerial = Utils.findRequiredViewAsType(source, R.id.incomeReportSL, "field 'textViewSerial'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.incomeReportDate, "field 'textViewDate'", TextView.class);
    target.textViewUser = Utils.findRequiredViewAsType(source, R.id.incomeReportUser, "field 'textViewUser'", TextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.incomeReportTitle, "field 'textViewTitle'", TextView.class);
    target.textViewBonus = Utils.findRequiredViewAsType(source, R.id.incomeReportBonus, "field 'textViewBonus'", TextView.class);
  }

  @Override
  public void unbind() {
    IncomeReportAdapter.MyViewHolder target = this.target;
    // Guards against unbinding twice. The first call nulls target, so a repeat call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSerial = null;
    target.textViewDate = null;
    target.textViewUser = null;
    target.textViewTitle = null;
    target.textViewBonus = null;
  }
}
