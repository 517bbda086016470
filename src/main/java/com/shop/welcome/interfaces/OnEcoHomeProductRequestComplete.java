/*
 * Home product request result: an untyped object on success, a string on error.
 */
package com.shop.welcome.interfaces;

public interface OnEcoHomeProductRequestComplete {
    void onEcoHomeProductRequestSuccess(Object o);
    void onEcoHomeProductRequestError(String s);
}
