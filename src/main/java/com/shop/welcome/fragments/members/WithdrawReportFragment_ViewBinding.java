/*
 * Attaches the withdraw report list view from an inflated layout to the fragment's field, and
 * clears that reference again when unbind runs.
 */
package com.shop.welcome.fragments.members;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.welcome.R;

public class WithdrawReportFragment_ViewBinding implements Unbinder {
  private WithdrawReportFragment target;

  public WithdrawReportFragment_ViewBinding(WithdrawReportFragment target, View source) {
    this.target = target;

    target.recyclerViewWithdrawReport = Utils.findRequiredViewAsType(source, R.id.rv_WithdrawReport,
        "field 'recyclerViewWithdrawReport'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WithdrawReportFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding instance can be
    // unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewWithdrawReport = null;
  }
}
