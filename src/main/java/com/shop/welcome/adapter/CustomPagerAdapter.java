/*
 * Feeds a ViewPager with slide images that repeat without end. Each page shows one slide and
 * reports that slide's id to an OnShoppingItemClickListener when tapped. Pages are inflated from
 * swip_layout in instantiateItem, which returns the page view itself as the key that
 * isViewFromObject compares and destroyItem removes.
 */
package com.shop.welcome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.shop.welcome.Networks.Model.ECOShoppingSlideDataListModel;
import com.shop.welcome.R;
import com.shop.welcome.interfaces.OnShoppingItemClickListener;

import java.util.List;

/**
 * Endless slide pager. Each page shows the slide its position wraps to, so a page made again
 * shows the same slide.
 */
public class CustomPagerAdapter extends PagerAdapter {

    private Context context;
    private List<ECOShoppingSlideDataListModel> slideList;
    /**
     * Slide index of the last page made. Because ViewPager also makes neighbouring pages ahead of
     * time, this can differ from the page on screen.
     */
    private int currentPosition = 0;
    private OnShoppingItemClickListener onShoppingItemClickListener;

    public CustomPagerAdapter(Context context, List<ECOShoppingSlideDataListModel> slideList, OnShoppingItemClickListener onShoppingItemClickListener) {
        this.context = context;
        this.slideList = slideList;
        this.onShoppingItemClickListener = onShoppingItemClickListener;
    }

    @Override
    public int getCount() {
        // Gives an effectively unbounded page count; instantiateItem maps each position onto the
        // slides.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Wraps back to the first slide. With 3 slides, pages 0,1,2,3,4… show slides 0,1,2,0,1…
        // The list must hold at least one slide, or the modulo throws.
        currentPosition = position % slideList.size();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.swip_layout, container, false);
        ImageView sliderImage = view.findViewById(R.id.slider_image);
        final ECOShoppingSlideDataListModel ecoShoppingSlideDataListModel = slideList.get(currentPosition);
        // Loads the slide's image by its name appended to a fixed base address, showing the
        // placeholder drawable until the image arrives.
        Glide.with(context).load("https://shop-images.example/private/" + ecoShoppingSlideDataListModel.getImage()).
                placeholder(R.drawable.placeholder).into(sliderImage);

        sliderImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the slide captured for this page, not currentPosition, so a tap reports the
                // right id even after later pages are made.
                onShoppingItemClickListener.ShoppingItemOnClick(ecoShoppingSlideDataListModel.getId());
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of swip_layout to be a ConstraintLayout; any other root type
        // throws ClassCastException.
        container.removeView( (ConstraintLayout)object );
    }
}
