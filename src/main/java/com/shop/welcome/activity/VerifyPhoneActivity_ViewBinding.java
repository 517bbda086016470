/*
 * Binds three views of VerifyPhoneActivity into its fields by id, and clears them again in unbind,
 * which may run only once.
 */
package com.shop.welcome.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.welcome.R;

public class VerifyPhoneActivity_ViewBinding implements Unbinder {
  private VerifyPhoneActivity target;

  public VerifyPhoneActivity_ViewBinding(VerifyPhoneActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyPhoneActivity_ViewBinding(VerifyPhoneActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, naming the field in
    // the message.
    target.buttonReCallFB = Utils.findRequiredViewAsType(source, R.id.btn_FBSMSVerify, "field 'buttonReCallFB'", Button.class);
    target.emailNotice = Utils.findRequiredViewAsType(source, R.id.emailNotice, "field 'emailNotice'", TextView.class);
    target.verifyCodeEt = Utils.findRequiredViewAsType(source, R.id.verifyCodeEt, "field 'verifyCodeEt'", EditText.class);
  }

  @Override
  public void unbind() {
    VerifyPhoneActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonReCallFB = null;
    target.emailNotice = null;
    target.verifyCodeEt = null;
  }
}
