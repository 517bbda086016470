/*
 * Lists the member's payment methods. On create it asks the member's base URL for them by user id
 * and fills a plain list view with one "Method: Acc" line for each entry of the payments array. A
 * non-2xx status or a non-zero error code gives one generic toast; a network failure is logged and
 * toasted.
 */
package com.shop.welcome.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.R;
import com.shop.welcome.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The payment methods, each with the member's account for it (api/online_payment.php).
 */
public class PaymentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        final ListView paymentList = findViewById(R.id.paymentList);
        AppSessionManager appSessionManager = new AppSessionManager(this);
        // The session map is read twice, once for the base URL and once for the user id sent to
        // the server.
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .getPaymentMethod(appSessionManager.getUserDetails().get("userid")).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Error is checked first, and the payments array is read only when error equals 0.
                if (response.isSuccessful() && response.body().get("error").getAsInt() == 0) {
                    List<String> rows = new ArrayList<>();
                    for (JsonElement payment : response.body().getAsJsonArray("payments")) {
                        // Each element must be an object with string Method and Acc fields;
                        // {"Method":"Card","Acc":"123"} becomes the row "Card: 123".
                        rows.add(payment.getAsJsonObject().get("Method").getAsString() + ": " + payment.getAsJsonObject().get("Acc").getAsString());
                    }
                    // Android's built-in single-line item layout shows each string as one row.
                    paymentList.setAdapter(new ArrayAdapter<>(PaymentActivity.this, android.R.layout.simple_list_item_1, rows));
                } else {
                    Toast.makeText(PaymentActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("PAYMENT", "onFailure: " + t.getMessage());
                Toast.makeText(PaymentActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
