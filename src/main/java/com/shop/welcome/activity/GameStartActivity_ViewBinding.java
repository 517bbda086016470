/*
 * Binds the four views of the game start layout to GameStartActivity's fields and nulls them again
 * on unbind. Each lookup throws if its id is missing or has the wrong view type, and unbind throws
 * if it is called after the binding was already cleared.
 */
package com.shop.welcome.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.welcome.R;

import me.grantland.widget.AutofitTextView;

public class GameStartActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private GameStartActivity target;

  public GameStartActivity_ViewBinding(GameStartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GameStartActivity_ViewBinding(GameStartActivity target, View source) {
    this.target = target;

    target.autofitTextViewGameName = Utils.findRequiredViewAsType(source, R.id.af_gameName, "field 'autofitTextViewGameName'", AutofitTextView.class);
    target.imageViewGameBanner = Utils.findRequiredViewAsType(source, R.id.img_gameBanner, "field 'imageViewGameBanner'", ImageView.class);
    target.textViewGameTime = Utils.findRequiredViewAsType(source, R.id.txt_gameTime, "field 'textViewGameTime'", TextView.class);
    target.imageViewPlayGame = Utils.findRequiredViewAsType(source, R.id.img_gamePlay, "field 'imageViewPlayGame'", ImageView.class);
  }

  @Override
  public void unbind() {
    GameStartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is cleared before its view fields so the binding stops holding it.
    this.target = null;

    target.autofitTextViewGameName = null;
    target.imageViewGameBanner = null;
    target.textViewGameTime = null;
    target.imageViewPlayGame = null;
  }
}
