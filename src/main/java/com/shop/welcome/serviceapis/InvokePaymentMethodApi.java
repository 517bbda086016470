/*
 * Loads the payment methods for one member on construction and reports them through the listener.
 * On a 2xx reply with error 0 it delivers the body's payments list, not a report field, and a
 * non-zero error gives the server's error report. A non-2xx status or a transport failure gives a
 * fixed generic message.
 */
package com.shop.welcome.serviceapis;

import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Model.PaymentMethodModel;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.interfaces.OnPaymentMethodModelRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokePaymentMethodApi {

    private OnPaymentMethodModelRequestComplete onPaymentMethodModelRequestComplete;

    public InvokePaymentMethodApi(String memberId,OnPaymentMethodModelRequestComplete onPaymentMethodModelRequestComplete1){

        this.onPaymentMethodModelRequestComplete = onPaymentMethodModelRequestComplete1;
        APIService mApiService = ApiUtils.getApiService("https://shop-api.example/private/");

        // The member id is forwarded unchanged as the only request argument.
        Call<PaymentMethodModel> call = mApiService.getPaymentMethodList(memberId);
        call.enqueue(new Callback<PaymentMethodModel>() {
            @Override
            public void onResponse(Call<PaymentMethodModel> call, Response<PaymentMethodModel> response) {
                if (response.isSuccessful()){

                    //If successfully executed
                    if (response.body().getError() == 0) {
                        // The success method's name matches the listener type's name apart from
                        // its first letter.
                        onPaymentMethodModelRequestComplete.onPaymentMethodModelRequestComplete(response.body().getPayments());
                    }

                    //If not successfully executed
                    else {
                        onPaymentMethodModelRequestComplete.onPaymentMethodModelRequestError(response.body().getErrorReport());
                    }
                }

                else{
                    onPaymentMethodModelRequestComplete.onPaymentMethodModelRequestError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<PaymentMethodModel> call, Throwable t) {
                onPaymentMethodModelRequestComplete.onPaymentMethodModelRequestError("Something went wrong!");
            }
        });

    }

}
