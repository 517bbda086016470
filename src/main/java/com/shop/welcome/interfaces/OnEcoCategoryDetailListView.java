/*
 * View contract for loading category details: separate calls deliver the model list, show a
 * message string, and start or stop loading.
 */
package com.shop.welcome.interfaces;

import com.shop.welcome.Networks.Model.ECOShoppingCategoryDetailListModel;

import java.util.List;

public interface OnEcoCategoryDetailListView {
    void onEcoCategoryDetailReqData(List<ECOShoppingCategoryDetailListModel> ecoShoppingCategoryDetailListModels);
    void onEcoCategoryDetailShowMessage(String msg);
    void onEcoCategoryDetailStartLoading();
    void onEcoCategoryDetailStopLoading();
}
