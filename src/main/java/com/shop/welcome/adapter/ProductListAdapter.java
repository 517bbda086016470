/*
 * Shows product search results as rows of code, name, brand and price, each row with its own
 * add-to-cart button. Rows are read by position from the list passed to the constructor. Only the
 * button reports clicks, not the row itself. A click passes the product's code, name, brand and
 * price to the ProductItemClickListener, and what happens to the cart is left to that listener.
 */
package com.shop.welcome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.welcome.CallBack.ProductItemClickListener;
import com.shop.welcome.Networks.Model.ProductSearchListModel;
import com.shop.welcome.R;

import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.MyViewHolder> {

    private List<ProductSearchListModel> pslModel;
    private Context context;
    private ProductItemClickListener productItemClickListener;

    public ProductListAdapter(List<ProductSearchListModel> pslModel, Context context, ProductItemClickListener productItemClickListener) {

        this.pslModel = pslModel;
        this.context = context;
        this.productItemClickListener = productItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_product_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        final ProductSearchListModel productSearchListModel = pslModel.get(position);
        // Each label is a fixed prefix joined to the model value. The price label also gets a
        // space and a fixed symbol added after the number.
        holder.textViewProductID.setText("Product Id: " + productSearchListModel.getCode());
        holder.textViewProductName.setText("Product Name: " + productSearchListModel.getName());
        holder.textViewBrandName.setText("Brand: " + productSearchListModel.getBrand());
        holder.textViewProductPrice.setText("Price: " + productSearchListModel.getPrice() + " \u09f3");

        // A fresh listener is set on every bind, so a reused holder's button reports the product
        // it now shows, captured in the final local above.
        holder.buttonAddtoCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                productItemClickListener.onProductItemAddListner(productSearchListModel.getCode(), productSearchListModel.getName(), productSearchListModel.getBrand(), productSearchListModel.getPrice());
            }
        });
    }

    @Override
    public int getItemCount() {
        return pslModel.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_product_ProductID)
        TextView textViewProductID;

        @BindView(R.id.tv_product_Name)
        TextView textViewProductName;

        @BindView(R.id.tv_product_BrandName)
        TextView textViewBrandName;

        @BindView(R.id.tv_product_ProductPrice)
        TextView textViewProductPrice;

        @BindView(R.id.btn_product_AddToCart)
        Button buttonAddtoCart;

        /**
         * ButterKnife fills the five annotated fields from the row, so they are ready as soon as
         * onCreateViewHolder returns.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
