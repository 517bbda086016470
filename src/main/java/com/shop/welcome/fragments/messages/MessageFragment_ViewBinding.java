/*
 * Binds the message screen's view pager and tab bar from the inflated layout into the fragment,
 * and releases both references on unbind.
 */
package com.shop.welcome.fragments.messages;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.shop.welcome.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    // Keeping target lets unbind reach the same fragment later and clear its fields.
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.message_viewpager, "field 'viewPager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.message_tabs, "field 'tabs'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated unbind fails at the null check instead of
    // running twice.
    this.target = null;

    target.viewPager = null;
    target.tabs = null;
  }
}
