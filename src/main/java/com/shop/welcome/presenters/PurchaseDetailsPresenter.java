/*
 * Requests purchase details for a voucher and routes the outcome to a generic parsed-data view.
 * Both outcomes stop loading first, then deliver the result object or error message.
 */
package com.shop.welcome.presenters;

import com.shop.welcome.interfaces.OnDataParsingRequestComplete;
import com.shop.welcome.interfaces.OnParsedDataView;
import com.shop.welcome.serviceapis.InvokePurchaseDetailsApi;

public class PurchaseDetailsPresenter {


    private OnParsedDataView onParsedDataView;


    public PurchaseDetailsPresenter(OnParsedDataView onParsedDataView) {
        this.onParsedDataView = onParsedDataView;
    }

    public void getPurchaseDetailsDataResponse(String voucher) {

        onParsedDataView.onStartLoading();

        new InvokePurchaseDetailsApi(voucher, new OnDataParsingRequestComplete() {

            @Override
            public void onDataParsingSuccess(Object object) {
                onParsedDataView.onStopLoading();
                // The result is passed on as a plain Object without a cast, so the view must work
                // out its concrete type.
                onParsedDataView.onResponseData(object);
            }

            @Override
            public void onDataParsingError(String ErrMsg) {
                onParsedDataView.onStopLoading();
                onParsedDataView.onShowMessage(ErrMsg);
            }
        });
    }


}
