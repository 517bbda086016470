/*
 * Binds the PIP club report's RecyclerView into a PIPClubFragment by resource id and clears it
 * again in unbind.
 */
package com.shop.welcome.fragments.members;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.welcome.R;

public class PIPClubFragment_ViewBinding implements Unbinder {
  private PIPClubFragment target;

  /**
   * The lookup throws if rv_PipClubReport is missing or isn't a RecyclerView.
   */
  public PIPClubFragment_ViewBinding(PIPClubFragment target, View source) {
    this.target = target;

    target.recyclerViewPIPReport = Utils.findRequiredViewAsType(source, R.id.rv_PipClubReport, "field 'recyclerViewPIPReport'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PIPClubFragment target = this.target;
    // Calling unbind again throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewPIPReport = null;
  }
}
