/*
 * General view contract: untyped response data, a message string, and loading start and stop
 * calls.
 */
package com.shop.welcome.interfaces;

public interface OnParsedDataView {
    void onResponseData(Object o);
    void onShowMessage(String msg);
    void onStartLoading();
    void onStopLoading();
}
