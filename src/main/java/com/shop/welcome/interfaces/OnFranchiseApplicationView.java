/*
 * Franchise application view contract in which results arrive as a raw HashMap, beside message and
 * loading calls.
 */
package com.shop.welcome.interfaces;

import java.util.HashMap;

public interface OnFranchiseApplicationView {
    void onFranchiseApplicationData(HashMap hashMap);
    void onFranchiseApplicationShowMessage(String msg);
    void onFranchiseApplicationStartLoading();
    void onFranchiseApplicationStopLoading();
}
