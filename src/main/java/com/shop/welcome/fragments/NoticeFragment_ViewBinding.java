/*
 * Injects the notice list's RecyclerView into a NoticeFragment from a given root view, and clears
 * it again when unbind is called.
 */
package com.shop.welcome.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.welcome.R;

public class NoticeFragment_ViewBinding implements Unbinder {
  private NoticeFragment target;

  public NoticeFragment_ViewBinding(NoticeFragment target, View source) {
    this.target = target;

    target.recyclerViewNoticeList = Utils.findRequiredViewAsType(source, R.id.rv_noticeList, "field 'recyclerViewNoticeList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NoticeFragment target = this.target;
    // A second unbind fails at once, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewNoticeList = null;
  }
}
