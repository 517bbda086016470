/*
 * Customer info request result: an untyped object on success, a string on error.
 */
package com.shop.welcome.interfaces;

public interface OnEcoCustomerInfoRequestComplete {
    void onEcoCustomerInfoRequestSuccess(Object o);
    void onEcoCustomerInfoRequestError(String s);
}
