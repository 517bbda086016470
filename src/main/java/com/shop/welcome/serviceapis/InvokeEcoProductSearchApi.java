/*
 * Runs a product search for the given query on construction and delivers the matching report or an
 * error text to the listener. A 2xx reply with error 0 delivers the report, and another error code
 * delivers the server's error report. A non-2xx status delivers a generic message.
 */
package com.shop.welcome.serviceapis;

import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Model.ECOShoppingProductSearchModel;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.interfaces.OnEcoProductSearchRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeEcoProductSearchApi {

    private OnEcoProductSearchRequestComplete requestComplete;

    public InvokeEcoProductSearchApi(String query, OnEcoProductSearchRequestComplete requestComplete){

        this.requestComplete = requestComplete;
        APIService mApiService = ApiUtils.getApiService("https://shop-api.example/private/");
        // The query is passed through as given; no trimming or emptiness check happens here.
        Call<ECOShoppingProductSearchModel> call = mApiService.getEcoProductSearchList(query);
        call.enqueue(new Callback<ECOShoppingProductSearchModel>() {
            @Override
            public void onResponse(Call<ECOShoppingProductSearchModel> call, Response<ECOShoppingProductSearchModel> response) {
                if (response.isSuccessful()){
                    if (response.body().getError()==0){
                        requestComplete.onEcoProductSearchRequestSuccess(response.body().getReport());
                    }
                    else{
                        requestComplete.onEcoProductSearchRequestError(response.body().getErrorReport());
                    }
                }

                else{
                    requestComplete.onEcoProductSearchRequestError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<ECOShoppingProductSearchModel> call, Throwable t) {
                // Unlike the non-2xx branch, transport failures pass on the throwable's message.
                // The empty-string prefix means a missing message reaches the listener as "null".
                requestComplete.onEcoProductSearchRequestError(""+t.getMessage());
            }
        });
    }

}
