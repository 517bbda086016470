/*
 * Shows a two-column grid of internet packages for one operator. onCreate reads the "operatorId"
 * extra, sets up the toolbar and the RecyclerView, then calls loadInternetPakage, which opens a
 * blocking progress dialog and sends the request with the session's user id and that operator. The
 * callback either installs a new InternetBalanceAdapter over the returned report list, shows the
 * server's error text in a toast, or logs the HTTP status code. call and dialog are kept as fields
 * so that onDestroy can cancel the request and close the dialog.
 */
package com.shop.welcome.activity;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.R;
import com.shop.welcome.adapter.InternetBalanceAdapter;
import com.shop.welcome.helpers.CheckInternetConnection;
import com.shop.welcome.model.InternetPakageListModel;
import com.shop.welcome.model.InternetPakageModel;
import com.shop.welcome.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MobilePakageDetailsActivity extends AppCompatActivity {

    CheckInternetConnection checkInternetConnection;
    AppSessionManager appSessionManager;
    InternetBalanceAdapter balanceAdapter;
    RecyclerView recyclerVieww;
    List<InternetPakageListModel> internetPakageList;
    private String operator;
    /** The request and its dialog; a screen closed (or turned) before the list arrives drops them in onDestroy. */
    private MaterialDialog dialog;
    private Call<InternetPakageModel> call;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_pakage_details);
        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar myToolbar = findViewById(R.id.packageToolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setTitle("Choose your package");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();
        // Without an "operatorId" extra this is null, and it is passed to the request unchanged.
        operator = getIntent().getStringExtra("operatorId");
        recyclerVieww = findViewById(R.id.recycler_view_list);
        recyclerVieww.setHasFixedSize(true);
        // A span count of 2 puts two package items on each row.
        recyclerVieww.setLayoutManager(new GridLayoutManager(this, 2));
        internetPakageList = new ArrayList<>();
        // Started from onCreate, so every creation of the activity, a rotation included, sends a
        // new request.
        loadInternetPakage();

    }


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onDestroy() {
        // Both fields are assigned in loadInternetPakage, which onCreate always calls, so both are
        // set by the time this runs. Canceling here makes the callback's onFailure return early on
        // isCanceled, so it neither touches the dialog nor shows a toast on a closing screen.
        call.cancel();
        dialog.dismiss();
        super.onDestroy();
    }

    private void loadInternetPakage() {
        // A non-cancelable spinner blocks input until the request finishes. Both the response path
        // and the failure path dismiss it, or onDestroy when the screen closes first.
        dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
        APIService mApiService = ApiUtils.getApiService("https://shop-api.example/private/");
        Log.d("useraid","" + appSessionManager.getUserDetails().get("userid"));
        // The user id is read from the session map under the key "userid".
        call = mApiService.getInternetPakage(appSessionManager.getUserDetails().get("userid"),operator);
        call.enqueue(new Callback<InternetPakageModel>() {
            public void onResponse(Call<InternetPakageModel> call, Response<InternetPakageModel> response) {
                if (response.isSuccessful()) {
                    // An error value of 0 marks success. Any other value shows getErrorReport();
                    // because it is concatenated with "", a null report shows as the text "null".
                    if (response.body().getError() == 0) {
                        // Replaces the empty list made in onCreate, and a fresh adapter is built
                        // over it rather than updating an old one.
                        internetPakageList = response.body().getReport();
                        balanceAdapter = new InternetBalanceAdapter(MobilePakageDetailsActivity.this,internetPakageList);
                        recyclerVieww.setAdapter(balanceAdapter);
                    } else {
                        Toast.makeText(MobilePakageDetailsActivity.this, "" + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A non-2xx response is only logged with its status code, so the user sees the
                    // dialog close and no message.
                    int statusCode = response.code();
                    Log.e("rees_SERVICE", "" + statusCode);
                }
                // Runs after all three branches, so the blocking dialog closes whatever the
                // response was.
                dialog.dismiss();
            }

            public void onFailure(Call<InternetPakageModel> call, Throwable t) {
                // A cancel from onDestroy lands here; returning early skips dismissing again and
                // the error toast.
                if (call.isCanceled()) return;
                dialog.dismiss();
                Toast.makeText(MobilePakageDetailsActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                Log.e("res_SERVICE ", "" + t.getMessage());
            }
        });
    }

}
