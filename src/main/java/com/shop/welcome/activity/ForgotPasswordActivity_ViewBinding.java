/*
 * Binds ForgotPasswordActivity's user name field and its forgot-password control, searching the
 * window decor view when no source view is given. unbind clears both fields and the target, and
 * throws if called a second time.
 */
package com.shop.welcome.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.welcome.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target, View source) {
    this.target = target;

    target.editTextUserName = Utils.findRequiredViewAsType(source, R.id.et_forgotPass_userName, "field 'editTextUserName'", EditText.class);
    // The control is looked up as a TextView, so the view with this id only has to be a TextView
    // or a subclass of it.
    target.buttonForgotPass = Utils.findRequiredViewAsType(source, R.id.btn_forgotPass_loginUser, "field 'buttonForgotPass'", TextView.class);
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextUserName = null;
    target.buttonForgotPass = null;
  }
}
