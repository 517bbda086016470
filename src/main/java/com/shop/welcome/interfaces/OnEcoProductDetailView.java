/*
 * Product detail view contract: one typed detail model, a message string, and start and stop
 * loading calls.
 */
package com.shop.welcome.interfaces;

import com.shop.welcome.Networks.Model.ECOShoppingProductDetailsModel;

public interface OnEcoProductDetailView {
    void onEcoProductDetailData(ECOShoppingProductDetailsModel ecoShoppingProductDetailsModel);
    void onEcoProductDetailShowMessage(String msg);
    void onEcoProductDetailStartLoading();
    void onEcoProductDetailStopLoading();
}
