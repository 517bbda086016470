/*
 * Shows a product list as rows of image, title and price from ecommerce_product_layout, and
 * reports a tap on any part of a row as that product's id. The constructor stores the caller's
 * list and listener. onBindViewHolder reads the list by position and sets fresh click listeners on
 * every bind, so a recycled row reports the product it currently shows. Unlike
 * EcoCategoryWiseProductAdapter, which uses the same layout, it raises no end-of-list signal.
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
import com.shop.welcome.Networks.Model.ECOShoppingProductListModel;
import com.shop.welcome.R;
import com.shop.welcome.interfaces.OnShoppingItemClickListener;

import java.util.List;

public class EcommerseProductAdapter extends RecyclerView.Adapter<EcommerseProductAdapter.EcommerceProductViewHolder> {
    private Context context;
    private List<ECOShoppingProductListModel> ecommerceProductList;
    private OnShoppingItemClickListener onShoppingItemClickListener;

    public EcommerseProductAdapter(Context context, List<ECOShoppingProductListModel> ecommerceProductList, OnShoppingItemClickListener onShoppingItemClickListener) {
        this.context = context;
        this.ecommerceProductList = ecommerceProductList;
        this.onShoppingItemClickListener = onShoppingItemClickListener;
    }

    @NonNull
    @Override
    public EcommerceProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.ecommerce_product_layout,parent,false);
        return new EcommerceProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EcommerceProductViewHolder holder, int position) {
        final ECOShoppingProductListModel ecoProductModel = ecommerceProductList.get(position);

        holder.ecoProductName.setText(ecoProductModel.getTitle());
        holder.ecoProductPrice.setText(ecoProductModel.getPrice());

        // The model's image path is joined to a fixed base address, and the placeholder drawable
        // shows until the image is loaded into the ImageView.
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

        // The cart icon does the same as the image, title and price: it passes the product id to
        // ShoppingItemOnClick and adds nothing itself.
        holder.ecoAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShoppingItemClickListener.ShoppingItemOnClick(ecoProductModel.getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return ecommerceProductList.size();
    }

    public class EcommerceProductViewHolder extends RecyclerView.ViewHolder{
                ImageView ecoProductImage;
                TextView ecoProductName,ecoProductPrice;
                ImageView ecoAddToCart;

        /**
         * The views are found once per inflated row by their ids. ecommerce_product_layout must
         * contain all four ids, or a field stays null and binding throws NullPointerException.
         */
        public EcommerceProductViewHolder(View itemView) {
            super(itemView);

            ecoProductImage=itemView.findViewById(R.id.eco_product_image);
            ecoProductName=itemView.findViewById(R.id.eco_product_name);
            ecoProductPrice=itemView.findViewById(R.id.eco_product_price);
            ecoAddToCart=itemView.findViewById(R.id.eco_add_cart);
        }
    }
}
