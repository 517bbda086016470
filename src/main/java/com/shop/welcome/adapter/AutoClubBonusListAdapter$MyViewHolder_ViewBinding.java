/*
 * Finds the serial, date and amount views of an auto club row inside the given root view and
 * stores them in the holder's fields; unbind clears them.
 */
package com.shop.welcome.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.welcome.R;

public class AutoClubBonusListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AutoClubBonusListAdapter.MyViewHolder target;

  public AutoClubBonusListAdapter$MyViewHolder_ViewBinding(
      AutoClubBonusListAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is not in the row or the view is not a TextView; the quoted
    // field name appears in that error.
    target.textViewSL = Utils.findRequiredViewAsType(source, R.id.txt_rowAutoClubSL, "field 'textViewSL'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.txt_rowAutoClubDate, "field 'textViewDate'", TextView.class);
    target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.txt_rowAutoClubAmountTk, "field 'textViewAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    AutoClubBonusListAdapter.MyViewHolder target = this.target;
    // Target is nulled right after this check, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSL = null;
    target.textViewDate = null;
    target.textViewAmount = null;
  }
}
