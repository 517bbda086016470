/*
 * Loads the home screen product list for a view. A start-loading call comes first, and then
 * InvokeEcoHomeProductsApi is built with a callback. That callback stops loading and then forwards
 * either the list or the error message.
 */
package com.shop.welcome.presenters;

import com.shop.welcome.interfaces.OnEcoHomeProductListView;
import com.shop.welcome.interfaces.OnEcoHomeProductRequestComplete;
import com.shop.welcome.serviceapis.InvokeEcoHomeProductsApi;

import java.util.List;

public class EcoHomeProductsPresenter {
    /**
     * Package-private rather than private, so other classes in this package can read or replace
     * the view.
     */
    OnEcoHomeProductListView onEcoHomeProductListView;

    public EcoHomeProductsPresenter(OnEcoHomeProductListView onEcoHomeProductListView) {
        this.onEcoHomeProductListView = onEcoHomeProductListView;
    }

    public void ecoHomeProductDataResponse() {
        onEcoHomeProductListView.onEcoHomeProductStartLoading();
        new InvokeEcoHomeProductsApi(new OnEcoHomeProductRequestComplete() {
            @Override
            public void onEcoHomeProductRequestSuccess(Object model) {
                onEcoHomeProductListView.onEcoHomeProductStopLoading();
                // The payload must be a List, otherwise the raw cast throws ClassCastException.
                onEcoHomeProductListView.onEcoHomeProductReqData((List) model);

            }

            @Override
            public void onEcoHomeProductRequestError(String ErrMsg) {
                onEcoHomeProductListView.onEcoHomeProductStopLoading();
                onEcoHomeProductListView.onEcoHomeProductShowMessage(ErrMsg);
            }
        });
    }
}
