/*
 * Payment method view contract that receives a typed list of payment method models, a message
 * string, and loading start and stop calls.
 */
package com.shop.welcome.interfaces;

import com.shop.welcome.Networks.Model.PaymentMethodModelListModel;

import java.util.List;

public interface OnPaymentMethodModelListView {
    void onPaymentMethodResponseData(List<PaymentMethodModelListModel> paymentMethodModelListModels);

    void onPaymentMethodShowMessage(String msg);

    void onPaymentMethodStartLoading();

    void onPaymentMethodStopLoading();
}
