/*
 * Fills the six view fields of a ProductListMLMAdapter row holder from the row view and clears
 * them again on unbind. The constructor looks up each view id under source and casts it to
 * ImageView or TextView. It keeps the holder as target so that unbind can null the same fields.
 * Because unbind clears target, it can run only once per binding.
 */
package com.shop.welcome.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.welcome.R;

public class ProductListMLMAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets this to null, which marks the binding as cleared.
   */
  private ProductListMLMAdapter.MyViewHolder target;

  @UiThread
  public ProductListMLMAdapter$MyViewHolder_ViewBinding(ProductListMLMAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is absent from source or
    // the view has another type, so the row layout must contain all six ids.
    target.imageViewProductImage = Utils.findRequiredViewAsType(source, R.id.img_rowMLM_productlist_productImage, "field 'imageViewProductImage'", ImageView.class);
    target.textViewProductCode = Utils.findRequiredViewAsType(source, R.id.tv_rowMLM_productlist_productCode, "field 'textViewProductCode'", TextView.class);
    target.textViewProductName = Utils.findRequiredViewAsType(source, R.id.tv_rowMLM_productlist_productName, "field 'textViewProductName'", TextView.class);
    target.textViewProductBrand = Utils.findRequiredViewAsType(source, R.id.tv_rowMLM_productlist_productBrand, "field 'textViewProductBrand'", TextView.class);
    target.textViewProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_rowMLM_productlist_productPrice, "field 'textViewProductPrice'", TextView.class);
    target.textViewProductPoint = Utils.findRequiredViewAsType(source, R.id.tv_rowMLM_productlist_productPoint, "field 'textViewProductPoint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListMLMAdapter.MyViewHolder target = this.target;
    // A second unbind call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewProductImage = null;
    target.textViewProductCode = null;
    target.textViewProductName = null;
    target.textViewProductBrand = null;
    target.textViewProductPrice = null;
    target.textViewProductPoint = null;
  }
}
