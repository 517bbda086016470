package com.shop.welcome.interfaces;

//Interface for get List Item position
//when scroller reach the bottom


public interface OnBottomReachedListener {
    /**
     * The public modifier is redundant; interface methods are public anyway.
     */
    public void onBottomReached(int position);
}
