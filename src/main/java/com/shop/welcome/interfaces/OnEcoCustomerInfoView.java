/*
 * View contract for customer info that receives one typed model, a message string, and start and
 * stop loading calls.
 */
package com.shop.welcome.interfaces;

import com.shop.welcome.Networks.Model.ECOShoppingCustomerInfoModel;

public interface OnEcoCustomerInfoView {
    void onEcoCustomerInfoReqData(ECOShoppingCustomerInfoModel ecoShoppingCustomerInfoModel);
    void onEcoCustomerInfoShowMessage(String msg);
    void onEcoCustomerInfoStartLoading();
    void onEcoCustomerInfoStopLoading();
}
