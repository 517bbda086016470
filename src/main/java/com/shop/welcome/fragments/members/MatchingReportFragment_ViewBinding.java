/*
 * Binds the matching report's logo, company name, date, heading and list views into a
 * MatchingReportFragment by resource id and clears them again in unbind. The constructor must run
 * before the fragment touches these fields, and unbind may run only once.
 */
package com.shop.welcome.fragments.members;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.welcome.R;

public class MatchingReportFragment_ViewBinding implements Unbinder {
  private MatchingReportFragment target;

  /**
   * Each lookup throws if its id is missing from the layout or holds a different view type.
   */
  public MatchingReportFragment_ViewBinding(MatchingReportFragment target, View source) {
    this.target = target;

    target.imageViewCompanyLogo = Utils.findRequiredViewAsType(source, R.id.img_MatchingRepoLogo, "field 'imageViewCompanyLogo'", ImageView.class);
    target.textViewCompanyName = Utils.findRequiredViewAsType(source, R.id.txt_MatchingRepoCompanyName, "field 'textViewCompanyName'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.txt_MatchingRepoDate, "field 'textViewDate'", TextView.class);
    target.textViewHeadings = Utils.findRequiredViewAsType(source, R.id.txt_MatchingRepoHeadings, "field 'textViewHeadings'", TextView.class);
    target.recyclerViewMatchingList = Utils.findRequiredViewAsType(source, R.id.rv_matchingList, "field 'recyclerViewMatchingList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MatchingReportFragment target = this.target;
    // A second unbind finds target already null and throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewCompanyLogo = null;
    target.textViewCompanyName = null;
    target.textViewDate = null;
    target.textViewHeadings = null;
    target.recyclerViewMatchingList = null;
  }
}
