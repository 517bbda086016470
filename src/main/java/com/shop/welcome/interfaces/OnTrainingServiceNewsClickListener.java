/*
 * Callback that passes a category name string to its implementer.
 */
package com.shop.welcome.interfaces;

public interface OnTrainingServiceNewsClickListener {
    void onTrainingServiceNewsCategoryName(String categoryName);
}
