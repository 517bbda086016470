/*
 * Shows the logged-in member's wallet balance. On create it asks the top-up service for the
 * member's info and writes the wallet value into a text view, or toasts the server's error text.
 * Retrofit runs the call asynchronously, so the text view keeps its layout text until the answer
 * arrives.
 */
package com.shop.welcome.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.R;
import com.shop.welcome.model.TopupUserInfo;
import com.shop.welcome.store.AppSessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The member's current balance, as the recharge screens load it (api/load_permission.php).
 */
public class BalanceActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance);
        final TextView balanceText = findViewById(R.id.balanceText);
        ApiUtils.getApiService("https://topup-service.example/private/")
                .getTopupInfo(new AppSessionManager(this).getUserDetails().get("userid"), "1").enqueue(new Callback<TopupUserInfo>() {
            @Override
            public void onResponse(Call<TopupUserInfo> call, Response<TopupUserInfo> response) {
                // Error 0 means success; any other code shows the server's error report, and a
                // non-2xx HTTP status falls through both branches with no message.
                if (response.isSuccessful() && response.body().getError() == 0) {
                    balanceText.setText("Your current balance: " + response.body().getWallet());
                } else if (response.isSuccessful()) {
                    Toast.makeText(BalanceActivity.this, "" + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<TopupUserInfo> call, Throwable t) {
                Log.d("BALANCE", "onFailure: " + t.getMessage());
                Toast.makeText(BalanceActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
