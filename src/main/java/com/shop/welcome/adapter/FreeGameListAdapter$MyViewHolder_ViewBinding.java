/*
 * Binds the six views of a FreeGameListAdapter.MyViewHolder by id: five TextViews and one
 * ImageView. unbind nulls them all and releases the holder.
 */
package com.shop.welcome.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.welcome.R;

public class FreeGameListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FreeGameListAdapter.MyViewHolder target;

  @UiThread
  public FreeGameListAdapter$MyViewHolder_ViewBinding(
      FreeGameListAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws at construction if its id is missing from row_free_game_option or has
    // another view type, so layout and holder must stay in step.
    target.textViewSL = Utils.findRequiredViewAsType(source, R.id.txt_rowFreeGameSL, "field 'textViewSL'", TextView.class);
    target.imageViewGameImage = Utils.findRequiredViewAsType(source, R.id.img_rowFreeGameImage, "field 'imageViewGameImage'", ImageView.class);
    target.textViewGameName = Utils.findRequiredViewAsType(source, R.id.txt_rowFreeGameName, "field 'textViewGameName'", TextView.class);
    target.textViewGameType = Utils.findRequiredViewAsType(source, R.id.txt_rowFreeGameType, "field 'textViewGameType'", TextView.class);
    target.textViewGameTime = Utils.findRequiredViewAsType(source, R.id.txt_rowFreeGameTime, "field 'textViewGameTime'", TextView.class);
    target.textViewGameValidity = Utils.findRequiredViewAsType(source, R.id.txt_rowFreeGameValidity, "field 'textViewGameValidity'", TextView.class);
  }

  @Override
  public void unbind() {
    FreeGameListAdapter.MyViewHolder target = this.target;
    // Guards against a double unbind; the second call throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSL = null;
    target.imageViewGameImage = null;
    target.textViewGameName = null;
    target.textViewGameType = null;
    target.textViewGameTime = null;
    target.textViewGameValidity = null;
  }
}
