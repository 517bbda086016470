/*
 * Shows special-offer products in a RecyclerView. Each row inflates ecommerce_product_layout and
 * gets the model's title and price as text. The image is loaded with Glide from a fixed base URL
 * plus the model's image path. Taps on the image, name, price and add-to-cart views all go to the
 * same listener call with the item's id. The adapter keeps the caller's list by reference, so
 * getItemCount and binding see whatever that list holds when RecyclerView asks.
 */
package com.shop.welcome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.shop.welcome.Networks.Model.HomeSpecialOfferListModel;
import com.shop.welcome.R;
import com.shop.welcome.interfaces.OnShoppingItemClickListener;

import java.util.List;

public class EcommerseSpecialProductAdapter extends RecyclerView.Adapter<EcommerseSpecialProductAdapter.EcommerceProductViewHolder> {

    private Context context;

    private List<HomeSpecialOfferListModel>homeSpecialOfferList;
    private OnShoppingItemClickListener onShoppingItemClickListener;

    public EcommerseSpecialProductAdapter(Context context, List<HomeSpecialOfferListModel> homeSpecialOfferList, OnShoppingItemClickListener onShoppingItemClickListener) {
        this.context = context;
        this.homeSpecialOfferList = homeSpecialOfferList;
        this.onShoppingItemClickListener = onShoppingItemClickListener;
    }

    @NonNull
    @Override
    public EcommerceProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The parent is passed so the row gets the parent's layout params, but attachToRoot is
        // false because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.ecommerce_product_layout,parent,false);
        return new EcommerceProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EcommerceProductViewHolder holder, int position) {

        // Declared final so the anonymous click listeners below can capture it; each click reports
        // the id of the model bound at that time, not whatever the holder shows later.
        final HomeSpecialOfferListModel homeSpecialOfferListModel = homeSpecialOfferList.get(position);
        holder.ecoProductName.setText(homeSpecialOfferListModel.getTitle());
        holder.ecoProductPrice.setText(homeSpecialOfferListModel.getPrice());
        // Glide is given the application context, so the request is not tied to an activity or
        // fragment lifecycle; the placeholder drawable shows until the download finishes.
        Glide.with(context.getApplicationContext())
                .load("https://shop.example/private/" + homeSpecialOfferListModel.getImage())
                .placeholder(R.drawable.placeholder)
                .into(holder.ecoProductImage);

        holder.ecoProductImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onShoppingItemClickListener.ShoppingItemOnClick(homeSpecialOfferListModel.getId());
            }
        });

        holder.ecoProductName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onShoppingItemClickListener.ShoppingItemOnClick(homeSpecialOfferListModel.getId());
            }
        });
        holder.ecoProductPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onShoppingItemClickListener.ShoppingItemOnClick(homeSpecialOfferListModel.getId());
            }
        });
        // The add-to-cart view makes the same ShoppingItemOnClick call as the other three views,
        // so the listener cannot tell which view was tapped, only which item.
        holder.ecoAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onShoppingItemClickListener.ShoppingItemOnClick(homeSpecialOfferListModel.getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return homeSpecialOfferList.size();
    }

    /**
     * Looks up the row's child views once per inflated layout, so binding a recycled row only sets
     * values and listeners.
     */
    public class EcommerceProductViewHolder extends RecyclerView.ViewHolder {

        ImageView ecoProductImage,ecoAddToCart;
        TextView ecoProductName,ecoProductPrice,eco_product_discount;

        public EcommerceProductViewHolder(@NonNull View itemView) {
            super(itemView);

            ecoProductImage = itemView.findViewById(R.id.eco_product_image);
            ecoProductName = itemView.findViewById(R.id.eco_product_name);
            ecoProductPrice = itemView.findViewById(R.id.eco_product_price);
            eco_product_discount = itemView .findViewById(R.id.eco_product_discount);
            ecoAddToCart = itemView .findViewById(R.id.eco_add_cart);

        }
    }
}
