/*
 * Loads the home special offer list for a view through InvokeHomeSpecialOfferApi. The callback
 * stops loading before delivering either the list together with its offer type string or an error
 * message.
 */
package com.shop.welcome.presenters;

import com.shop.welcome.interfaces.OnHomeSpecialOfferListView;
import com.shop.welcome.interfaces.OnHomeSpecialOfferRequestComplete;
import com.shop.welcome.serviceapis.InvokeHomeSpecialOfferApi;

import java.util.List;

public class HomeSpecialOfferPresenter {
    private OnHomeSpecialOfferListView onHomeSpecialOfferListView;

    public HomeSpecialOfferPresenter(OnHomeSpecialOfferListView onHomeSpecialOfferListView) {
        this.onHomeSpecialOfferListView = onHomeSpecialOfferListView;
    }

    public void homeSpecialOfferDataResponse() {
        onHomeSpecialOfferListView.onHomeSpecialOfferStartLoading();
        new InvokeHomeSpecialOfferApi(new OnHomeSpecialOfferRequestComplete() {
            @Override
            public void onHomeSpecialOfferRequestSuccess(Object model, String offerType) {
                onHomeSpecialOfferListView.onHomeSpecialOfferStopLoading();
                // offerType is forwarded unchanged beside the list so the view can tell which
                // offer set arrived. The payload must be a List, or the cast throws.
                onHomeSpecialOfferListView.onHomeSpecialOfferData((List) model, offerType);


            }

            @Override
            public void onHomeSpecialOfferRequestError(String ErrMsg) {
                onHomeSpecialOfferListView.onHomeSpecialOfferStopLoading();
                onHomeSpecialOfferListView.onHomeSpecialOfferShowMessage(ErrMsg);
            }
        });

    }
}
