/*
 * Fetches the ECO slide list for a view. The view is told loading has started, and an
 * InvokeECOSlideListApi is built with a callback that always stops loading before passing on
 * either the list or the error text.
 */
package com.shop.welcome.presenters;

import com.shop.welcome.interfaces.OnEcoSlideListRequestComplete;
import com.shop.welcome.interfaces.OnEcoSlideListView;
import com.shop.welcome.serviceapis.InvokeECOSlideListApi;

import java.util.List;

public class ECOSlidelistPresenter {
    OnEcoSlideListView mView;

    public ECOSlidelistPresenter(OnEcoSlideListView mView) {
        this.mView = mView;
    }

    public void ecoSlideListDataResponse() {
        mView.onECOSlideListStartLoading();
        new InvokeECOSlideListApi(new OnEcoSlideListRequestComplete() {
            @Override
            public void onEcoRequestSuccess(Object model) {
                mView.onECOSlideListStopLoading();
                // The success payload is cast to a raw List, so any other payload type throws
                // ClassCastException here.
                mView.onECOSlideListReqData((List) model);
            }

            @Override
            public void onEcoRequestError(String ErrMsg) {
                mView.onECOSlideListStopLoading();
                mView.onECOSlideListShowMessage(ErrMsg);
            }
        });

    }
}
