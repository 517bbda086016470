/*
 * Finds the five TextViews of a matching-report row in the row view and assigns them to the
 * holder. unbind clears those fields again. Each binding belongs to one holder and keeps no
 * reference to it once unbound.
 */
package com.shop.welcome.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.welcome.R;

public class MatchingReportListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; unbind checks this null to detect a repeat call.
   */
  private MatchingReportListAdapter.ViewHolder target;

  public MatchingReportListAdapter$ViewHolder_ViewBinding(MatchingReportListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // If an id is not found in source, IllegalStateException is thrown with the quoted field name.
    // The holder's package-private fields can be assigned from this same-package class.
    target.textViewSL = Utils.findRequiredViewAsType(source, R.id.txt_rowMatchingSL, "field 'textViewSL'", TextView.class);
    target.textViewMatch = Utils.findRequiredViewAsType(source, R.id.txt_rowMatchingMatch, "field 'textViewMatch'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.txt_rowMatchingDate, "field 'textViewDate'", TextView.class);
    target.textViewMatchingTK = Utils.findRequiredViewAsType(source, R.id.txt_rowMatchingPerMatchingTK, "field 'textViewMatchingTK'", TextView.class);
    target.textViewTotalAmo = Utils.findRequiredViewAsType(source, R.id.txt_rowMatchingTotalAmountTk, "field 'textViewTotalAmo'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchingReportListAdapter.ViewHolder target = this.target;
    // Because the first unbind cleared target, any later unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSL = null;
    target.textViewMatch = null;
    target.textViewDate = null;
    target.textViewMatchingTK = null;
    target.textViewTotalAmo = null;
  }
}
