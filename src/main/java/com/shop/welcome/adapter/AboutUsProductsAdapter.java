/*
 * Shows product entries as rows, each with a title and an image loaded by Glide, and shows a toast
 * with the entry's URL when a row is tapped. The list and context are held from construction.
 * getItemCount reads the list's current size, so changes to the list appear only after the caller
 * notifies the adapter.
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
import com.bumptech.glide.request.RequestOptions;
import com.shop.welcome.Networks.Model.AboutUsProductListModel;
import com.shop.welcome.R;

import java.util.List;

public class AboutUsProductsAdapter extends RecyclerView.Adapter<AboutUsProductsAdapter.MyViewHolder> {

    private Context context;
    private List<AboutUsProductListModel> auList;


    public AboutUsProductsAdapter(List<AboutUsProductListModel> auList, Context context) {
        this.auList = auList;
        this.context = context;
    }

    @NonNull
    @Override
    public AboutUsProductsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, because RecyclerView attaches the
        // row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_aboutus_product,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AboutUsProductsAdapter.MyViewHolder holder, int position) {
        final AboutUsProductListModel aboutUsModel = auList.get(position);

        holder.textViewProductName.setText(aboutUsModel.getTitle());

        // Glide shows the app logo while loading and again if loading fails, and scales the image
        // with fitCenter to fit the view.
        Glide.with(context)
                .load(aboutUsModel.getImage())
                .apply(new RequestOptions().error(R.drawable.bridge_app_main_logo).placeholder(R.drawable.bridge_app_main_logo).fitCenter())
                .into(holder.imageViewProductImg);

        // The listener captures this row's model, so a recycled holder gets a new listener on each
        // bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(context, aboutUsModel.getUrl(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return auList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageViewProductImg;
        private TextView textViewProductName;

        public MyViewHolder(View itemView) {
            super(itemView);

            imageViewProductImg = itemView.findViewById(R.id.img_rowAboutUSProducts);
            textViewProductName = itemView.findViewById(R.id.txt_rowAboutUSProducts);
        }
    }
}
