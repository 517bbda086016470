/*
 * Binds the views of EmergencyContractEntry into its annotated fields and clears them again. The
 * one-argument constructor searches the activity's window decor view. Each lookup is required, so
 * a missing view, or one of another type, fails at bind time. unbind nulls the fields and the
 * stored target, and a second unbind throws IllegalStateException.
 */
package com.shop.welcome.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.welcome.R;

public class EmergencyContractEntry_ViewBinding implements Unbinder {
  private EmergencyContractEntry target;

  public EmergencyContractEntry_ViewBinding(EmergencyContractEntry target) {
    this(target, target.getWindow().getDecorView());
  }

  public EmergencyContractEntry_ViewBinding(EmergencyContractEntry target, View source) {
    this.target = target;

    // The quoted field name identifies which field failed in the error message if this view cannot
    // be found.
    target.editTextUserName = Utils.findRequiredViewAsType(source, R.id.et_UserName, "field 'editTextUserName'", EditText.class);
    target.editTextUserPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_UserNumber, "field 'editTextUserPhoneNumber'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_saveNumber, "field 'btnSave'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_Cancel, "field 'btnCancel'", Button.class);
    target.recyclerViewShowContactNumber = Utils.findRequiredViewAsType(source, R.id.rv_numberList, "field 'recyclerViewShowContactNumber'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EmergencyContractEntry target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextUserName = null;
    target.editTextUserPhoneNumber = null;
    target.btnSave = null;
    target.btnCancel = null;
    target.recyclerViewShowContactNumber = null;
  }
}
