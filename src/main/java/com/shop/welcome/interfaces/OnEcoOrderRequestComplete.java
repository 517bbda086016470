/*
 * Order request result: an untyped object on success, a string on error.
 */
package com.shop.welcome.interfaces;

public interface OnEcoOrderRequestComplete {
    void onEcoOrderRequestSuccess(Object o);
    void onEcoOrderRequestError(String s);
}
