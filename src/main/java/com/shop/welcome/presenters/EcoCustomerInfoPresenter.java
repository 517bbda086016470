/*
 * Sends customer and payment details to InvokeEcoCustomerInfoApi and reports the result to a view.
 * Loading starts before the request is built. The callback delivers either an
 * ECOShoppingCustomerInfoModel or an error message.
 */
package com.shop.welcome.presenters;

import com.shop.welcome.Networks.Model.ECOShoppingCustomerInfoModel;
import com.shop.welcome.interfaces.OnEcoCustomerInfoRequestComplete;
import com.shop.welcome.interfaces.OnEcoCustomerInfoView;
import com.shop.welcome.serviceapis.InvokeEcoCustomerInfoApi;

public class EcoCustomerInfoPresenter {
    private OnEcoCustomerInfoView onEcoCustomerInfoView;

    public EcoCustomerInfoPresenter(OnEcoCustomerInfoView onEcoCustomerInfoView) {
        this.onEcoCustomerInfoView = onEcoCustomerInfoView;
    }

    /**
     * All eight strings are forwarded positionally, so their order must match the API
     * constructor's parameters; nothing is validated here.
     */
    public void customerInfoDataResponse(String unique_id, String paymentMethod, String transId, String device_id, String user_name, String name, String mobile, String address) {
        onEcoCustomerInfoView.onEcoCustomerInfoStartLoading();
        new InvokeEcoCustomerInfoApi(unique_id, paymentMethod, transId, device_id, user_name, name, mobile, address, new OnEcoCustomerInfoRequestComplete() {
            @Override
            public void onEcoCustomerInfoRequestSuccess(Object model) {
                // Unlike the error path, data is delivered before loading stops, so the view
                // receives the model while still in its loading state. A payload of any other type
                // throws ClassCastException.
                onEcoCustomerInfoView.onEcoCustomerInfoReqData((ECOShoppingCustomerInfoModel) model);
                onEcoCustomerInfoView.onEcoCustomerInfoStopLoading();
            }

            @Override
            public void onEcoCustomerInfoRequestError(String ErrMsg) {
                onEcoCustomerInfoView.onEcoCustomerInfoStopLoading();
                onEcoCustomerInfoView.onEcoCustomerInfoShowMessage(ErrMsg);
            }
        });


    }
}
