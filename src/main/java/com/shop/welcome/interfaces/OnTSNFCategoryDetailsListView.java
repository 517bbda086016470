/*
 * View contract for TSNF category details: a typed model list, loading start and stop, and a
 * message method spelled oonTSNFCategoryDetailsShowMessage.
 */
package com.shop.welcome.interfaces;

import com.shop.welcome.Networks.Model.TSNFCategoryDetailsListModel;

import java.util.List;

public interface OnTSNFCategoryDetailsListView {
    void onTSNFCategoryDetailsReqData(List<TSNFCategoryDetailsListModel> mDataList);
    void onTSNFCategoryDetailsStartLoading();
    void onTSNFCategoryDetailsStopLoading();
    void oonTSNFCategoryDetailsShowMessage(String mDataList);
}
