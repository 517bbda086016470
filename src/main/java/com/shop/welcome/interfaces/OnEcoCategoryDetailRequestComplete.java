/*
 * Request result callback carrying an untyped success object or an error string.
 */
package com.shop.welcome.interfaces;

public interface OnEcoCategoryDetailRequestComplete {
    void onEcoCategoryDetailRequestSuccess(Object o);
    void onEcoCategoryDetailRequestError(String s);
}
