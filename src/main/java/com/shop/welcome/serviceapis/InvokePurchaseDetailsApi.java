/*
 * Fetches a voucher report for the given voucher URL on construction and returns the parsed report
 * or an error text to the listener. The URL string is handed to the service as is. A 2xx reply
 * with error 0 delivers the report through onDataParsingSuccess, and a 2xx reply with another code
 * delivers the server's error report. A non-2xx status or a transport failure delivers a generic
 * message through onDataParsingError.
 */
package com.shop.welcome.serviceapis;

import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Model.PurchaseDetailsModel;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.interfaces.OnDataParsingRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokePurchaseDetailsApi {

    private OnDataParsingRequestComplete requestComplete;
    public InvokePurchaseDetailsApi(String voucherUrl,OnDataParsingRequestComplete requestComplete){
        this.requestComplete = requestComplete;
        APIService mApiService = ApiUtils.getApiService("https://shop-api.example/private/");
        // This only builds the call; the request goes out when enqueue runs below.
        Call<PurchaseDetailsModel> call = mApiService.getVoucherReport(voucherUrl);

        call.enqueue(new Callback<PurchaseDetailsModel>() {
            @Override
            public void onResponse(Call<PurchaseDetailsModel> call, Response<PurchaseDetailsModel> response) {

                if (response.isSuccessful()) {

                    // The body's error code, not the HTTP status, decides between the two listener
                    // methods here.
                    if (response.body().getError() == 0) {
                        requestComplete.onDataParsingSuccess(response.body().getReport());
                    }

                    /*
                    If data is not ok
                    * */
                    else {
                        requestComplete.onDataParsingError(response.body().getErrorReport());
                    }
                }

                /*
                If the response code is not 2xx
                * */
                else {
                    requestComplete.onDataParsingError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<PurchaseDetailsModel> call, Throwable t) {
                requestComplete.onDataParsingError("Something went wrong!");
            }
        });
    }

}
