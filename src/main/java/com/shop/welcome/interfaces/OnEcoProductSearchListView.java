/*
 * Product search view contract; its data method is named onEcoHomeCategoryReqData but takes search
 * list models, so implementers must use that name.
 */
package com.shop.welcome.interfaces;

import com.shop.welcome.Networks.Model.ECOShoppingProductSearchListModel;

import java.util.List;

public interface OnEcoProductSearchListView {
    void onEcoHomeCategoryReqData(List<ECOShoppingProductSearchListModel> ecoShoppingHomeCategoryListModels);
    void onEcoProductSearchMessage(String ecoShoppingHomeCategoryListModels);
    void onEcoProductSearchStartLoading();
    void onEcoProductSearchStopLoading();
}
