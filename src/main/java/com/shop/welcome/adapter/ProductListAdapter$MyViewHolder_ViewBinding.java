/*
 * Links the four text views and the add-to-cart button of a product row into
 * ProductListAdapter.MyViewHolder, and detaches them on unbind. The constructor runs once per
 * holder. unbind may run only once, because it clears target before the fields.
 */
package com.shop.welcome.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.welcome.R;

public class ProductListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ProductListAdapter.MyViewHolder target;

  @UiThread
  public ProductListAdapter$MyViewHolder_ViewBinding(ProductListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Every lookup checks that the view exists and has the expected type. A layout missing one of
    // these ids, or using a different widget class there, fails when the holder is created.
    target.textViewProductID = Utils.findRequiredViewAsType(source, R.id.tv_product_ProductID, "field 'textViewProductID'", TextView.class);
    target.textViewProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_Name, "field 'textViewProductName'", TextView.class);
    target.textViewBrandName = Utils.findRequiredViewAsType(source, R.id.tv_product_BrandName, "field 'textViewBrandName'", TextView.class);
    target.textViewProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_ProductPrice, "field 'textViewProductPrice'", TextView.class);
    // The button is looked up as a Button, which matches the holder field's declared type.
    target.buttonAddtoCart = Utils.findRequiredViewAsType(source, R.id.btn_product_AddToCart, "field 'buttonAddtoCart'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewProductID = null;
    target.textViewProductName = null;
    target.textViewBrandName = null;
    target.textViewProductPrice = null;
    target.buttonAddtoCart = null;
  }
}
