package com.shop.welcome.presenters;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomOutTransformation implements ViewPager.PageTransformer {
    /**
     * While within one page of centre, a page never scales below 65% or fades below 30%.
     */
    private static final float MIN_SCALE = 0.65f;
    private static final float MIN_ALPHA = 0.3f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) {     // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setAlpha(0f);
        } else if (position <= 1) { // [-1,1]
            // Modify the default slide transition to shrink the page as well
            page.setScaleX(Math.max(MIN_SCALE, 1 - Math.abs(position)));
            page.setScaleY(Math.max(MIN_SCALE, 1 - Math.abs(position)));
            // At position 0.5: 1 - 0.5 = 0.5, so scale is clamped to 0.65 and alpha is 0.5. At
            // 0.2, both scale and alpha are 0.8.
            page.setAlpha(Math.max(MIN_ALPHA, 1 - Math.abs(position)));
        } else {  // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setAlpha(0f);
        }
    }
}
