/*
 * Looks up the five text views of a top-up report row by id, stores them in the matching fields of
 * a TopupReportAdapter.MyViewAdapter, and nulls them on unbind.
 */
package com.shop.welcome.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.welcome.R;

public class TopupReportAdapter$MyViewAdapter_ViewBinding implements Unbinder {
  private TopupReportAdapter.MyViewAdapter target;

  public TopupReportAdapter$MyViewAdapter_ViewBinding(TopupReportAdapter.MyViewAdapter target, View source) {
    this.target = target;

    // The lookups run in the order serial, amount, mobile, status, date. The first view that is
    // missing or of the wrong type throws, and the fields after it stay unset.
    target.topupReportSL = Utils.findRequiredViewAsType(source, R.id.topupReportSL, "field 'topupReportSL'", TextView.class);
    target.topupReportAmount = Utils.findRequiredViewAsType(source, R.id.topupReportAmount, "field 'topupReportAmount'", TextView.class);
    target.topupReportMobile = Utils.findRequiredViewAsType(source, R.id.topupReportMobile, "field 'topupReportMobile'", TextView.class);
    target.topupReportStatus = Utils.findRequiredViewAsType(source, R.id.topupReportStatus, "field 'topupReportStatus'", TextView.class);
    target.topupReportDate = Utils.findRequiredViewAsType(source, R.id.topupReportDate, "field 'topupReportDate'", TextView.class);
  }

  @Override
  public void unbind() {
    TopupReportAdapter.MyViewAdapter target = this.target;
    // Unbind works once. The null check turns a second call into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topupReportSL = null;
    target.topupReportAmount = null;
    target.topupReportMobile = null;
    target.topupReportStatus = null;
    target.topupReportDate = null;
  }
}
