/*
 * Fetches the home special-offer products on construction and reports them to the listener. Its
 * success callback takes two values from the same decoded body: the report and a category. A 2xx
 * reply with a non-zero error code yields the server's error report. A non-2xx status or a
 * transport failure yields a generic message.
 */
package com.shop.welcome.serviceapis;

import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Model.HomeSpecialOfferModel;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.interfaces.OnHomeSpecialOfferRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeHomeSpecialOfferApi {

    private OnHomeSpecialOfferRequestComplete requestComplete;

    public InvokeHomeSpecialOfferApi(OnHomeSpecialOfferRequestComplete onHomeSpecialOfferRequestComplete){
        // Set before enqueue so the callbacks, which run later, can use it.
        requestComplete = onHomeSpecialOfferRequestComplete;
        APIService mApiService = ApiUtils.getApiService("https://shop-api.example/private/");
        Call<HomeSpecialOfferModel> call = mApiService.getEcoHomeSpecialOfferProducts();
        call.enqueue(new Callback<HomeSpecialOfferModel>() {
            @Override
            public void onResponse(Call<HomeSpecialOfferModel> call, Response<HomeSpecialOfferModel> response) {
                /*
                 *isSuccessful() is true if the response code is 2xx
                 * */
                if (response.isSuccessful()){
                    if (response.body().getError()==0){
                        // Both values are read from one response body, so they always come from
                        // the same server reply.
                        requestComplete.onHomeSpecialOfferRequestSuccess(response.body().getReport(),response.body().getCategory());
                    }
                    else{
                        requestComplete.onHomeSpecialOfferRequestError(response.body().getErrorReport());
                    }
                }

                else{
                    requestComplete.onHomeSpecialOfferRequestError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<HomeSpecialOfferModel> call, Throwable t) {
                requestComplete.onHomeSpecialOfferRequestError("Something went wrong!");
            }
        });
    }

}
