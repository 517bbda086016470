/*
 * Shows a list of product models as RecyclerView rows, each with a Glide-loaded image and five
 * labeled text lines. The host passes in the list and a Context. It must register an
 * OnBottomReachedListener before rows bind, since binding the last position calls it so more data
 * can be requested. Each row builds its image address from a base URL, read from the
 * AppSessionManager user details map, followed by the model's image path. MyViewHolder's fields
 * are filled by ButterKnife.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.shop.welcome.CallBack.OnBottomReachedListener;
import com.shop.welcome.Networks.Model.ProductListDataListModel;
import com.shop.welcome.R;
import com.shop.welcome.store.AppSessionManager;

import java.util.HashMap;
import java.util.List;

public class ProductListMLMAdapter extends RecyclerView.Adapter<ProductListMLMAdapter.MyViewHolder> {
    /**
     * Held by reference, not copied; size and items are read on every bind, so the caller's
     * changes show once the adapter is notified.
     */
    private List<ProductListDataListModel> listModel;
    private Context context;
    private OnBottomReachedListener onBottomReachedListener;

    public ProductListMLMAdapter(List<ProductListDataListModel> listModel, Context context) {
        this.listModel = listModel;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_product_list_mlm, parent, false);
        return new ProductListMLMAdapter.MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductListMLMAdapter.MyViewHolder holder, int position) {

        // Fires each time the last row is bound, including when it scrolls back into view; with 20
        // items this is position 19. The listener is called without a null check, so it must be
        // set first.
        if (position == listModel.size() - 1) {
            onBottomReachedListener.onBottomReached(position);
        }

        final ProductListDataListModel dataModel = listModel.get(position);

        // The session store is read again on every bind to get the base URL for the image path.
        AppSessionManager appSessionManager = new AppSessionManager(context);
        HashMap<String, String> userdetail = appSessionManager.getUserDetails();
        final String BASE_URL = userdetail.get("baseURL");

        // The same drawable serves as the placeholder while loading and as the error image when
        // the load fails; fitCenter scales it inside the ImageView without cropping.
        Glide.with(context)
                .load(BASE_URL + dataModel.getImage())
                .apply(new RequestOptions()
                        .error(R.drawable.bridge_app_main_logo)
                        .placeholder(R.drawable.bridge_app_main_logo)
                        .fitCenter())
                .into(holder.imageViewProductImage);
        holder.textViewProductName.setText("Name: "+dataModel.getName());
        holder.textViewProductCode.setText("Code: "+dataModel.getCode());
        holder.textViewProductBrand.setText("Brand: "+dataModel.getBrand());
        // Price gets a " Tk" suffix, so a price of 500 shows as "Price: 500 Tk".
        holder.textViewProductPrice.setText("Price: "+dataModel.getPrice()+" Tk");
        holder.textViewProductPoint.setText("Point: "+dataModel.getPoint());

    }

    @Override
    public int getItemCount() {
        return listModel.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_rowMLM_productlist_productImage)
        ImageView imageViewProductImage;
        @BindView(R.id.tv_rowMLM_productlist_productCode)
        TextView textViewProductCode;
        @BindView(R.id.tv_rowMLM_productlist_productName)
        TextView textViewProductName;
        @BindView(R.id.tv_rowMLM_productlist_productBrand)
        TextView textViewProductBrand;
        @BindView(R.id.tv_rowMLM_productlist_productPrice)
        TextView textViewProductPrice;
        @BindView(R.id.tv_rowMLM_productlist_productPoint)
        TextView textViewProductPoint;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields above from itemView; the row layout must hold every id.
            ButterKnife.bind(this,itemView);
        }
    }
}
