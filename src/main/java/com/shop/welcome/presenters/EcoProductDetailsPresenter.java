/*
 * Fetches the details of one product for a view. The product id is fixed when the presenter is
 * created, and each ecoProductDetailDataResponse call starts loading and builds an
 * InvokeEcoProductDetailApi for that id. The callback stops loading and then delivers the details
 * model or an error message.
 */
package com.shop.welcome.presenters;

import com.shop.welcome.Networks.Model.ECOShoppingProductDetailsModel;
import com.shop.welcome.interfaces.OnEcoProductDetailView;
import com.shop.welcome.interfaces.OnEcoProductDetailsRequestComplete;
import com.shop.welcome.serviceapis.InvokeEcoProductDetailApi;

public class EcoProductDetailsPresenter {
    private OnEcoProductDetailView onEcoProductDetailView;
    /**
     * Set once in the constructor and never changed, so showing another product needs a new
     * presenter.
     */
    private String productId;

    public EcoProductDetailsPresenter(String productId, OnEcoProductDetailView onEcoProductDetailView) {
        this.onEcoProductDetailView = onEcoProductDetailView;
        this.productId = productId;
    }

    public void ecoProductDetailDataResponse() {
        onEcoProductDetailView.onEcoProductDetailStartLoading();

        new InvokeEcoProductDetailApi(productId, new OnEcoProductDetailsRequestComplete() {
            @Override
            public void onEcoProductDetailRequestSuccess(Object model) {
                onEcoProductDetailView.onEcoProductDetailStopLoading();
                // Loading is stopped first. The payload must be an ECOShoppingProductDetailsModel
                // or the cast throws ClassCastException.
                onEcoProductDetailView.onEcoProductDetailData((ECOShoppingProductDetailsModel) model);
            }

            @Override
            public void onEcoProductDetailRequestError(String ErrMsg) {
                onEcoProductDetailView.onEcoProductDetailStopLoading();
                onEcoProductDetailView.onEcoProductDetailShowMessage(ErrMsg);
            }
        });
    }
}
