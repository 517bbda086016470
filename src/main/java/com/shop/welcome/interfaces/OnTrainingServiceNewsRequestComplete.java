/*
 * Reports the outcome of a training news request: an untyped success payload or an error message.
 */
package com.shop.welcome.interfaces;

public interface OnTrainingServiceNewsRequestComplete {
    void onTrainingServiceNewsRequestSuccess(Object model);

    void onTrainingServiceNewsRequestError(String ErrMsg);
}
