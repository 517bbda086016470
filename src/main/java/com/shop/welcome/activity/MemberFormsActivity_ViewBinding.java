/*
 * Binds the views of MemberFormsActivity's layout into that activity's fields and later clears
 * them, following ButterKnife's Unbinder contract. The constructor looks up nine entries, each as
 * a CardView, a TextView and a plain View found by id. It writes every result straight into the
 * target's fields, so those fields must be visible from this class. unbind() undoes this exactly
 * once, dropping its own reference and nulling every field it set.
 */
package com.shop.welcome.activity;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.welcome.R;

public class MemberFormsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind(); null afterwards marks the binding
   * as already cleared.
   */
  private MemberFormsActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, because every lookup below is required.
   */
  public MemberFormsActivity_ViewBinding(MemberFormsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If an id is missing or its view has the wrong class, the matching Utils call throws, and its
   * message names the quoted field; fields assigned before that call stay set.
   */
  public MemberFormsActivity_ViewBinding(MemberFormsActivity target, View source) {
    this.target = target;

    target.cardViewJoiningForm = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_JoiningForm, "field 'cardViewJoiningForm'", CardView.class);
    target.cardViewPayment = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_Payment, "field 'cardViewPayment'", CardView.class);
    target.cardViewWithdraw = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_Withdraw, "field 'cardViewWithdraw'", CardView.class);
    target.cardViewFundTransfer = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_FundTransfer, "field 'cardViewFundTransfer'", CardView.class);
    target.cardViewRenew = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_Renew, "field 'cardViewRenew'", CardView.class);
    target.cardViewProductTransfer = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_ProductTransfer, "field 'cardViewProductTransfer'", CardView.class);
    target.cardViewAgentWithdraw = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_AgentWithdraw, "field 'cardViewAgentWithdraw'", CardView.class);
    target.cardViewMemberPayment = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_MemberPayment, "field 'cardViewMemberPayment'", CardView.class);
    target.cardViewGames = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_Games, "field 'cardViewGames'", CardView.class);

    // The label of each of the same nine entries, checked to be a TextView.
    target.textViewJoiningForm = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_JoiningForm, "field 'textViewJoiningForm'", TextView.class);
    target.textViewPayment = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_Payment, "field 'textViewPayment'", TextView.class);
    target.textViewWithdraw = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_Withdraw, "field 'textViewWithdraw'", TextView.class);
    target.textViewFundTransfer = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_FundTransfer, "field 'textViewFundTransfer'", TextView.class);
    target.textViewRenew = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_Renew, "field 'textViewRenew'", TextView.class);
    target.textViewProductTransfer = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_ProductTransfer, "field 'textViewProductTransfer'",TextView.class);
    target.textViewAgentWithdraw = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_AgentWithdraw, "field 'textViewAgentWithdraw'",TextView.class);
    target.textViewMemberPayment = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_MemberPayment, "field 'textViewMemberPayment'",TextView.class);
    target.textViewGames = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_Games, "field 'textViewGames'", TextView.class);

    // Fetched as plain View with no class check, so any widget type under these ids is accepted.
    target.viewJoiningForm = Utils.findRequiredView(source, R.id.view_MemberForm_JoiningForm, "field 'viewJoiningForm'");
    target.viewPayment = Utils.findRequiredView(source, R.id.view_MemberForm_Payment, "field 'viewPayment'");
    target.viewWithdraw = Utils.findRequiredView(source, R.id.view_MemberForm_Withdraw, "field 'viewWithdraw'");
    target.viewFundTransfer = Utils.findRequiredView(source, R.id.view_MemberForm_FundTransfer, "field 'viewFundTransfer'");
    target.viewRenew = Utils.findRequiredView(source, R.id.view_MemberForm_Renew, "field 'viewRenew'");
    target.viewProductTransfer = Utils.findRequiredView(source, R.id.view_MemberForm_ProductTransfer, "field 'viewProductTransfer'");
    target.viewAgentWithdraw = Utils.findRequiredView(source, R.id.view_MemberForm_AgentWithdraw, "field 'viewAgentWithdraw'");
    target.viewMemberPayment = Utils.findRequiredView(source, R.id.view_MemberForm_MemberPayment, "field 'viewMemberPayment'");
    target.viewGames = Utils.findRequiredView(source, R.id.view_MemberForm_Games, "field 'viewGames'");

  }

  @Override
  public void unbind() {
    // Copying into a local lets the field be nulled first while the views are still cleared
    // through the local.
    MemberFormsActivity target = this.target;
    // A second call throws instead of doing nothing, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not read any of these fields; each is null until a new binding
    // is built.
    target.cardViewJoiningForm = null;
    target.cardViewPayment = null;
    target.cardViewWithdraw = null;
    target.cardViewFundTransfer = null;
    target.cardViewRenew = null;
    target.cardViewProductTransfer = null;
    target.cardViewAgentWithdraw = null;
    target.cardViewMemberPayment = null;
    target.cardViewGames = null;

    target.textViewJoiningForm = null;
    target.textViewPayment = null;
    target.textViewWithdraw = null;
    target.textViewFundTransfer = null;
    target.textViewRenew = null;
    target.textViewProductTransfer = null;
    target.textViewAgentWithdraw = null;
    target.textViewMemberPayment = null;
    target.textViewGames = null;

    target.viewJoiningForm = null;
    target.viewPayment = null;
    target.viewWithdraw = null;
    target.viewFundTransfer = null;
    target.viewRenew = null;
    target.viewProductTransfer = null;
    target.viewAgentWithdraw = null;
    target.viewMemberPayment = null;
    target.viewGames = null;

  }
}
