/*
 * Sets fifteen ImageView fields of TreeFragment, imageViewOne through imageViewFifteen, to the
 * views in source with the matching img_tree_ ids. unbind nulls all fifteen and clears the stored
 * fragment, so it can run only once. Every lookup is required and typed, so each id must be
 * present in the layout and must name an ImageView. Ids are matched exactly as written, so the
 * capitalised ones for four to seven must match the layout's case.
 */
package com.shop.welcome.fragments.members;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.welcome.R;

public class TreeFragment_ViewBinding implements Unbinder {
  private TreeFragment target;

  @UiThread
  public TreeFragment_ViewBinding(TreeFragment target, View source) {
    // Kept so unbind clears the fields of this same fragment instance.
    this.target = target;

    // Throws if source lacks the id or the view is not an ImageView, so a missing image fails at
    // bind time, not at later use.
    target.imageViewOne = Utils.findRequiredViewAsType(source, R.id.img_tree_one, "field 'imageViewOne'", ImageView.class);
    target.imageViewTwo = Utils.findRequiredViewAsType(source, R.id.img_tree_two, "field 'imageViewTwo'", ImageView.class);
    target.imageViewThree = Utils.findRequiredViewAsType(source, R.id.img_tree_three, "field 'imageViewThree'", ImageView.class);
    target.imageViewFour = Utils.findRequiredViewAsType(source, R.id.img_tree_Four, "field 'imageViewFour'", ImageView.class);
    target.imageViewFive = Utils.findRequiredViewAsType(source, R.id.img_tree_Five, "field 'imageViewFive'", ImageView.class);
    target.imageViewSix = Utils.findRequiredViewAsType(source, R.id.img_tree_Six, "field 'imageViewSix'", ImageView.class);
    target.imageViewSeven = Utils.findRequiredViewAsType(source, R.id.img_tree_Seven, "field 'imageViewSeven'", ImageView.class);
    target.imageViewEight = Utils.findRequiredViewAsType(source, R.id.img_tree_eight, "field 'imageViewEight'", ImageView.class);
    target.imageViewNine = Utils.findRequiredViewAsType(source, R.id.img_tree_nine, "field 'imageViewNine'", ImageView.class);
    target.imageViewTen = Utils.findRequiredViewAsType(source, R.id.img_tree_ten, "field 'imageViewTen'", ImageView.class);
    target.imageViewEleven = Utils.findRequiredViewAsType(source, R.id.img_tree_eleven, "field 'imageViewEleven'", ImageView.class);
    target.imageViewTwelve = Utils.findRequiredViewAsType(source, R.id.img_tree_twelve, "field 'imageViewTwelve'", ImageView.class);
    target.imageViewThirteen = Utils.findRequiredViewAsType(source, R.id.img_tree_thirteen, "field 'imageViewThirteen'", ImageView.class);
    target.imageViewFourteen = Utils.findRequiredViewAsType(source, R.id.img_tree_fourteen, "field 'imageViewFourteen'", ImageView.class);
    target.imageViewFifteen = Utils.findRequiredViewAsType(source, R.id.img_tree_fifteen, "field 'imageViewFifteen'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TreeFragment target = this.target;
    // target is cleared just after this check, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fifteen fields are reset to null, so the fragment keeps no image views after unbind and
    // any later read sees null.
    target.imageViewOne = null;
    target.imageViewTwo = null;
    target.imageViewThree = null;
    target.imageViewFour = null;
    target.imageViewFive = null;
    target.imageViewSix = null;
    target.imageViewSeven = null;
    target.imageViewEight = null;
    target.imageViewNine = null;
    target.imageViewTen = null;
    target.imageViewEleven = null;
    target.imageViewTwelve = null;
    target.imageViewThirteen = null;
    target.imageViewFourteen = null;
    target.imageViewFifteen = null;
  }
}
