/*
 * Callback that reports an ad list position as an int to its implementer.
 */
package com.shop.welcome.interfaces;

public interface OnAdListClick {
    void getAdPosition(int i);
}
