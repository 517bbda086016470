/*
 * Requests the details of one product by id on construction and reports back through the listener.
 * On a 2xx reply with error 0 the entire decoded body goes to the success method rather than a
 * single report field, and the listener picks what it needs. A non-zero error code yields the
 * server's error report. A non-2xx status or a transport failure yields a generic message.
 */
package com.shop.welcome.serviceapis;

import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Model.ECOShoppingProductDetailsModel;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.interfaces.OnEcoProductDetailsRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeEcoProductDetailApi {

    private OnEcoProductDetailsRequestComplete requestComplete;

    public InvokeEcoProductDetailApi(String productId, OnEcoProductDetailsRequestComplete requestComplete){
        this.requestComplete = requestComplete;
        APIService mApiService = ApiUtils.getApiService("https://shop-api.example/private/");
        // The product id is forwarded as given; no empty or null check is made here.
        Call<ECOShoppingProductDetailsModel> call = mApiService.getEcoProductDetails(productId);

        call.enqueue(new Callback<ECOShoppingProductDetailsModel>() {
            @Override
            public void onResponse(Call<ECOShoppingProductDetailsModel> call, Response<ECOShoppingProductDetailsModel> response) {
                /*
                 *isSuccessful() is true if the response code is 2xx
                 * */
                if (response.isSuccessful()){
                    if (response.body().getError()==0){
                        requestComplete.onEcoProductDetailRequestSuccess(response.body());
                    }
                    else{
                        requestComplete.onEcoProductDetailRequestError(response.body().getErrorReport());
                    }
                }

                else{
                    requestComplete.onEcoProductDetailRequestError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<ECOShoppingProductDetailsModel> call, Throwable t) {
                // The text is the same as in the non-2xx branch, so the listener sees one message
                // for both kinds of failure.
                requestComplete.onEcoProductDetailRequestError("Something went wrong!");
            }
        });
    }

}
