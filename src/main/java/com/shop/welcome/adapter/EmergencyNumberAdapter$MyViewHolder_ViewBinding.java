/*
 * Binds the views of an EmergencyNumberAdapter.MyViewHolder: the constructor fills its four view
 * fields from the row layout by id, and unbind sets them back to null so the holder no longer
 * references them.
 */
package com.shop.welcome.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.welcome.R;

public class EmergencyNumberAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private EmergencyNumberAdapter.MyViewHolder target;

  @UiThread
  public EmergencyNumberAdapter$MyViewHolder_ViewBinding(EmergencyNumberAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at construction if the id is absent from the row or the view
    // has a different type; the quoted field name is used in that error message.
    target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.txt_userName, "field 'textViewUserName'", TextView.class);
    target.textViewPhoneNumber = Utils.findRequiredViewAsType(source, R.id.txt_userPhoneNumber, "field 'textViewPhoneNumber'", TextView.class);
    target.linearLayoutUpdateRow = Utils.findRequiredViewAsType(source, R.id.lnr_updateEmergencyNumber, "field 'linearLayoutUpdateRow'", LinearLayout.class);
    target.linearLayoutDeleteRow = Utils.findRequiredViewAsType(source, R.id.lnr_deleteEmergencyNumber, "field 'linearLayoutDeleteRow'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EmergencyNumberAdapter.MyViewHolder target = this.target;
    // Unbind may run only once per binding; a second call throws rather than clearing a holder
    // that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewUserName = null;
    target.textViewPhoneNumber = null;
    target.linearLayoutUpdateRow = null;
    target.linearLayoutDeleteRow = null;
  }
}
