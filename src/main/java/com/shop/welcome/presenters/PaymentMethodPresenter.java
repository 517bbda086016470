/*
 * Loads the payment methods available to a member. The view is told loading has started, and
 * InvokePaymentMethodApi is built with the member id and a callback. The callback stops loading
 * and then delivers the list or the error message.
 */
package com.shop.welcome.presenters;

import com.shop.welcome.interfaces.OnPaymentMethodModelListView;
import com.shop.welcome.interfaces.OnPaymentMethodModelRequestComplete;
import com.shop.welcome.serviceapis.InvokePaymentMethodApi;

import java.util.List;

public class PaymentMethodPresenter {
    private OnPaymentMethodModelListView paymentMethodModelListView;

    public PaymentMethodPresenter(OnPaymentMethodModelListView paymentMethodModelListView) {
        this.paymentMethodModelListView = paymentMethodModelListView;
    }

    /**
     * memberId is passed per call, so one presenter can query different members; it is forwarded
     * unchecked.
     */
    public void paymentMethodDataResponse(String memberId) {
        paymentMethodModelListView.onPaymentMethodStartLoading();
        new InvokePaymentMethodApi(memberId, new OnPaymentMethodModelRequestComplete() {
            @Override
            public void onPaymentMethodModelRequestComplete(Object model) {
                paymentMethodModelListView.onPaymentMethodStopLoading();
                // A non-List payload throws ClassCastException at this raw cast.
                paymentMethodModelListView.onPaymentMethodResponseData((List) model);
            }

            @Override
            public void onPaymentMethodModelRequestError(String errMsg) {
                paymentMethodModelListView.onPaymentMethodStopLoading();
                paymentMethodModelListView.onPaymentMethodShowMessage(errMsg);
            }
        });

    }
}
