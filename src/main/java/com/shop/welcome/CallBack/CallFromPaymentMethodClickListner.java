/*
 * Callback whose single method receives a payment method as a string.
 */
package com.shop.welcome.CallBack;

public interface CallFromPaymentMethodClickListner {

    void onClick( String paymentMethod);


}
