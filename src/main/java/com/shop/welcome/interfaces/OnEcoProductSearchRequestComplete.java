/*
 * Product search request result: an untyped object on success, a string on error.
 */
package com.shop.welcome.interfaces;

public interface OnEcoProductSearchRequestComplete {
    void onEcoProductSearchRequestSuccess(Object o);
    void onEcoProductSearchRequestError(String s);
}
