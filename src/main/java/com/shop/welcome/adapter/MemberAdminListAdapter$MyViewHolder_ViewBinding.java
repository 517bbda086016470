/*
 * Wires the four views of a member-admin row into MemberAdminListAdapter.MyViewHolder and releases
 * them later. The constructor looks up each view by id in the row and stores it in the holder's
 * package-private fields. unbind clears those fields again, and it may be called only once per
 * binding.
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

public class MemberAdminListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MemberAdminListAdapter.MyViewHolder target;

  @UiThread
  public MemberAdminListAdapter$MyViewHolder_ViewBinding(MemberAdminListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout has no view with this id or the view is not an ImageView, and names
    // the field in the message.
    target.imageViewMemberAdmin = Utils.findRequiredViewAsType(source, R.id.img_row_MemberAdminList, "field 'imageViewMemberAdmin'", ImageView.class);
    target.textViewID = Utils.findRequiredViewAsType(source, R.id.tv_row_MemberAdminList_ID, "field 'textViewID'", TextView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.tv_row_MemberAdminList_Name, "field 'textViewName'", TextView.class);
    target.textViewCategory = Utils.findRequiredViewAsType(source, R.id.tv_row_MemberAdminList_Category, "field 'textViewCategory'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberAdminListAdapter.MyViewHolder target = this.target;
    // A second unbind call finds target already null and fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewMemberAdmin = null;
    target.textViewID = null;
    target.textViewName = null;
    target.textViewCategory = null;
  }
}
