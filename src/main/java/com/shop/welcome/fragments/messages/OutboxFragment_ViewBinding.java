/*
 * Binds the outbox fragment's swipe refresh container, message list and compose button from its
 * layout, and nulls them on unbind. It follows the same steps as the inbox binding but with
 * different view ids and field names.
 */
package com.shop.welcome.fragments.messages;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.shop.welcome.R;

public class OutboxFragment_ViewBinding implements Unbinder {
  private OutboxFragment target;

  public OutboxFragment_ViewBinding(OutboxFragment target, View source) {
    this.target = target;

    // The source view must already be inflated from a layout that holds all three ids; a missing
    // one stops construction with an exception.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.outbox_swipe_container,
        "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.recyclerViewOutbox = Utils.findRequiredViewAsType(source, R.id.recycler_view_for_outbox,
        "field 'recyclerViewOutbox'", RecyclerView.class);
    target.fabCompose = Utils.findRequiredViewAsType(source, R.id.fab_compose_mail_outbox, "field 'fabCompose'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    OutboxFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.recyclerViewOutbox = null;
    target.fabCompose = null;
  }
}
