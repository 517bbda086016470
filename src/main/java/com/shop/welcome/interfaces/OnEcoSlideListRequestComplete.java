/*
 * Slide list request result: an untyped success object or an error string.
 */
package com.shop.welcome.interfaces;

public interface OnEcoSlideListRequestComplete {
    void onEcoRequestSuccess(Object o);
    void onEcoRequestError(String s);
}
