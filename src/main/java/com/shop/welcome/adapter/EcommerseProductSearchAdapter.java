/*
 * Shows product search results as rows of image, title and price, and reports a tap on any of them
 * by the product's id. It follows EcommerseProductAdapter's flow with
 * ECOShoppingProductSearchListModel items. The constructor keeps the caller's list and listener,
 * onCreateViewHolder inflates ecommerce_product_layout, and onBindViewHolder fills each row and
 * resets its click listeners. New results show only if the caller changes this list and notifies
 * the adapter, or builds a new adapter.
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
import com.shop.welcome.Networks.Model.ECOShoppingProductSearchListModel;
import com.shop.welcome.R;
import com.shop.welcome.interfaces.OnShoppingItemClickListener;

import java.util.List;

public class EcommerseProductSearchAdapter extends RecyclerView.Adapter<EcommerseProductSearchAdapter.EcommerceProductViewHolder> {
    private Context context;
    private List<ECOShoppingProductSearchListModel> ecommerceProductSearchList;
    private OnShoppingItemClickListener onShoppingItemClickListener;

    public EcommerseProductSearchAdapter(Context context, List<ECOShoppingProductSearchListModel> ecommerceProductSearchList, OnShoppingItemClickListener onShoppingItemClickListener) {
        this.context = context;
        this.ecommerceProductSearchList = ecommerceProductSearchList;
        this.onShoppingItemClickListener = onShoppingItemClickListener;
    }

    @NonNull
    @Override
    public EcommerceProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ecommerce_product_layout, parent, false);
        return new EcommerceProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EcommerceProductViewHolder holder, int position) {
        // An empty result list binds nothing, since getItemCount returns 0.
        final ECOShoppingProductSearchListModel ecoProductModel = ecommerceProductSearchList.get(position);

        holder.ecoProductName.setText(ecoProductModel.getTitle());
        holder.ecoProductPrice.setText(ecoProductModel.getPrice());

        // The image path is appended to a fixed base address. Loading through the application
        // context ties the request to the app rather than the screen, and the placeholder shows
        // until the image arrives.
        Glide.with(context.getApplicationContext())
                .load("https://cdn.example/private/"+ecoProductModel.getImage())
                .placeholder(R.drawable.placeholder).into(holder.ecoProductImage);

        holder.ecoProductImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShoppingItemClickListener.ShoppingItemOnClick(ecoProductModel.getId());
            }
        });

        holder.ecoProductName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShoppingItemClickListener.ShoppingItemOnClick(ecoProductModel.getId());
            }
        });

        holder.ecoProductPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShoppingItemClickListener.ShoppingItemOnClick(ecoProductModel.getId());
            }
        });

        // The cart button sends the same id as the other three views, so tapping it is handled the
        // same as tapping the product.
        holder.ecoAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShoppingItemClickListener.ShoppingItemOnClick(ecoProductModel.getId());
            }
        });


    }

    @Override
    public int getItemCount() {
        return ecommerceProductSearchList.size();
    }

    public class EcommerceProductViewHolder extends RecyclerView.ViewHolder {
        private ImageView ecoProductImage;
        private TextView ecoProductName,ecoProductPrice;
        private ImageView ecoAddToCart;

        public EcommerceProductViewHolder(View itemView) {
            super(itemView);

            // Each id must exist in ecommerce_product_layout. A missing one leaves its field null,
            // and the first bind throws NullPointerException.
            ecoProductImage=itemView.findViewById(R.id.eco_product_image);
            ecoProductName=itemView.findViewById(R.id.eco_product_name);
            ecoProductPrice=itemView.findViewById(R.id.eco_product_price);
            ecoAddToCart=itemView.findViewById(R.id.eco_add_cart);
        }
    }
}
