/*
 * Places an order on construction with twelve string fields and hands the server's error code and
 * report back to the listener. The reply is read as raw JSON, and the two fields are copied into a
 * map keyed "error" and "error_report". The error value is not checked here: every 2xx reply goes
 * to the success callback, so the listener must inspect the "error" entry itself. Non-2xx statuses
 * and transport failures go to the error callback with a generic message.
 */
package com.shop.welcome.serviceapis;

import com.google.gson.JsonObject;
import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.interfaces.OnEcoOrderRequestComplete;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeEcoOrderApi {
    private OnEcoOrderRequestComplete onEcoOrderRequestComplete;

    public InvokeEcoOrderApi(String unique_id, String product_id, String quantity, String point, String size
                                , String color, String special_price, String money, String device_id
                                , String user_id, String ship_cost, String trans_id,OnEcoOrderRequestComplete onEcoOrderRequestComplete1){
        this.onEcoOrderRequestComplete = onEcoOrderRequestComplete1;
        APIService mApiService = ApiUtils.getApiService("https://shop-api.example/private/");
        // Arguments keep the constructor's parameter order. All of them are strings, so a mix-up
        // would compile and send wrong values.
        Call<JsonObject> call = mApiService.submitEcoOrder(unique_id, product_id, quantity, point, size, color,
                special_price, money, device_id, user_id, ship_cost, trans_id);

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                /*
                 *isSuccessful() is true if the response code is 2xx
                 * */
                if ((response.isSuccessful())) {
                    HashMap<String,String> data = new HashMap<>();
                    // getAsString renders the JSON error value as text, so a numeric 0 arrives in
                    // the map as "0".
                    data.put("error",response.body().get("error").getAsString());
                    data.put("error_report",response.body().get("error_report").getAsString());
                    onEcoOrderRequestComplete.onEcoOrderRequestSuccess(data);
                }

                /*
                 *if the response code is not 2xx
                 * */
                else{
                    onEcoOrderRequestComplete.onEcoOrderRequestError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                    onEcoOrderRequestComplete.onEcoOrderRequestError("Something went wrong!");

            }
        });
    }

}
