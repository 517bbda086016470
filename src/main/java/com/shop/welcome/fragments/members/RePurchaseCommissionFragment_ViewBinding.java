/*
 * Sets RePurchaseCommissionFragment's recyclerViewRePurchaseComm to the rv_rePurchaseComm view
 * found in source, and nulls it again on unbind.
 */
package com.shop.welcome.fragments.members;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.welcome.R;

public class RePurchaseCommissionFragment_ViewBinding implements Unbinder {
  private RePurchaseCommissionFragment target;

  @UiThread
  public RePurchaseCommissionFragment_ViewBinding(RePurchaseCommissionFragment target,
      View source) {
    this.target = target;

    // The view is required: Utils throws if source has no view with this id or if that view is not
    // a RecyclerView.
    target.recyclerViewRePurchaseComm = Utils.findRequiredViewAsType(source, R.id.rv_rePurchaseComm, "field 'recyclerViewRePurchaseComm'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RePurchaseCommissionFragment target = this.target;
    // target is nulled on the next line, so a second unbind call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewRePurchaseComm = null;
  }
}
