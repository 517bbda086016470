/*
 * Callback that hands a single string value to its implementer.
 */
package com.shop.welcome.interfaces;

public interface OnHomeCategoryListener {
    void onHomeCategoryListener(String clList);
}
