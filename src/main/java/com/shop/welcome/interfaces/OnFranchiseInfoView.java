/*
 * Franchise info view contract that takes a raw HashMap of data, a message, and loading signals.
 */
package com.shop.welcome.interfaces;

import java.util.HashMap;

public interface OnFranchiseInfoView {
    void onFranchiseInfoData(HashMap hashMap);
    void onFranchiseInfoShowMessage(String msg);
    void onFranchiseInfoStartLoading();
    void onFranchiseInfoStopLoading();
}
