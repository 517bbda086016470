/*
 * Looks up the inbox's refresh container, message list and compose button in the inflated layout
 * and writes them into the fragment's fields. Unbind nulls them so the fragment no longer holds
 * those views.
 */
package com.shop.welcome.fragments.messages;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.shop.welcome.R;

public class InboxFragment_ViewBinding implements Unbinder {
  private InboxFragment target;

  public InboxFragment_ViewBinding(InboxFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or the view has another type; the quoted
    // field name appears in that error message.
    target.refreshLayoutInbox = Utils.findRequiredViewAsType(source, R.id.inbox_swipe_container,
        "field 'refreshLayoutInbox'", SwipeRefreshLayout.class);
    target.recyclerViewInbox = Utils.findRequiredViewAsType(source, R.id.recycler_view_for_inbox,
        "field 'recyclerViewInbox'", RecyclerView.class);
    target.fabComposemail = Utils.findRequiredViewAsType(source, R.id.fab_compose_mail, "field 'fabComposemail'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    InboxFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayoutInbox = null;
    target.recyclerViewInbox = null;
    target.fabComposemail = null;
  }
}
