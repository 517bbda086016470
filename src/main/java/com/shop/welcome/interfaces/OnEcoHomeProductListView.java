/*
 * View contract for home products: a typed product model list, a message string, and loading start
 * and stop calls.
 */
package com.shop.welcome.interfaces;

import com.shop.welcome.Networks.Model.ECOShoppingProductListModel;

import java.util.List;

public interface OnEcoHomeProductListView {
    void onEcoHomeProductReqData(List<ECOShoppingProductListModel> ecoShoppingProductListModels);
    void onEcoHomeProductShowMessage(String msg);
    void onEcoHomeProductStartLoading();
    void onEcoHomeProductStopLoading();
}
