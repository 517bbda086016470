/*
 * Binds the generation list RecyclerView to GenerationDetailsActivity's field and nulls it again
 * on unbind. The lookup throws if the id is missing or is not a RecyclerView, and a second unbind
 * throws because the stored activity is already null.
 */
package com.shop.welcome.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.welcome.R;

public class GenerationDetailsActivity_ViewBinding implements Unbinder {
  private GenerationDetailsActivity target;

  public GenerationDetailsActivity_ViewBinding(GenerationDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GenerationDetailsActivity_ViewBinding(GenerationDetailsActivity target, View source) {
    this.target = target;

    // Fails construction with a message naming the field if the list view cannot be found.
    target.recyclerViewGenerationDetails = Utils.findRequiredViewAsType(source, R.id.rv_generationDetails, "field 'recyclerViewGenerationDetails'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GenerationDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the list view so the activity no longer references it after unbinding.
    target.recyclerViewGenerationDetails = null;
  }
}
