/*
 * Binds twelve views of the game question layout to matching fields on a GameQuestionActivity and
 * later clears them. The one-argument constructor searches the activity window's decor view, while
 * the two-argument one searches any given root. Each lookup throws if its id is missing or the
 * view has a different type, so the activity's fields are all set or construction fails. unbind
 * nulls the same fields and can succeed only once per binding.
 */
package com.shop.welcome.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.welcome.R;

public class GameQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the binding as cleared.
   */
  private GameQuestionActivity target;

  public GameQuestionActivity_ViewBinding(GameQuestionActivity target) {
    // Uses the whole window hierarchy as the search root, so it must run after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public GameQuestionActivity_ViewBinding(GameQuestionActivity target, View source) {
    this.target = target;

    // The string argument names the field in the exception message if this lookup fails.
    target.linearLayoutImageSection = Utils.findRequiredViewAsType(source, R.id.lnr_imageSection, "field 'linearLayoutImageSection'", LinearLayout.class);
    target.linearLayoutVideoSection = Utils.findRequiredViewAsType(source, R.id.lnr_videoSection, "field 'linearLayoutVideoSection'", LinearLayout.class);
    target.videoViewVideo = Utils.findRequiredViewAsType(source, R.id.viewView_QuestionVideo, "field 'videoViewVideo'", VideoView.class);
    target.imageViewQuestionImage = Utils.findRequiredViewAsType(source, R.id.img_GameQuestion_QuestionImg, "field 'imageViewQuestionImage'", ImageView.class);
    target.textViewMainQuestion = Utils.findRequiredViewAsType(source, R.id.txt_GameQuestion_Question, "field 'textViewMainQuestion'", TextView.class);
    target.radioGroupQuestions = Utils.findRequiredViewAsType(source, R.id.rdoGrp_GameQuestions, "field 'radioGroupQuestions'", RadioGroup.class);
    target.radioButtonAnswerOne = Utils.findRequiredViewAsType(source, R.id.rdo_GameQuestion_OptionOne, "field 'radioButtonAnswerOne'", RadioButton.class);
    target.radioButtonAnswerTwo = Utils.findRequiredViewAsType(source, R.id.rdo_GameQuestion_OptionTwo, "field 'radioButtonAnswerTwo'", RadioButton.class);
    target.radioButtonAnswerThree = Utils.findRequiredViewAsType(source, R.id.rdo_GameQuestion_OptionThree, "field 'radioButtonAnswerThree'", RadioButton.class);
    target.radioButtonAnswerFour = Utils.findRequiredViewAsType(source, R.id.rdo_GameQuestion_OptionFour, "field 'radioButtonAnswerFour'", RadioButton.class);
    target.textViewTestCancel = Utils.findRequiredViewAsType(source, R.id.txt_GameQuestion_CancelGame, "field 'textViewTestCancel'", TextView.class);
    target.textViewTestNextQuestion = Utils.findRequiredViewAsType(source, R.id.txt_GameQuestion_NextQuestion, "field 'textViewTestNextQuestion'", TextView.class);
  }

  @Override
  public void unbind() {
    GameQuestionActivity target = this.target;
    // A second unbind call fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before clearing fields so this binding no longer keeps the activity
    // reachable.
    this.target = null;

    // Nulling each field releases the views along with their context once the activity is gone.
    target.linearLayoutImageSection = null;
    target.linearLayoutVideoSection = null;
    target.videoViewVideo = null;
    target.imageViewQuestionImage = null;
    target.textViewMainQuestion = null;
    target.radioGroupQuestions = null;
    target.radioButtonAnswerOne = null;
    target.radioButtonAnswerTwo = null;
    target.radioButtonAnswerThree = null;
    target.radioButtonAnswerFour = null;
    target.textViewTestCancel = null;
    target.textViewTestNextQuestion = null;
  }
}
