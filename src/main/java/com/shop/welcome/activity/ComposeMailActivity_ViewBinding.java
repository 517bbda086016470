/*
 * Binds five views of the compose mail screen to ComposeMailActivity's fields with Butter Knife
 * and clears them again on unbind. Construction looks up each id under a root view and fails if a
 * view is missing or has the wrong type. unbind nulls the same fields and may run only once.
 */
package com.shop.welcome.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.welcome.R;

public class ComposeMailActivity_ViewBinding implements Unbinder {
  private ComposeMailActivity target;

  public ComposeMailActivity_ViewBinding(ComposeMailActivity target) {
    // Uses the activity window's decor view as the root, so every id is searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public ComposeMailActivity_ViewBinding(ComposeMailActivity target, View source) {
    this.target = target;

    target.textViewSendTo = Utils.findRequiredViewAsType(source, R.id.txt_composeMail_SendTo, "field 'textViewSendTo'", TextView.class);
    target.buttonAdminList = Utils.findRequiredViewAsType(source, R.id.btn_composeMail_AdminList, "field 'buttonAdminList'", Button.class);
    target.imageViewSendTo = Utils.findRequiredViewAsType(source, R.id.img_composeMail_SendTo, "field 'imageViewSendTo'", ImageView.class);
    target.editTextMailSubject = Utils.findRequiredViewAsType(source, R.id.et_composeMail_Subject, "field 'editTextMailSubject'", EditText.class);
    target.editTextMailBody = Utils.findRequiredViewAsType(source, R.id.et_composeMail_body, "field 'editTextMailBody'", EditText.class);
  }

  @Override
  public void unbind() {
    ComposeMailActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSendTo = null;
    target.buttonAdminList = null;
    target.imageViewSendTo = null;
    target.editTextMailSubject = null;
    target.editTextMailBody = null;
  }
}
