/*
 * Requests the slide list when the object is constructed and reports the result to the listener it
 * was given. The constructor enqueues the call and returns at once. Retrofit later runs either
 * onResponse or onFailure, and every branch in them calls exactly one listener method. A 2xx reply
 * whose error field is 0 yields the report, and any other error value yields the server's error
 * report. A non-2xx status or a transport failure yields a fixed generic message.
 */
package com.shop.welcome.serviceapis;

import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Model.ECOShoppingSlideDataModel;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.interfaces.OnEcoSlideListRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeECOSlideListApi {

    OnEcoSlideListRequestComplete requestComplete;
    public InvokeECOSlideListApi(OnEcoSlideListRequestComplete requestComplete) {
        // Assigned before the call is enqueued, so the callbacks, which run after the constructor
        // returns, always find it set.
        this.requestComplete = requestComplete;
        APIService mApiService = ApiUtils.getApiService("https://shop-api.example/private/");
        Call<ECOShoppingSlideDataModel> call = mApiService.getEcoSlideList();

        call.enqueue(new Callback<ECOShoppingSlideDataModel>() {
            @Override
            public void onResponse(Call<ECOShoppingSlideDataModel> call, Response<ECOShoppingSlideDataModel> response) {
                /*
                 *isSuccessful() is true if the response code is 2xx
                 * */
                if (response.isSuccessful()) {

                    /*
                     * If data is ok
                     * */
                    if (response.body().getError() == 0) {
                        requestComplete.onEcoRequestSuccess(response.body().getReport());
                    }

                    /*
                     * If data is not ok
                     * */
                    else {
                        requestComplete.onEcoRequestError(response.body().getErrorReport());
                    }
                }

                /*
                 *if there is some other error
                 * */
                else {
                    requestComplete.onEcoRequestError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<ECOShoppingSlideDataModel> call, Throwable t) {
                requestComplete.onEcoRequestError("Something went wrong!");
            }
        });
    }
}
