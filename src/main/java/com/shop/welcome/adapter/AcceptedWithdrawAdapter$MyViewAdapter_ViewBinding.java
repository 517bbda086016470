/*
 * Binds the six TextView fields of an AcceptedWithdrawAdapter.MyViewAdapter holder to views in a
 * row layout, and clears them again. The constructor looks up each ID under source and assigns it
 * straight into the holder's fields. unbind nulls those fields and drops the held target.
 */
package com.shop.welcome.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.welcome.R;

public class AcceptedWithdrawAdapter$MyViewAdapter_ViewBinding implements Unbinder {
  private AcceptedWithdrawAdapter.MyViewAdapter target;

  @UiThread
  public AcceptedWithdrawAdapter$MyViewAdapter_ViewBinding(AcceptedWithdrawAdapter.MyViewAdapter target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or is not a TextView, naming the field in
    // its message.
    target.acceptWithdrawSl = Utils.findRequiredViewAsType(source, R.id.acceptWithdrawSl, "field 'acceptWithdrawSl'", TextView.class);
    target.acceptWithdrawName = Utils.findRequiredViewAsType(source, R.id.acceptWithdrawName, "field 'acceptWithdrawName'", TextView.class);
    target.acceptWithdrawAmount = Utils.findRequiredViewAsType(source, R.id.acceptWithdrawAmount, "field 'acceptWithdrawAmount'", TextView.class);
    target.acceptWithdrawStatus = Utils.findRequiredViewAsType(source, R.id.acceptWithdrawStatus, "field 'acceptWithdrawStatus'", TextView.class);
    target.acceptWithdrawMethod = Utils.findRequiredViewAsType(source, R.id.acceptWithdrawMethod, "field 'acceptWithdrawMethod'", TextView.class);
    target.acceptWithdrawDate = Utils.findRequiredViewAsType(source, R.id.acceptWithdrawDate, "field 'acceptWithdrawDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcceptedWithdrawAdapter.MyViewAdapter target = this.target;
    // Because the target is cleared first, a second unbind call fails with IllegalStateException
    // instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acceptWithdrawSl = null;
    target.acceptWithdrawName = null;
    target.acceptWithdrawAmount = null;
    target.acceptWithdrawStatus = null;
    target.acceptWithdrawMethod = null;
    target.acceptWithdrawDate = null;
  }
}
