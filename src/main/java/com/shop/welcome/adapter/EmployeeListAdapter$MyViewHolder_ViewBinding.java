/*
 * Binds the two TextViews of an EmployeeListAdapter.MyViewHolder by id in the constructor, and
 * unbind nulls them and drops the holder reference.
 */
package com.shop.welcome.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.welcome.R;

public class EmployeeListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private EmployeeListAdapter.MyViewHolder target;

  @UiThread
  public EmployeeListAdapter$MyViewHolder_ViewBinding(EmployeeListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws at construction if either id is missing from row_for_employeelist or is not a
    // TextView.
    target.textViewEmployeeName = Utils.findRequiredViewAsType(source, R.id.row_EmployeeList_EmployeeName, "field 'textViewEmployeeName'", TextView.class);
    target.textViewEmployeeDesignation = Utils.findRequiredViewAsType(source, R.id.row_Employee_EmployeeDesignation, "field 'textViewEmployeeDesignation'", TextView.class);
  }

  @Override
  public void unbind() {
    EmployeeListAdapter.MyViewHolder target = this.target;
    // A second unbind call throws because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewEmployeeName = null;
    target.textViewEmployeeDesignation = null;
  }
}
