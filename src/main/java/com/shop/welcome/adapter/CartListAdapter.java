/*
 * Shows cart rows in a RecyclerView and lets the user change each row's quantity or ask to remove
 * it. Binding writes the row's texts and a total price, quantity times unit price. The plus and
 * minus buttons keep the quantity between 1 and 50, save it to tbl_cartlist through
 * BridgeDatabaseAdapter, update the shared list and report the change to the
 * CartItemEventListener. The delete icon only reports the row's UID and name to the listener, and
 * removeItem() takes a row out of the list.
 */
package com.shop.welcome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.welcome.R;
import com.shop.welcome.model.CartProductListModel;

import java.util.List;

public class CartListAdapter extends RecyclerView.Adapter<CartListAdapter.MyViewHolder> {

    /**
     * The caller's list, kept by reference and changed in place by the quantity buttons and
     * removeItem().
     */
    private List<CartProductListModel> cplModel;
    private Context context;
    private CartItemEventListener listener;

    public CartListAdapter(List<CartProductListModel> cplModel, Context context, CartItemEventListener listener) {
        this.cplModel = cplModel;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_product_cartlist, parent, false);
        return new MyViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final CartProductListModel cartProductListModel = cplModel.get(position);
        // Stored so the delete icon can report the UID of whichever row this holder shows now.
        holder.currentRowID = cartProductListModel.getRowID();
        holder.textViewProductID.setText("Product Id: " + cartProductListModel.getProductId());
        holder.textViewProductName.setText("Product Name: " + cartProductListModel.getProductName());
        holder.textViewProductBrand.setText("Brand: " + cartProductListModel.getProductBrand());
        holder.textViewProductQTY.setText(cartProductListModel.getProductQty());

        // Defaults for when parsing fails. For example, price "120.5" and quantity "2" show
        // "Price: 241.0" followed by the escaped symbol. A non-numeric price or quantity shows
        // 0.0, because the catch resets productPrice to 0.
        double productPrice = 0;
        int productQty = 1;
        try {
            productPrice = Double.parseDouble(cartProductListModel.getProductPrice());
            // The quantity is read back from the text view set just above, which holds the stored
            // quantity string.
            productQty = Integer.parseInt(holder.textViewProductQTY.getText().toString());
        }
        catch (Exception ex){
            productPrice = 0;
        }
        holder.textViewProductPrice.setText("Price: "+ (productQty * productPrice) + " \u09f3");

        // One database adapter is made per bound row; updateCartListQty opens and closes the
        // database itself, so no open() is needed here.
        final BridgeDatabaseAdapter bridgeDatabaseAdapter = new BridgeDatabaseAdapter(context);
        holder.buttonPlusQty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it reflects any moves since the row was
                // bound. It is NO_POSITION between a data refresh and the next layout.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                final CartProductListModel item = cplModel.get(holder.getAdapterPosition());
                // The stored quantity must be a numeric string, or parseInt throws
                // NumberFormatException here.
                int qty = Integer.parseInt(item.getProductQty());
                // Upper limit of 50: a tap at 50 does nothing, and nothing is saved or reported.
                if(qty < 50){
                    qty ++;
                    holder.textViewProductQTY.setText(qty+"");
                    bridgeDatabaseAdapter.updateCartListQty(cartProductListModel.getRowID(), qty+"");
                    cplModel.get(holder.getAdapterPosition()).setProductQty(String.valueOf(qty));
                    holder.mListener.onQuantityItemEvent(item, qty, 0);
                    // Rebinds every row, so each price text is recomputed from the new quantities.
                    notifyDataSetChanged();
                }
            }
        });

        holder.buttonMinusQty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                final CartProductListModel item = cplModel.get(holder.getAdapterPosition());
                int qty = Integer.parseInt(item.getProductQty());
                // Lower limit of 1: a tap at 1 is ignored, so this button never brings the
                // quantity to 0.
                if(qty > 1){
                    qty --;
                    holder.textViewProductQTY.setText(qty+"");
                    bridgeDatabaseAdapter.updateCartListQty(cartProductListModel.getRowID(), qty+"");
                    cplModel.get(holder.getAdapterPosition()).setProductQty(String.valueOf(qty));
                    holder.mListener.onQuantityItemEvent(item, qty, 1);
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return cplModel.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_rowCartList_ProductID)
        TextView textViewProductID;
        @BindView(R.id.tv_rowCartList_ProductName)
        TextView textViewProductName;
        TextView textViewProductBrand;
        @BindView(R.id.tv_rowCartList_ProductPrice)
        TextView textViewProductPrice;
        @BindView(R.id.txt_cartrow_ProductQTY)
        TextView textViewProductQTY;
        @BindView(R.id.btn_cartrow_Plus)
        Button buttonPlusQty;
        @BindView(R.id.btn_cartrow_Minus)
        Button buttonMinusQty;
        @BindView(R.id.img_rowCartList_ProductRowClose)
        ImageView imageViewDeleteRow;

        /**
         * Cart UID of the bound row, set in onBindViewHolder and read by the delete icon.
         */
        int currentRowID;

        private CartItemEventListener mListener;

        public MyViewHolder(View itemView, final CartItemEventListener mListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = mListener;

            imageViewDeleteRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Strips the prefix added in onBindViewHolder, so "Product Name: Tea" is
                    // reported as "Tea".
                    mListener.onRemoveItemEvent( currentRowID, textViewProductName.getText().toString().trim().replace("Product Name: ", "") );
                }
            });
        }
    }

    public void removeItem(CartProductListModel item) {
        // remove() matches by equals(), so a model that is not in the list leaves it unchanged;
        // the refresh runs either way.
        if(cplModel.size() > 0) {
            cplModel.remove(item);
        }
        notifyDataSetChanged();
    }

    public List<CartProductListModel> getCartList() {
        // Returns null rather than an empty list when there are no rows, so callers must check for
        // null.
        if(cplModel != null && cplModel.size() > 0){
            return cplModel;
        }
        return null;
    }

    public interface CartItemEventListener {
        void onRemoveItemEvent(int currentRowID, String productName);
        /**
         * buttonId is 0 for plus and 1 for minus, and qty is the new value after the change.
         */
        void onQuantityItemEvent(CartProductListModel currentPosition, int qty, int buttonId);
    }

}
