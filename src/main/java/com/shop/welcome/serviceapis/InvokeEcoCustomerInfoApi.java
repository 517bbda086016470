/*
 * Submits a customer's payment and contact details on construction and reports the server's
 * verdict to the listener. The eight strings go to the service method in the order received. All
 * of them are plain String, so a swapped pair would still compile and would send wrong values. On
 * a 2xx reply with error 0 the whole decoded body is handed on, not only a report field. Otherwise
 * the server's error report or a generic message is delivered.
 */
package com.shop.welcome.serviceapis;

import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Model.ECOShoppingCustomerInfoModel;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.interfaces.OnEcoCustomerInfoRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeEcoCustomerInfoApi {

    private OnEcoCustomerInfoRequestComplete onEcoCustomerInfoRequestComplete;
    public InvokeEcoCustomerInfoApi(String unique_id,String paymentMethod,String transId,
                                    String device_id,String user_name,String name,
                                    String mobile,String address,
                                    OnEcoCustomerInfoRequestComplete onEcoCustomerInfoRequestComplete1){
        this.onEcoCustomerInfoRequestComplete = onEcoCustomerInfoRequestComplete1;
        APIService mApiService = ApiUtils.getApiService("https://shop-api.example/private/");
        // This only builds the call; nothing is sent until enqueue runs below.
        Call<ECOShoppingCustomerInfoModel> call = mApiService.submitEcoCustomerInfo(unique_id,paymentMethod,transId,device_id,user_name,name,mobile,address);

        call.enqueue(new Callback<ECOShoppingCustomerInfoModel>() {
            @Override
            public void onResponse(Call<ECOShoppingCustomerInfoModel> call, Response<ECOShoppingCustomerInfoModel> response) {
                /*
                 *isSuccessful() is true if the response code is 2xx
                 * */

                if (response.isSuccessful()){
                    if (response.body().getError()==0){
                        // The full model is passed so the listener can read any of its fields,
                        // unlike the list requests, which pass only the report.
                        onEcoCustomerInfoRequestComplete.onEcoCustomerInfoRequestSuccess(response.body());
                    }
                    else{
                        onEcoCustomerInfoRequestComplete.onEcoCustomerInfoRequestError(response.body().getErrorReport());
                    }

                }

                /*
                 *if the response code is not 2xx
                 * */
                else{

                    onEcoCustomerInfoRequestComplete.onEcoCustomerInfoRequestError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<ECOShoppingCustomerInfoModel> call, Throwable t) {
                onEcoCustomerInfoRequestComplete.onEcoCustomerInfoRequestError("Something went wrong!");
            }
        });
    }

}
