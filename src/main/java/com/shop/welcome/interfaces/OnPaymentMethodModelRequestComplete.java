/*
 * Payment method request result: an untyped object on completion, a string on error.
 */
package com.shop.welcome.interfaces;

public interface OnPaymentMethodModelRequestComplete {
    void onPaymentMethodModelRequestComplete(Object o);
    void onPaymentMethodModelRequestError(String s);
}
