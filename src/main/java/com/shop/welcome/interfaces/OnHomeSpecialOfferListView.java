/*
 * Special offer view contract whose data call pairs the offer model list with a category name
 * string, plus message and loading calls.
 */
package com.shop.welcome.interfaces;

import com.shop.welcome.Networks.Model.HomeSpecialOfferListModel;

import java.util.List;

public interface OnHomeSpecialOfferListView {
    void onHomeSpecialOfferData(List<HomeSpecialOfferListModel> mDataList, String categoryName);
    void onHomeSpecialOfferShowMessage(String msg);
    void onHomeSpecialOfferStartLoading();
    void onHomeSpecialOfferStopLoading();
}
