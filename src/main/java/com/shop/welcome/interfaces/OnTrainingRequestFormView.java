/*
 * Training request form view contract in which data arrives as a raw HashMap, with message and
 * loading calls.
 */
package com.shop.welcome.interfaces;

import java.util.HashMap;

public interface OnTrainingRequestFormView {
    void onTrainingRequestFormData(HashMap hashMap);
    void onTrainingRequestFormShowMessage(String msg);
    void onTrainingRequestFormStartLoading();
    void onTrainingRequestFormStopLoading();
}
