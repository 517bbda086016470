/*
 * Finds the five row TextViews of a generation-details holder in the row view and assigns them to
 * the holder's fields. unbind clears those fields again. One binding instance belongs to one
 * holder, and it drops that holder when unbind runs.
 */
package com.shop.welcome.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.welcome.R;

public class GenerationDetailsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, and that null is what the check in unbind looks for.
   */
  private GenerationDetailsAdapter.MyViewHolder target;

  public GenerationDetailsAdapter$MyViewHolder_ViewBinding(
      GenerationDetailsAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when its id is not found in
    // source. The fields can be assigned from here because they are package-private.
    target.textViewSL = Utils.findRequiredViewAsType(source, R.id.tv_generationDetails_SL, "field 'textViewSL'", TextView.class);
    target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.tv_generationDetails_UserName, "field 'textViewUserName'", TextView.class);
    target.textViewFullName = Utils.findRequiredViewAsType(source, R.id.tv_generationDetails_FullName, "field 'textViewFullName'", TextView.class);
    target.textViewPV = Utils.findRequiredViewAsType(source, R.id.tv_generationDetails_PV, "field 'textViewPV'", TextView.class);
    target.generationDetails_rank = Utils.findRequiredViewAsType(source, R.id.tv_generationDetails_rank, "field 'generationDetails_rank'", TextView.class);
  }

  @Override
  public void unbind() {
    GenerationDetailsAdapter.MyViewHolder target = this.target;
    // Calling unbind twice throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSL = null;
    target.textViewUserName = null;
    target.textViewFullName = null;
    target.textViewPV = null;
    target.generationDetails_rank = null;
  }
}
