/*
 * Binds the serial, date and amount views of a club report row into
 * PIPClubReportAdapter.MyViewHolder, and clears them when unbound.
 */
package com.shop.welcome.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.welcome.R;

public class PIPClubReportAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PIPClubReportAdapter.MyViewHolder target;

  @UiThread
  public PIPClubReportAdapter$MyViewHolder_ViewBinding(PIPClubReportAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not a TextView, and puts
    // the field name in the message.
    target.textViewSerial = Utils.findRequiredViewAsType(source, R.id.txt_rowPIPClub_SL, "field 'textViewSerial'", TextView.class);
    target.textViewPIPDate = Utils.findRequiredViewAsType(source, R.id.txt_rowPIPClub_Date, "field 'textViewPIPDate'", TextView.class);
    target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.txt_rowPIPClub_Amount, "field 'textViewAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PIPClubReportAdapter.MyViewHolder target = this.target;
    // A second unbind call reaches this check with target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSerial = null;
    target.textViewPIPDate = null;
    target.textViewAmount = null;
  }
}
