/*
 * Binds the cart row views of a CartListAdapter.MyViewHolder. The constructor looks up each view
 * by its id in the row layout and stores it in the holder's matching field. unbind() clears those
 * fields again.
 */
package com.shop.welcome.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.welcome.R;

public class CartListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. unbind() sets it to null, so a second unbind() fails the null check
     * with IllegalStateException.
     */
    private CartListAdapter.MyViewHolder target;

    public CartListAdapter$MyViewHolder_ViewBinding(CartListAdapter.MyViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent from the layout or the view has
        // another type; the string argument names the field in that message.
        target.textViewProductID = Utils.findRequiredViewAsType(source, R.id.tv_rowCartList_ProductID, "field 'textViewProductID'", TextView.class);
        target.textViewProductName = Utils.findRequiredViewAsType(source, R.id.tv_rowCartList_ProductName, "field 'textViewProductName'", TextView.class);
        target.textViewProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_rowCartList_ProductPrice, "field 'textViewProductPrice'", TextView.class);
        target.textViewProductBrand = Utils.findRequiredViewAsType(source, R.id.tv_rowCartList_ProductBrand, "field 'textViewProductBrand'", TextView.class);

        target.textViewProductQTY = Utils.findRequiredViewAsType(source, R.id.txt_cartrow_ProductQTY, "field 'textViewProductQTY'", TextView.class);
        target.buttonPlusQty = Utils.findRequiredViewAsType(source, R.id.btn_cartrow_Plus, "field 'buttonPlusQty'", Button.class);
        target.buttonMinusQty = Utils.findRequiredViewAsType(source, R.id.btn_cartrow_Minus, "field 'buttonMinusQty'", Button.class);
        target.imageViewDeleteRow = Utils.findRequiredViewAsType(source, R.id.img_rowCartList_ProductRowClose, "field 'imageViewDeleteRow'", ImageView.class);
    }

    @Override
    public void unbind() {
        CartListAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewProductID = null;
        target.textViewProductName = null;
        target.textViewProductPrice = null;
        target.textViewProductQTY = null;
        target.buttonPlusQty = null;
        target.buttonMinusQty = null;
        target.imageViewDeleteRow = null;
    }
}
