/*
 * Loads the home screen category list for a view. Loading starts, and then
 * InvokeEcoHomeCategoryApi is built with a callback. On success the callback stops loading and
 * hands the list over; on error it stops loading and passes the message.
 */
package com.shop.welcome.presenters;

import com.shop.welcome.interfaces.OnEcoHomeCategoryListView;
import com.shop.welcome.interfaces.OnEcoHomeCategoryRequestComplete;
import com.shop.welcome.serviceapis.InvokeEcoHomeCategoryApi;

import java.util.List;

public class EcoHomeCategoryPresenter {
    private OnEcoHomeCategoryListView onEcoHomeCategoryListView;

    public EcoHomeCategoryPresenter(OnEcoHomeCategoryListView onEcoHomeCategoryListView) {
        this.onEcoHomeCategoryListView = onEcoHomeCategoryListView;
    }

    /**
     * Takes no parameters, so each call repeats the same request and triggers another
     * start-loading notification.
     */
    public void ecoHomeCategoryDataResponse() {
        onEcoHomeCategoryListView.onEcoHomeCategoryStartLoading();
        new InvokeEcoHomeCategoryApi(new OnEcoHomeCategoryRequestComplete() {
            @Override
            public void onEcoHomeCategoryRequestSuccess(Object model) {
                onEcoHomeCategoryListView.onEcoHomeCategoryStopLoading();
                // The success object is cast to a raw List; a different payload type throws
                // ClassCastException.
                onEcoHomeCategoryListView.onEcoHomeCategoryReqData((List) model);
            }

            @Override
            public void onEcoHomeCategoryRequestError(String ErrMsg) {
                onEcoHomeCategoryListView.onEcoHomeCategoryStopLoading();
                onEcoHomeCategoryListView.onEcoHomeCategoryShowMessage(ErrMsg);
            }
        });
    }
}
