/*
 * Shows shopping categories as image-and-name tiles and reports taps by category name. Each tile's
 * image zooms in the first time a position further down the list is bound. setAnimation keeps
 * lastPosition, the highest position animated so far, so scrolling back over rows already seen
 * does not replay the zoom. onViewDetachedFromWindow stops a running zoom when a row leaves the
 * window.
 */
package com.shop.welcome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.shop.welcome.Networks.Model.ECOShoppingHomeCategoryListModel;
import com.shop.welcome.R;
import com.shop.welcome.interfaces.OnHomeCategoryListener;

import java.util.List;

public class EcommerceCategoryAdapter extends RecyclerView.Adapter<EcommerceCategoryAdapter.EcommerceCategoryViewHolder> {
    private Context context;
    private List<ECOShoppingHomeCategoryListModel> ecommerceCategoryList;
    private OnHomeCategoryListener onHomeCategoryListener;

    /**
     * This starts at -1 so that position 0 counts as new. It only grows and is never reset, so
     * after the list is replaced, rows at positions up to the old maximum show without the zoom.
     */
    private int lastPosition = -1;

    public EcommerceCategoryAdapter(Context context, List<ECOShoppingHomeCategoryListModel> ecommerceCategoryList, OnHomeCategoryListener onHomeCategoryListener) {
        this.context = context;
        this.ecommerceCategoryList = ecommerceCategoryList;
        this.onHomeCategoryListener = onHomeCategoryListener;
    }

    @NonNull
    @Override
    public EcommerceCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ecommerce_category_layout, parent, false);
        return new EcommerceCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EcommerceCategoryViewHolder holder, int position) {
        final ECOShoppingHomeCategoryListModel categoryModel = ecommerceCategoryList.get(position);

        Glide.with(context.getApplicationContext())
                .load("https://cdn.example/private/"+categoryModel.getImage())
                .placeholder(R.drawable.placeholder).into(holder.categoryImage);

        holder.categoryName.setText(categoryModel.getCategory());

        //Here is the code for Animation
        setAnimation(holder.categoryImage, position);

        // The listener receives the category name from getCategory, not an id.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHomeCategoryListener.onHomeCategoryListener(categoryModel.getCategory());
            }
        });

    }

    /**
     * RecyclerView calls this when a row leaves the window. It clears the image's zoom, the
     * animation setAnimation starts.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull EcommerceCategoryViewHolder holder) {
        holder.clearAnimation();
    }

    @Override
    public int getItemCount() {
        return ecommerceCategoryList.size();
    }

    public class EcommerceCategoryViewHolder extends RecyclerView.ViewHolder{
        private ImageView categoryImage;
        private TextView categoryName;

        public EcommerceCategoryViewHolder(View itemView) {
            super(itemView);

            categoryImage=itemView.findViewById(R.id.eco_category_image);
            categoryName=itemView.findViewById(R.id.eco_category_name);
        }


        public void clearAnimation()
        {
            categoryImage.clearAnimation();
        }

    }

    /**
     * Rows 0 to 5 bound in order all zoom, leaving lastPosition at 5. Scrolling back to row 3 does
     * not zoom because 3 is not above 5, and row 6 zooms next. Each call loads the animation anew,
     * so rows never share one Animation object.
     */
    private void setAnimation(View viewToAnimate, int position){
        if (position > lastPosition) {
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.zoom_in);
            viewToAnimate.startAnimation(anim);
            lastPosition = position;
        }
    }
}
