/*
 * Runs a product search for a view. The search term is captured at construction, and each call
 * starts loading and builds an InvokeEcoProductSearchApi with that term and a callback. On success
 * the callback stops loading and passes the result list on; on error it passes the message.
 */
package com.shop.welcome.presenters;

import com.shop.welcome.interfaces.OnEcoProductSearchListView;
import com.shop.welcome.interfaces.OnEcoProductSearchRequestComplete;
import com.shop.welcome.serviceapis.InvokeEcoProductSearchApi;

import java.util.List;

public class EcoProductSearchPresenter {
    private OnEcoProductSearchListView onEcoProductSearchListView;
    /**
     * Fixed for the presenter's lifetime; a new query needs a new presenter instance.
     */
    private String search;

    public EcoProductSearchPresenter(OnEcoProductSearchListView onEcoProductSearchListView, String search) {
        this.onEcoProductSearchListView = onEcoProductSearchListView;
        this.search = search;
    }

    public void EcoProductSearchDataResponse() {
        onEcoProductSearchListView.onEcoProductSearchStartLoading();

        new InvokeEcoProductSearchApi(search, new OnEcoProductSearchRequestComplete() {
            @Override
            public void onEcoProductSearchRequestSuccess(Object model) {
                onEcoProductSearchListView.onEcoProductSearchStopLoading();
                // Search results reach the view through its onEcoHomeCategoryReqData method. A
                // non-List payload throws ClassCastException.
                onEcoProductSearchListView.onEcoHomeCategoryReqData((List) model);


            }

            @Override
            public void onEcoProductSearchRequestError(String ErrMsg) {
                onEcoProductSearchListView.onEcoProductSearchStopLoading();
                onEcoProductSearchListView.onEcoProductSearchMessage(ErrMsg);
            }
        });
    }
}
