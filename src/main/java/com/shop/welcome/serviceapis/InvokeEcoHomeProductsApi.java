/*
 * Fetches the home-screen product list on construction and reports it through the listener. A 2xx
 * reply with error 0 delivers the report, and a 2xx reply with another error code delivers the
 * server's error report. Non-2xx statuses and transport failures both deliver the same generic
 * message, so the listener cannot tell them apart from the text alone.
 */
package com.shop.welcome.serviceapis;

import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Model.ECOShoppingProductModel;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.interfaces.OnEcoHomeProductRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeEcoHomeProductsApi {
    private OnEcoHomeProductRequestComplete requestComplete;
    public InvokeEcoHomeProductsApi(OnEcoHomeProductRequestComplete requestComplete){
        // Kept in a field because the anonymous callback reads it after the constructor has
        // returned.
        this.requestComplete = requestComplete;
        APIService mApiService = ApiUtils.getApiService("https://shop-api.example/private/");
        Call<ECOShoppingProductModel> call = mApiService.getEcoHomeProducts();

        call.enqueue(new Callback<ECOShoppingProductModel>() {
            @Override
            public void onResponse(Call<ECOShoppingProductModel> call, Response<ECOShoppingProductModel> response) {
                /*
                 *isSuccessful() is true if the response code is 2xx
                 * */
                if (response.isSuccessful()){
                    if (response.body().getError()==0){
                        requestComplete.onEcoHomeProductRequestSuccess(response.body().getReport());
                    }
                    else{
                        requestComplete.onEcoHomeProductRequestError(response.body().getErrorReport());
                    }
                }

                else{
                    requestComplete.onEcoHomeProductRequestError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<ECOShoppingProductModel> call, Throwable t) {
                // Reached when no HTTP response was obtained at all, such as on a network or
                // decoding failure.
                requestComplete.onEcoHomeProductRequestError("Something went wrong!");
            }
        });
    }
}
