/*
 * Home category request result: an untyped success object or an error string.
 */
package com.shop.welcome.interfaces;

public interface OnEcoHomeCategoryRequestComplete {
    void onEcoHomeCategoryRequestSuccess(Object o);
    void onEcoHomeCategoryRequestError(String s);
}
