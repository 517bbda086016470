/*
 * Training request form result: an untyped object on success, a string on error.
 */
package com.shop.welcome.interfaces;

public interface OnTrainingRequestFormRequestComplete {
    void onTrainingRequestFormRequestSuccess(Object o);
    void onTrainingRequestFormRequestError(String s);
}
