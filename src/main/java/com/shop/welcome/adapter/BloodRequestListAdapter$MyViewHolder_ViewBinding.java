/*
 * Finds the title, name and phone text views and the call icon of a blood request row inside the
 * given root view and stores them in the holder; unbind clears them.
 */
package com.shop.welcome.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.welcome.R;

public class BloodRequestListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BloodRequestListAdapter.MyViewHolder target;

  public BloodRequestListAdapter$MyViewHolder_ViewBinding(BloodRequestListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is not in the row or the view is of the wrong type. The icon
    // must be an ImageView and the other views TextViews.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.img_rowBloodReq_Title, "field 'textViewTitle'", TextView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.img_rowBloodReq_Name, "field 'textViewName'", TextView.class);
    target.textViewPhone = Utils.findRequiredViewAsType(source, R.id.img_rowBloodReq_Phone, "field 'textViewPhone'", TextView.class);
    target.imageViewCall = Utils.findRequiredViewAsType(source, R.id.img_rowBloodReq_call, "field 'imageViewCall'", ImageView.class);
  }

  @Override
  public void unbind() {
    BloodRequestListAdapter.MyViewHolder target = this.target;
    // Target is nulled right after this check, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.textViewName = null;
    target.textViewPhone = null;
    target.imageViewCall = null;
  }
}
