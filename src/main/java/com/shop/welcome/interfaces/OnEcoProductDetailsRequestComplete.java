/*
 * Product detail request result: an untyped success object or an error string.
 */
package com.shop.welcome.interfaces;

public interface OnEcoProductDetailsRequestComplete {
    void onEcoProductDetailRequestSuccess(Object o);
    void onEcoProductDetailRequestError(String s);
}
