/*
 * Callback whose single method receives an int position.
 */
package com.shop.welcome.CallBack;

public interface OnBottomReachedListener {
    void onBottomReached(int position);
}
