/*
 * Lists the lines of a cart, lets the user change each line's quantity or drop a line, and reports
 * these changes through OnEcoCartItemClickListener. The adapter keeps the caller's ArrayList and
 * edits its models in place. The quantity buttons write the new quantity into the bound
 * EcoCartListModel before passing it to updateEcoCartQty. The remove button sends only the line's
 * SQLite id to removeSingleEcoCart. Each bind recomputes a total from every line and pushes it
 * with setTotalPrice, and any refresh of the list after a change is left to the listener.
 */
package com.shop.welcome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.shop.welcome.Networks.Model.EcoCartListModel;
import com.shop.welcome.R;
import com.shop.welcome.interfaces.OnEcoCartItemClickListener;

import java.util.ArrayList;

public class EcoCartProductAdapter extends RecyclerView.Adapter<EcoCartProductAdapter.EcoCartProductViewHolder> {
    private Context context;
    private ArrayList<EcoCartListModel> ecoCartList;
    private OnEcoCartItemClickListener ecoCartItemClickListener;

    /**
     * total_price is the cart sum sent to setTotalPrice; count holds the quantity being edited by
     * a click.
     */
    private int total_price = 0, count;

    public EcoCartProductAdapter(Context context, ArrayList<EcoCartListModel> ecoCartList, OnEcoCartItemClickListener ecoCartItemClickListener) {
        this.context = context;
        this.ecoCartList = ecoCartList;
        this.ecoCartItemClickListener = ecoCartItemClickListener;
    }

    @NonNull
    @Override
    public EcoCartProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.eco_cart_product_layout, parent, false);
        return new EcoCartProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final EcoCartProductViewHolder holder, final int position) {
        // The position indexes ecoCartList directly, so the list must not shrink without notifying
        // the adapter, or get throws IndexOutOfBoundsException.
        final EcoCartListModel ecoCartListModel = ecoCartList.get(position);

        // The model's image path is appended to a fixed base address, and the placeholder drawable
        // shows until the image loads.
        Glide.with(context.getApplicationContext())
                .load("https://cdn.example/private/"+ecoCartListModel.getEcoCartProductImage())
                .placeholder(R.drawable.placeholder).into(holder.ecoCartProductImage);

        holder.ecoCartProductName.setText(ecoCartListModel.getEcoCartProductName());
        holder.ecoCartProductPrice.setText(ecoCartListModel.getEcoCartProductPrice());
        // getQuantity returns a String, so setText shows it as text rather than treating it as a
        // resource id.
        holder.ecoCartProductQty.setText(ecoCartListModel.getQuantity());

        // Sums price × quantity over all lines, so the total doesn't depend on which rows are
        // bound or how often; e.g. price "120" with quantity "3" adds 360. Both strings must be
        // plain integers, or parseInt throws NumberFormatException.
        total_price = 0;
        for (EcoCartListModel line : ecoCartList) {
            total_price += (Integer.parseInt(line.getEcoCartProductPrice()) * (Integer.parseInt(line.getQuantity())));
        }
        ecoCartItemClickListener.setTotalPrice(String.valueOf(total_price));

        holder.ecoCartProductQtyAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity is read from the displayed text, not from the model, so that text
                // must be a plain integer. For example, "2" becomes 3 and the line's quantity is
                // set to "3".
                count = (Integer.valueOf(holder.ecoCartProductQty.getText().toString()));
                count++;
                total_price = 0;
                ecoCartListModel.setQuantity(String.valueOf(count));
                // The bound line, whose quantity was just set, is passed on, even if the list was
                // reloaded since binding.
                ecoCartItemClickListener.updateEcoCartQty(ecoCartListModel);
                ecoCartItemClickListener.setTotalPrice(String.valueOf(total_price));
            }
        });

        holder.ecoCartProductQtyRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The displayed value is decremented. For example, "3" gives 2 and the line is
                // updated, while "1" gives 0, which fails the check below, so only the toast
                // appears and the line stays at one.
                count = (Integer.valueOf(holder.ecoCartProductQty.getText().toString()));
                count--;
                if (count > 0) {
                    total_price = 0;
                    ecoCartListModel.setQuantity(String.valueOf(count));
                    ecoCartItemClickListener.updateEcoCartQty(ecoCartListModel);
                    ecoCartItemClickListener.setTotalPrice(String.valueOf(total_price));
                } else {
                    Toast.makeText(context, "At least One Qty of product have to order!", Toast.LENGTH_SHORT).show();
                }

            }
        });

        holder.ecoRemoveSingleCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal is refused while this is the only line, so this button never empties the
                // cart. With two or more lines, only the line's SQLite id is passed on, and the
                // adapter's own list is not changed here.
                if (ecoCartList.size() > 1) {
                    ecoCartItemClickListener.removeSingleEcoCart(ecoCartListModel.getSQLiteEcoCartId());
                    total_price = 0;
                } else {
                    Toast.makeText(context, "At least One amount of product have to order!", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return ecoCartList.size();
    }

    /**
     * The constructor looks up the row's views once per inflated row, so binding reuses them
     * without searching the view tree again.
     */
    public class EcoCartProductViewHolder extends RecyclerView.ViewHolder {
        private ImageView ecoCartProductImage;
        private TextView ecoCartProductName, ecoCartProductPrice;
        private ImageView ecoRemoveSingleCart;

        private TextView ecoCartProductQtyAdd, ecoCartProductQty, ecoCartProductQtyRemove;

        public EcoCartProductViewHolder(View itemView) {
            super(itemView);

            ecoCartProductImage = itemView.findViewById(R.id.eco_cart_product_image);
            ecoCartProductName = itemView.findViewById(R.id.eco_cart_product_name);
            ecoCartProductPrice = itemView.findViewById(R.id.eco_cart_product_price);
            ecoCartProductQty = itemView.findViewById(R.id.eco_cart_product_qty);
            ecoCartProductQtyAdd = itemView.findViewById(R.id.eco_add_cart_qty);
            ecoCartProductQtyRemove = itemView.findViewById(R.id.eco_remove_cart_qty);
            ecoRemoveSingleCart = itemView.findViewById(R.id.eco_remove_single_cart);
        }
    }
}
