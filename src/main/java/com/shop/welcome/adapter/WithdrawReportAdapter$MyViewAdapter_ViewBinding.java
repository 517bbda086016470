/*
 * Wires the six TextViews of one withdraw-report row into the holder's fields, and clears them
 * again. The constructor looks up each view by id in the given row view and casts it to TextView.
 * unbind nulls the same six fields and drops its target, so it can run only once per binding.
 */
package com.shop.welcome.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.welcome.R;

public class WithdrawReportAdapter$MyViewAdapter_ViewBinding implements Unbinder {
    private WithdrawReportAdapter.MyViewAdapter target;

    @UiThread
    public WithdrawReportAdapter$MyViewAdapter_ViewBinding(WithdrawReportAdapter.MyViewAdapter target, View source) {
        this.target = target;
        // The quoted text names the field in the exception that is thrown when the id is missing
        // from the row layout or the view is not a TextView.
        target.textViewID = Utils.findRequiredViewAsType(source, R.id.txt_rowWithdrawReport_ID, "field 'textViewID'", TextView.class);
        target.textViewReqAmount = Utils.findRequiredViewAsType(source, R.id.txt_rowWithdraw_ReqAmount, "field 'textViewReqAmount'", TextView.class);
        target.textViewCharge = Utils.findRequiredViewAsType(source, R.id.txt_rowWithdrawReport_Charge, "field 'textViewCharge'", TextView.class);
        target.textViewStatus = Utils.findRequiredViewAsType(source, R.id.txt_rowWithdrawReport_Status, "field 'textViewStatus'", TextView.class);
        target.textViewWithdrawAmount = Utils.findRequiredViewAsType(source, R.id.txt_rowWithdrawReport_WithdrawAmo, "field 'textViewWithdrawAmount'", TextView.class);
        target.textViewDate = Utils.findRequiredViewAsType(source, R.id.txt_rowWithdrawReport_Date, "field 'textViewDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawReportAdapter.MyViewAdapter target = this.target;
        // A second unbind finds the target already null and throws, rather than clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewID = null;
        target.textViewReqAmount = null;
        target.textViewCharge = null;
        target.textViewStatus = null;
        target.textViewWithdrawAmount = null;
        target.textViewDate = null;
    }
}
