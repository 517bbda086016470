/*
 * Loads the products of one category for a detail list view. The view is told loading has started,
 * and then InvokeEcoProductCategoryApi is built with the category, the limit and a callback. Both
 * outcomes stop loading first and then deliver the list or the error message.
 */
package com.shop.welcome.presenters;

import com.shop.welcome.interfaces.OnEcoCategoryDetailListView;
import com.shop.welcome.interfaces.OnEcoCategoryDetailRequestComplete;
import com.shop.welcome.serviceapis.InvokeEcoProductCategoryApi;

import java.util.List;

public class EcoCategoryWiseProductPresenter {
    private OnEcoCategoryDetailListView onEcoCategoryDetailListView;

    public EcoCategoryWiseProductPresenter(OnEcoCategoryDetailListView onEcoCategoryDetailListView) {
        this.onEcoCategoryDetailListView = onEcoCategoryDetailListView;
    }

    /**
     * Category and limit are passed through unchanged as strings, with no checks here, so an empty
     * or non-numeric limit reaches the API as given.
     */
    public void ecoCategoryWiseProductDataResponse(String category, String limit) {
        onEcoCategoryDetailListView.onEcoCategoryDetailStartLoading();
        new InvokeEcoProductCategoryApi(category, limit, new OnEcoCategoryDetailRequestComplete() {
            @Override
            public void onEcoCategoryDetailRequestSuccess(Object model) {
                onEcoCategoryDetailListView.onEcoCategoryDetailStopLoading();
                // The payload must be a List, or the raw cast throws ClassCastException.
                onEcoCategoryDetailListView.onEcoCategoryDetailReqData((List) model);
            }

            @Override
            public void onEcoCategoryDetailRequestError(String ErrMsg) {
                onEcoCategoryDetailListView.onEcoCategoryDetailStopLoading();
                onEcoCategoryDetailListView.onEcoCategoryDetailShowMessage(ErrMsg);
            }
        });
    }
}
