/*
 * Franchise account view contract that receives a typed list of account data models, a message
 * string, and loading start and stop calls.
 */
package com.shop.welcome.interfaces;

import com.shop.welcome.Networks.Model.FranchiseAccountDataListModel;

import java.util.List;

public interface OnFranchiseAccountView {
    void onFranchiseAccountData(List<FranchiseAccountDataListModel> franchiseAccountDataListModel);
    void onFranchiseAccountShowMessage(String msg);
    void onFranchiseAccountStartLoading();
    void onFranchiseAccountStopLoading();
}
