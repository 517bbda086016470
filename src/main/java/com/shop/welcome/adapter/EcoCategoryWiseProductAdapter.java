/*
 * Shows a category's products as rows with an image, title and price, and reports taps by product
 * id. It also signals when the last row is bound so the caller can load more. The caller passes
 * the list and click listener to the constructor and must call setOnBottomReachedListener before
 * the last row binds. For paging, the caller appends to the same list and notifies the adapter.
 * The signal then fires again when the new last row binds.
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
import com.shop.welcome.Networks.Model.ECOShoppingCategoryDetailListModel;
import com.shop.welcome.R;
import com.shop.welcome.interfaces.OnBottomReachedListener;
import com.shop.welcome.interfaces.OnShoppingItemClickListener;

import java.util.List;

public class EcoCategoryWiseProductAdapter extends RecyclerView.Adapter<EcoCategoryWiseProductAdapter.EcommerceProductViewHolder> {
    private OnBottomReachedListener onBottomReachedListener;
    private Context context;
    private List<ECOShoppingCategoryDetailListModel> categoryDetailList;
    private OnShoppingItemClickListener onShoppingItemClickListener;

    public EcoCategoryWiseProductAdapter(Context context, List<ECOShoppingCategoryDetailListModel> categoryDetailList, OnShoppingItemClickListener onShoppingItemClickListener) {
        this.context = context;
        this.categoryDetailList = categoryDetailList;
        this.onShoppingItemClickListener = onShoppingItemClickListener;
    }

    /**
     * This must be set before the list's last row is bound. onBindViewHolder calls it without a
     * null check, so binding that row with no listener set throws NullPointerException.
     */
    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public EcommerceProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ecommerce_product_layout, parent, false);
        return new EcommerceProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EcommerceProductViewHolder holder, final int position) {
        // The signal fires on every bind of the last position, not just once. With 20 items,
        // binding position 19 reports 19, and scrolling away and back rebinds it and reports 19
        // again, so the listener sees repeats. An empty list binds no rows and never fires the
        // signal.
        if (position == categoryDetailList.size()-1){
            onBottomReachedListener.onBottomReached(position);
        }

        final ECOShoppingCategoryDetailListModel ecoProductModel = categoryDetailList.get(position);

        holder.ecoProductName.setText(ecoProductModel.getTitle());
        holder.ecoProductPrice.setText(ecoProductModel.getPrice());

        // The model's image path is joined to a fixed base address, and the placeholder shows
        // until the image loads.
        Glide.with(context.getApplicationContext())
                .load("https://cdn.example/private/"+ecoProductModel.getImage())
                .placeholder(R.drawable.placeholder).into(holder.ecoProductImage);

        // The image, title, price and cart button all send the same product id to
        // ShoppingItemOnClick. The cart button adds nothing to the cart here itself.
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

        holder.ecoAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShoppingItemClickListener.ShoppingItemOnClick(ecoProductModel.getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return categoryDetailList.size();
    }

    public class EcommerceProductViewHolder extends RecyclerView.ViewHolder{
        private ImageView ecoProductImage;
        private TextView ecoProductName,ecoProductPrice;
        private ImageView ecoAddToCart;

        /**
         * Each id must exist in ecommerce_product_layout. A missing one leaves its field null, and
         * the first bind throws NullPointerException.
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
