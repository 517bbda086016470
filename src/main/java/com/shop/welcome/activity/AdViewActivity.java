/*
 * Shows a page in a WebView for five seconds, then lets a logged-in user submit it. The URL, work
 * id and money come from the starting intent. A countdown hides the submit button until it ends.
 * The button's click sends the user id, work id and money to the API, and the screen closes when
 * the server reports error 0.
 */
package com.shop.welcome.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.R;
import com.shop.welcome.model.AdModel;
import com.shop.welcome.store.AppSessionManager;
import com.shop.welcome.store.ConstantValues;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdViewActivity extends AppCompatActivity {
    private TextView countTimerText;
    private ProgressBar adProgressBar;
    private WebView webView;
    private Button adSubmit;
    /**
     * Read once from the launching intent in onCreate; submitAd sends workId and money unchanged.
     */
    String url,money,workId;
    private AppSessionManager appSessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_view);
        appSessionManager=new AppSessionManager(this);
        countTimerText=findViewById(R.id.countTimerText);
        adProgressBar=findViewById(R.id.adProgressBar);
        webView=findViewById(R.id.webView);
        adSubmit=findViewById(R.id.adSubmit);
        url=getIntent().getStringExtra("url");
        workId=getIntent().getStringExtra("workId");
        money=getIntent().getStringExtra("money");

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app, and JavaScript is enabled before loading so the page's scripts run.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
         // Five-second countdown that ticks once a second. While it runs, the progress bar and
         // counter are shown and the submit button stays gone, so a submission is only possible
         // after onFinish reveals the button.
         new CountDownTimer(5000, 1000) {

            public void onTick(long millisUntilFinished) {
                adProgressBar.setVisibility(View.VISIBLE);
                countTimerText.setVisibility(View.VISIBLE);
                adSubmit.setVisibility(View.GONE);
                // Integer division truncates, so 3400 ms left shows 3.
                countTimerText.setText("seconds remaining: " + millisUntilFinished / 1000);
            }

            public void onFinish() {
                adProgressBar.setVisibility(View.GONE);
                countTimerText.setVisibility(View.GONE);
                adSubmit.setVisibility(View.VISIBLE);
            }
        }.start();
         adSubmit.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 submitAd();
             }
         });
    }
    private void submitAd()
    {
        // With no logged-in session the click does nothing: no request is sent and no message is
        // shown.
        if(appSessionManager.isLoggedIn())
        {
            // The dialog is not cancelable, so it blocks the screen until one of the callbacks
            // below dismisses it.
            final MaterialDialog progressDialog=new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true,0)
                    .cancelable(false)
                    .show();
            APIService mApiService= ApiUtils.getApiService(ConstantValues.URL);
            mApiService.submitAd(appSessionManager.getUserDetails().get("userid"),workId,money)
                    .enqueue(new Callback<AdModel>() {
                        @Override
                        public void onResponse(Call<AdModel> call, Response<AdModel> response) {
                            if(response.isSuccessful())
                            {
                                // An error code of 0 means accepted, and the screen closes; any
                                // other code shows the server's error report and keeps the screen
                                // open for another try.
                                if(response.body().getError() == 0){
                                    Toast.makeText(AdViewActivity.this, "Submitted!", Toast.LENGTH_SHORT).show();
                                    finish();
                                }else {
                                    Toast.makeText(AdViewActivity.this, ""+response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                                }
                            }else{
                                Toast.makeText(AdViewActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                            }
                            // Dismissed after every branch of the HTTP response, so the dialog
                            // never stays up once a reply arrives.
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<AdModel> call, Throwable t) {
                            progressDialog.dismiss();
                            Toast.makeText(AdViewActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }
}
