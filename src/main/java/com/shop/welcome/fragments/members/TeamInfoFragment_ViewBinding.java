/*
 * Sets ten view fields of TeamInfoFragment from the source view by id: the team list, the company
 * logo, four company text fields and two team header pairs, each pair being a text view and a
 * plain view. unbind nulls the same ten fields and drops the fragment reference. After unbind has
 * run once, a second call throws. Every lookup is required, so the layout passed in must contain
 * each id with the matching view type.
 */
package com.shop.welcome.fragments.members;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.welcome.R;

public class TeamInfoFragment_ViewBinding implements Unbinder {
  private TeamInfoFragment target;

  @UiThread
  public TeamInfoFragment_ViewBinding(TeamInfoFragment target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is missing from source or the view found
    // is not of the given class.
    target.recyclerViewTeamInfo = Utils.findRequiredViewAsType(source, R.id.rv_teamInfo, "field 'recyclerViewTeamInfo'", RecyclerView.class);
    target.imageViewCompanyLogo = Utils.findRequiredViewAsType(source, R.id.img_teamInfo_CompanyLogo, "field 'imageViewCompanyLogo'", ImageView.class);
    target.textViewCompanyName = Utils.findRequiredViewAsType(source, R.id.txt_teamInfo_CompanyName, "field 'textViewCompanyName'", TextView.class);
    target.textViewCompanyAddress = Utils.findRequiredViewAsType(source, R.id.txt_teamInfo_CompanyAddress, "field 'textViewCompanyAddress'", TextView.class);
    target.textViewCompanyPhone = Utils.findRequiredViewAsType(source, R.id.txt_teamInfo_CompanyPhone, "field 'textViewCompanyPhone'", TextView.class);
    target.textViewCompanyEmail = Utils.findRequiredViewAsType(source, R.id.txt_teamInfo_CompanyEmail, "field 'textViewCompanyEmail'", TextView.class);
    target.textViewHeaderTeamA = Utils.findRequiredViewAsType(source, R.id.txt_teamInfoReport_TeamA, "field 'textViewHeaderTeamA'", TextView.class);
    // Uses findRequiredView without a type check, so only the id has to exist and the field takes
    // the view as a plain View.
    target.viewHeaderTeamA = Utils.findRequiredView(source, R.id.view_teamInfoReport_TeamA, "field 'viewHeaderTeamA'");
    target.textViewHeaderTeamB = Utils.findRequiredViewAsType(source, R.id.txt_teamInfoReport_TeamB, "field 'textViewHeaderTeamB'", TextView.class);
    target.viewHeaderTeamB = Utils.findRequiredView(source, R.id.view_teamInfoReport_TeamB, "field 'viewHeaderTeamB'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamInfoFragment target = this.target;
    // The check and the nulling on the next line make unbind one-shot: the second call finds
    // target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the fragment from holding views after unbind; code that
    // reads these fields later sees null.
    target.recyclerViewTeamInfo = null;
    target.imageViewCompanyLogo = null;
    target.textViewCompanyName = null;
    target.textViewCompanyAddress = null;
    target.textViewCompanyPhone = null;
    target.textViewCompanyEmail = null;
    target.textViewHeaderTeamA = null;
    target.viewHeaderTeamA = null;
    target.textViewHeaderTeamB = null;
    target.viewHeaderTeamB = null;
  }
}
