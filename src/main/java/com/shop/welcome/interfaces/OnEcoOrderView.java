/*
 * Order view contract in which order data arrives as a raw HashMap, alongside message and loading
 * calls.
 */
package com.shop.welcome.interfaces;

import java.util.HashMap;

public interface OnEcoOrderView {
    void onEcoOrderData(HashMap hashMap);
    void onEcoOrderShowMessage(String msg);
    void onEcoOrderStartLoading();
    void onEcoOrderStopLoading();
}
