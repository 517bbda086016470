/*
 * Slide list view contract: a list of slide data models, a message string, and loading start and
 * stop calls.
 */
package com.shop.welcome.interfaces;

import com.shop.welcome.Networks.Model.ECOShoppingSlideDataListModel;

import java.util.List;

public interface OnEcoSlideListView {
    void onECOSlideListReqData(List<ECOShoppingSlideDataListModel> mDataList);
    void onECOSlideListShowMessage(String mDataList);
    void onECOSlideListStartLoading();
    void onECOSlideListStopLoading();
}
