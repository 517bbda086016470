/*
 * View contract for home categories that receives a typed category model list, a message string,
 * and loading start and stop signals.
 */
package com.shop.welcome.interfaces;

import com.shop.welcome.Networks.Model.ECOShoppingHomeCategoryListModel;

import java.util.List;

public interface OnEcoHomeCategoryListView {
    void onEcoHomeCategoryReqData(List<ECOShoppingHomeCategoryListModel> ecoShoppingHomeCategoryListModels);
    void onEcoHomeCategoryShowMessage(String msg);
    void onEcoHomeCategoryStartLoading();
    void onEcoHomeCategoryStopLoading();
}
