/*
 * Connects the date and heading views of a notice row to NoticeListAdapter.MyViewHolder when
 * constructed, and nulls them out on unbind.
 */
package com.shop.welcome.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.welcome.R;

public class NoticeListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NoticeListAdapter.MyViewHolder target;

  @UiThread
  public NoticeListAdapter$MyViewHolder_ViewBinding(NoticeListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Fails at once if the row layout has no view with this id or the view is not a TextView.
    target.textViewNoticeDate = Utils.findRequiredViewAsType(source, R.id.notice_date, "field 'textViewNoticeDate'", TextView.class);
    target.textViewNoticeHeader = Utils.findRequiredViewAsType(source, R.id.header_noitce, "field 'textViewNoticeHeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeListAdapter.MyViewHolder target = this.target;
    // Clearing target before the fields makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewNoticeDate = null;
    target.textViewNoticeHeader = null;
  }
}
