/*
 * Loads the home-screen categories on construction and forwards them, or an error text, to the
 * listener. Success means a 2xx status with an error value of 0, and then the report is delivered.
 * A non-zero error delivers the server's error report, and a non-2xx status delivers a generic
 * message.
 */
package com.shop.welcome.serviceapis;

import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Model.ECOShoppingHomeCategoryModel;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.interfaces.OnEcoHomeCategoryRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeEcoHomeCategoryApi {
    private OnEcoHomeCategoryRequestComplete onEcoHomeCategoryRequestComplete;
    public InvokeEcoHomeCategoryApi(OnEcoHomeCategoryRequestComplete onEcoHomeCategoryRequestComplete){

        this.onEcoHomeCategoryRequestComplete = onEcoHomeCategoryRequestComplete;
        APIService mApiService = ApiUtils.getApiService("https://shop-api.example/private/");
        Call<ECOShoppingHomeCategoryModel> call = mApiService.getEcoHomeCategories();

        call.enqueue(new Callback<ECOShoppingHomeCategoryModel>() {
            @Override
            public void onResponse(Call<ECOShoppingHomeCategoryModel> call, Response<ECOShoppingHomeCategoryModel> response) {

                if (response.isSuccessful()){

                    // The error code comes back as a boxed number, so intValue() unwraps it before
                    // the comparison with 0.
                    if (response.body().getError().intValue()==0){
                        onEcoHomeCategoryRequestComplete.onEcoHomeCategoryRequestSuccess(response.body().getReport());
                    }
                    else{
                        onEcoHomeCategoryRequestComplete.onEcoHomeCategoryRequestError(response.body().getErrorReport());
                    }

                }

                else{
                    onEcoHomeCategoryRequestComplete.onEcoHomeCategoryRequestError("Something went wrong!");

                }


            }

            @Override
            public void onFailure(Call<ECOShoppingHomeCategoryModel> call, Throwable t) {
                // Transport failures pass on the throwable's own message. Joining it to an empty
                // string turns a null message into the text "null" rather than passing null.
                onEcoHomeCategoryRequestComplete.onEcoHomeCategoryRequestError(""+t.getMessage());
            }
        });
    }
}
