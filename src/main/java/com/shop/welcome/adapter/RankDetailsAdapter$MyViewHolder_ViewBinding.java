/*
 * Connects the five views of a RankDetailsAdapter row holder, one ImageView and four TextViews, to
 * the row view and releases them on unbind. target links the two steps: the constructor sets it
 * and unbind clears it, so unbind works only once.
 */
package com.shop.welcome.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.welcome.R;

public class RankDetailsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RankDetailsAdapter.MyViewHolder target;

  @UiThread
  public RankDetailsAdapter$MyViewHolder_ViewBinding(RankDetailsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws an exception quoting the field name.
    target.textViewSL = Utils.findRequiredViewAsType(source, R.id.rankDetailsSL, "field 'textViewSL'", TextView.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.rankDetailsImage, "field 'userImage'", ImageView.class);
    target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.rankDetailsUser, "field 'textViewUserName'", TextView.class);
    target.textViewFullName = Utils.findRequiredViewAsType(source, R.id.rankDetailsName, "field 'textViewFullName'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.rankDetailsDate, "field 'textViewDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankDetailsAdapter.MyViewHolder target = this.target;
    // Throws on a repeated unbind, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSL = null;
    target.userImage = null;
    target.textViewUserName = null;
    target.textViewFullName = null;
    target.textViewDate = null;
  }
}
