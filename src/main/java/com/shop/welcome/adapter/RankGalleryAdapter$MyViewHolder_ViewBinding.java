/*
 * Binds the three TextViews of a RankGalleryAdapter row holder to the row view and nulls them on
 * unbind. The holder is kept in target between the two steps, so unbind can run only once.
 */
package com.shop.welcome.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.welcome.R;

public class RankGalleryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RankGalleryAdapter.MyViewHolder target;

  @UiThread
  public RankGalleryAdapter$MyViewHolder_ViewBinding(RankGalleryAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if source has no view with the id or that view is not a TextView.
    target.textViewSLNo = Utils.findRequiredViewAsType(source, R.id.txt_row_Generaton_SLNo, "field 'textViewSLNo'", TextView.class);
    target.textViewGenName = Utils.findRequiredViewAsType(source, R.id.txt_row_Generaton_GenerationName, "field 'textViewGenName'", TextView.class);
    target.textViewPerson = Utils.findRequiredViewAsType(source, R.id.txt_row_Generaton_Person, "field 'textViewPerson'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankGalleryAdapter.MyViewHolder target = this.target;
    // target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSLNo = null;
    target.textViewGenName = null;
    target.textViewPerson = null;
  }
}
