/*
 * Loads the products of one category on construction and reports the result to the listener. The
 * category and the limit are passed to the service unchanged; both are strings and are not
 * validated or converted here. A 2xx reply with error 0 delivers the report, and a 2xx reply with
 * another code delivers the server's error report. A non-2xx status or a transport failure
 * delivers a generic message.
 */
package com.shop.welcome.serviceapis;

import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Model.ECOShoppingCategoryDetailModel;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.interfaces.OnEcoCategoryDetailRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeEcoProductCategoryApi {
    private OnEcoCategoryDetailRequestComplete onEcoCategoryDetailRequestComplete;
    public InvokeEcoProductCategoryApi(String category, String limit
                                        ,OnEcoCategoryDetailRequestComplete onEcoCategoryDetailRequestComplete1){
        // Stored before the request is enqueued, so it is available when the asynchronous callback
        // runs.
        this.onEcoCategoryDetailRequestComplete = onEcoCategoryDetailRequestComplete1;
        APIService mApiService = ApiUtils.getApiService("https://shop-api.example/private/");
        Call<ECOShoppingCategoryDetailModel> call = mApiService.getEcoProductsByCategory(category,limit);

        call.enqueue(new Callback<ECOShoppingCategoryDetailModel>() {
            @Override
            public void onResponse(Call<ECOShoppingCategoryDetailModel> call, Response<ECOShoppingCategoryDetailModel> response) {
                if (response.isSuccessful()){
                    if (response.body().getError()==0){
                        onEcoCategoryDetailRequestComplete.onEcoCategoryDetailRequestSuccess(response.body().getReport());
                    }
                    else{
                        onEcoCategoryDetailRequestComplete.onEcoCategoryDetailRequestError(response.body().getErrorReport());
                    }
                }

                else{
                    // Reached for any non-2xx status; the body is not read on this path.
                    onEcoCategoryDetailRequestComplete.onEcoCategoryDetailRequestError("Something went wrong!");

                }
            }

            @Override
            public void onFailure(Call<ECOShoppingCategoryDetailModel> call, Throwable t) {
                onEcoCategoryDetailRequestComplete.onEcoCategoryDetailRequestError("Something went wrong!");

            }
        });
    }

}
