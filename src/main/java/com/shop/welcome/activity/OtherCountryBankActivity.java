/*
 * Runs the screen for sending money to a bank account in another country: it loads the user's
 * wallet balance and amount limits, checks the typed amount, asks the server for a rate, shows the
 * cost in a confirmation popup, and then submits the transfer. On a click, control runs through
 * findViewDeclaring's listener, then getTopupRate, then popupForTopup, then submitTopup. Each
 * step's callback starts the next one. The fields totalAmount, maxAmount, minAmount and permission
 * are filled by loadTopupInfo's response and read by the click checks and by submitTopup. Each
 * request replaces the shared dialog and call fields, so onDestroy only reaches the latest one.
 */
package com.shop.welcome.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.R;
import com.shop.welcome.helpers.CheckInternetConnection;
import com.shop.welcome.model.TopupRateModel;
import com.shop.welcome.model.TopupUserInfo;
import com.shop.welcome.store.AppSessionManager;
import com.shop.welcome.store.ConstantValues;

import java.text.DecimalFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtherCountryBankActivity extends AppCompatActivity {
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    private String country;
    private String countryCode;
    EditText receiverName, mobileNumber, bankName, branchName, accountNumber,amountEt,passwordOtherEt;
    Button buttonSend;
    private TextView totalBalance;
    /**
     * Stays null until an info response carries a non-null wallet, and the click handler treats
     * null as not enough balance.
     */
    private Double totalAmount;
    /**
     * maxAmount, minAmount and permission come from the info response and hold the int default 0
     * until it arrives, so before then any positive amount fails the max check with "Max amount
     * 0".
     */
    private int maxAmount;
    private int minAmount;
    private int permission;
    /** The dialog and call of the request in progress; a screen closed (or turned) drops them in onDestroy. */
    private MaterialDialog dialog;
    private Call<?> call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_country_bank);

        appSessionManager=new AppSessionManager(this);
        checkInternetConnection=new CheckInternetConnection();

        // Both extras come from the starting Intent: country only feeds the toolbar title, while
        // countryCode is sent with the rate and submit requests.
        country=getIntent().getStringExtra("country");
        countryCode=getIntent().getStringExtra("countryCode");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar myToolbar = findViewById(R.id.bankingToolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setTitle(country + " Mobile Banking");
        if (getSupportActionBar() != null) {
            // add back arrow to toolbar
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

        }

        // Views must be bound before loadTopupInfo starts, because its response writes into
        // totalBalance.
        findViewDeclaring();
        loadTopupInfo();
    }

    @Override
    protected void onDestroy() {
        // Cancelling makes the pending callback reach onFailure with isCanceled() true, and every
        // onFailure here returns early in that case, so no toast or dialog call follows a closed
        // screen.
        call.cancel();
        dialog.dismiss();
        super.onDestroy();
    }
    private void findViewDeclaring(){
        receiverName =findViewById(R.id.receiver_name);
        mobileNumber =findViewById(R.id.mobile_number);
        bankName =findViewById(R.id.bank_name);
        branchName=findViewById(R.id.branch_name);
        accountNumber =findViewById(R.id.account_name);
        amountEt=findViewById(R.id.amount);
        buttonSend=findViewById(R.id.send);
        totalBalance=findViewById(R.id.totalBalance);
        passwordOtherEt=findViewById(R.id.passwordOther);

        buttonSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int amount=0;
                // An empty field leaves amount at 0, and the check below reports it. Text that is
                // not a whole number within int range is refused here.
                if (! TextUtils.isEmpty(amountEt.getText().toString())){
                    try {
                        amount=Integer.parseInt(amountEt.getText().toString());
                    } catch (NumberFormatException e) {
                        amountEt.setError("Invalid amount!");
                        return;
                    }
                }
                String password=passwordOtherEt.getText().toString();

                // The checks run in order and only the first failure is reported: with min 100,
                // max 5000, wallet 300 and amount 400, the max and min checks pass and the balance
                // toast is shown.
                if (TextUtils.isEmpty(amountEt.getText().toString())) {
                    amountEt.setError("Enter your amount!");
                } else if (TextUtils.isEmpty(password)){
                    passwordOtherEt.setError("Enter your password!");
                }else if(amount > maxAmount){
                    amountEt.setError("Max amount "+maxAmount);
                } else if( amount < minAmount){
                    amountEt.setError("Min amount "+minAmount);
                }else if(totalAmount == null || amount > totalAmount){
                    Toast.makeText(OtherCountryBankActivity.this, "You have not enough balance!", Toast.LENGTH_SHORT).show();
                } else {
                    // The mobile number and password are carried through the rate and popup steps
                    // unchanged until submitTopup sends them.
                    getTopupRate(amount,mobileNumber.getText().toString(),password);
                }
            }
        });


    }
    private void loadTopupInfo(){
        dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        APIService mApiService = ApiUtils.getApiService(ConstantValues.URL);
        Log.d("useraid","" + appSessionManager.getUserDetails().get("userid"));

        // The user id is read from the session store; the result is stored in call only so
        // onDestroy can cancel it.
        Call<TopupUserInfo> infoCall = mApiService.getTopupInfo2(appSessionManager.getUserDetails().get("userid"), "3");
        call = infoCall;
        infoCall.enqueue(new Callback<TopupUserInfo>() {
                    @Override
                    public void onResponse(Call<TopupUserInfo> call, Response<TopupUserInfo> response) {
                        // Only a 2xx reply is read, and within it an error value of 0 is the sole
                        // case that fills the balance and limits.
                        if (response.isSuccessful()) {
                            if (response.body().getError()==0){
                                if (response.body().getWallet() !=null){
                                    totalAmount=response.body().getWallet();

                                }
                                totalBalance.setText("(Your current balance: "+response.body().getWallet()+")");
                                maxAmount=response.body().getMaximum();
                                minAmount=response.body().getMinimum();
                                permission=response.body().getPermission();
                            }else {
                                Toast.makeText(OtherCountryBankActivity.this, ""+response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            int statusCode = response.code();
                            Log.e("FCM_SERVICE", statusCode + ". token send fail");
                        }
                        // The loading dialog is closed after every kind of reply, while onFailure
                        // closes it only when the call was not cancelled.
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<TopupUserInfo> call, Throwable t) {
                        if (call.isCanceled()) return;
                        dialog.dismiss();
                        Toast.makeText(OtherCountryBankActivity.this, "Something went wrong2!", Toast.LENGTH_SHORT).show();

                        Log.e("FCM_SERVICE ", "" + t.getMessage());

                    }
                });
    }
    private  void getTopupRate(final int amount, final String number, final String password){
        // When the connection check returns false, nothing happens: no dialog, request or message.
        if (checkInternetConnection.isInternetAvailable(this)) {

            dialog = new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            APIService mApiService = ApiUtils.getApiService(ConstantValues.URL);

            // The amount is sent as its decimal string, and the third argument is always an empty
            // string here.
            Call<TopupRateModel> rateCall = mApiService.getLoadRate(appSessionManager.getUserDetails().get("userid"),countryCode,
                            "",String.valueOf(amount));
            call = rateCall;
            rateCall.enqueue(new Callback<TopupRateModel>() {
                        @Override
                        public void onResponse(Call<TopupRateModel> call, Response<TopupRateModel> response) {
                            if (response.isSuccessful()) {
                                int errCount = response.body().getError();
                                if (errCount == 0) {
                                    double commission = response.body().getCommission();
                                    // The rate arrives as text and is parsed here, so text that is
                                    // not a number throws NumberFormatException inside the
                                    // callback.
                                    double rate = Double.parseDouble(response.body().getRate());
                                    // amount is divided by a double, so the division is floating
                                    // point: amount 1000, rate "80" and commission 5 give 1000 /
                                    // 80 + 5 = 17.5.
                                    float finalAmount = (float) (amount / rate + commission);
                                    new DecimalFormat("#.##");

                                    // finalAmount is only shown in the popup; the request that
                                    // follows sends the original whole amount.
                                    popupForTopup(finalAmount,commission,number,password,amount);

                                } else {
                                    Toast.makeText(OtherCountryBankActivity.this, "Error! " + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();

                                }
                            } else {
                                Log.e("WON_TRANSFER", "Error :" + response.code());
                                Toast.makeText(OtherCountryBankActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                            }
                            dialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<TopupRateModel> call, Throwable t) {
                            if (call.isCanceled()) return;
                            dialog.dismiss();
                            Log.d("flaxiload", "onFailure: " + t.getMessage());
                            Toast.makeText(OtherCountryBankActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });

        }
    }

    private void popupForTopup(double finalAmount,double commission,String number,String password,int amount) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog is created empty, and the inflated view is attached with setView just before
        // show.
        final AlertDialog popupTopup= builder.create();
        LayoutInflater layoutInflater = getLayoutInflater();
        View customView = layoutInflater.inflate(R.layout.popup_layout_topup, null);
        TextView rateTxt = customView.findViewById(R.id.rateTxt);
        Button cancelTopup = customView.findViewById(R.id.cancelTopup);
        Button cofirmTopup = customView.findViewById(R.id.cofirmTopup);

        // Both numbers are printed without rounding, so 17.5 and 5.0 appear exactly as computed.
        rateTxt.setText(finalAmount +" \u09f3 will deduct from your account with "+commission +" \u221a charge!");

        cofirmTopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed amount is sent as a string, not the computed finalAmount, and the
                // popup closes right after the request is queued.
                submitTopup(number,password,String.valueOf(amount));
                popupTopup.dismiss();
            }
        });
        cancelTopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupTopup.dismiss();
            }
        });


        popupTopup.setCancelable(true);
        popupTopup.setView(customView);
        popupTopup.show();
        // The transparent window background lets only the inflated layout's own background show
        // around the popup.
        popupTopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    private void submitTopup(final String number, final String password, final String amount) {
        if (checkInternetConnection.isInternetAvailable(this)) {
            // Only a permission value of 0 from the info response allows the transfer, and any
            // other value shows the refusal toast instead.
            if (permission==0){
                dialog = new MaterialDialog.Builder(this)
                        .title(getResources().getString(R.string.loading))
                        .content(getResources().getString(R.string.pleaseWait))
                        .progress(true, 0)
                        .cancelable(false)
                        .show();

                APIService mApiService = ApiUtils.getApiService(ConstantValues.URL);

                // The arguments go in the order the service method declares them, with two empty
                // strings between the amount and the account number.
                Call<JsonObject> submitCall = mApiService.submitBankingOtherCountry(
                                appSessionManager.getUserDetails().get("userid"),
                                receiverName.getText().toString(),
                                bankName.getText().toString(),
                                branchName.getText().toString(),
                                password,
                                number,
                                amount,"","",accountNumber.getText().toString(),
                                countryCode);
                call = submitCall;
                submitCall.enqueue(new Callback<JsonObject>() {
                            @Override
                            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                if (response.isSuccessful()) {
                                    // The reply is read as raw JSON, so the "error" and
                                    // "error_report" keys are looked up by name instead of through
                                    // a model class.
                                    int errCount = response.body().get("error").getAsInt();
                                    if (errCount == 0) {
                                        Toast.makeText(OtherCountryBankActivity.this, "" + response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                                        // After success the banking screen is opened, and finish
                                        // removes this form so Back does not return to it.
                                        startActivity(new Intent(OtherCountryBankActivity.this,MobileBankingActivity.class));
                                        finish();

                                    } else {
                                        Toast.makeText(OtherCountryBankActivity.this, "Error! " + response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                                    }


                                } else {
                                    Log.e("WON_TRANSFER", "Error :" + response.code());
                                    Toast.makeText(OtherCountryBankActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                                }
                                // As with the other requests, the dialog closes on every HTTP
                                // reply, whether it succeeded or not.
                                dialog.dismiss();
                            }

                            @Override
                            public void onFailure(Call<JsonObject> call, Throwable t) {
                                if (call.isCanceled()) return;
                                dialog.dismiss();
                                Log.d("flaxiload", "onFailure: " + t.getMessage());
                                Toast.makeText(OtherCountryBankActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();

                            }
                        });
            }else {

                Toast.makeText(this, "You have not permission to recharge!", Toast.LENGTH_LONG).show();
            }

        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts like the system Back button, and returning true marks the
        // navigation as handled.
        onBackPressed();
        return true;
    }
}
