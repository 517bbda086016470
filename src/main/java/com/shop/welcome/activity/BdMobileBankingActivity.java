/*
 * Lets a signed-in user send money from their wallet to a mobile banking account in the country
 * passed in the intent. Setup fetches the user's wallet balance, amount limits and permission. The
 * send button checks the form against these values, asks the server for a rate, shows the total
 * cost in a confirmation popup, and submits the transfer only on confirm, opening
 * MobileBankingActivity on success. The operator code picked in the spinner, the progress dialog
 * and the latest call are shared across these steps. Each new request replaces the stored call
 * that onDestroy cancels.
 */
package com.shop.welcome.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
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
import com.shop.welcome.adapter.PaymentMethodAdapter;
import com.shop.welcome.helpers.CheckInternetConnection;
import com.shop.welcome.model.PaymentMethod;
import com.shop.welcome.model.TopupRateModel;
import com.shop.welcome.model.TopupUserInfo;
import com.shop.welcome.store.AppSessionManager;
import com.shop.welcome.store.ConstantValues;

import java.text.DecimalFormat;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BdMobileBankingActivity extends AppCompatActivity {
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    EditText receiverName,accountNumber,amountEt,passwordBd;
    Button qButtonSend;
    /**
     * Filled from the info response in loadTopupInfo. Until it arrives they stay 0, which makes
     * bdMobileBankSend reject any amount above 0 as over the maximum. A permission of 0 lets
     * submitTopup send.
     */
    private int maxAmount,minAmount,permission;
    private TextView totalBalance;
    /**
     * Wallet balance. It stays null if the info call has not returned a wallet, and
     * bdMobileBankSend treats null as insufficient balance.
     */
    private Double totalAmount;
    /**
     * operator defaults to the bKash entry's code and is replaced by the spinner's selection;
     * countryCode comes from the intent and goes into both the rate request and the submit
     * request.
     */
    private String operator="6", country, countryCode;
    Spinner spinner;
    ArrayList<PaymentMethod> paymentMethods;
    PaymentMethodAdapter paymentMethodAdapter;
    /** The dialog and call of the request in progress; a screen closed (or turned) drops them in onDestroy. */
    private MaterialDialog progressDialog;
    private Call<?> call;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bd_mobile_banking);
        appSessionManager=new AppSessionManager(this);
        checkInternetConnection=new CheckInternetConnection();
        country=getIntent().getStringExtra("country");
        countryCode=getIntent().getStringExtra("countryCode");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //coloring the status bar
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar myToolbar = findViewById(R.id.bDBankingToolbar);
        setSupportActionBar(myToolbar);
        //setup the title of the action bar
        getSupportActionBar().setTitle(country+" Mobile Banking");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        findViewDeclare();
        initList();
        customSpinner();
        loadTopupInfo();

    }
    @Override
    protected void onDestroy() {
        // loadTopupInfo sets call during onCreate, and each later request replaces it, so it holds
        // the most recent request here. Cancelling it first routes that request to onFailure,
        // whose isCanceled check returns before it touches the dialog or shows a toast on a closed
        // screen.
        call.cancel();
        progressDialog.dismiss();
        super.onDestroy();
    }
    private void findViewDeclare(){
        receiverName=findViewById(R.id.receiver_name_another);
        accountNumber=findViewById(R.id.account_name_another);
        amountEt=findViewById(R.id.amount_another);
        qButtonSend=findViewById(R.id.send_another);
        spinner=findViewById(R.id.payment_method_spinner);
        totalBalance=findViewById(R.id.totalBalanceBd);
        passwordBd=findViewById(R.id.passwordBd);
    }
    private void initList() {
        paymentMethods = new ArrayList<>();
        // Position 0 is a placeholder with an empty operator code, and bdMobileBankSend refuses to
        // proceed while it is selected. The third argument of each entry is the operator code sent
        // to the server.
        paymentMethods.add(new PaymentMethod("Select Method", R.drawable.ic_bank, ""));
        paymentMethods.add(new PaymentMethod("bKash", R.drawable.bkash, "6"));
        paymentMethods.add(new PaymentMethod("Rocket", R.drawable.rocket, "7"));
        paymentMethods.add(new PaymentMethod("Nogod", R.drawable.nogod, "8"));
        paymentMethods.add(new PaymentMethod("Ucash", R.drawable.ucash, "83"));
        paymentMethods.add(new PaymentMethod("SureCash", R.drawable.ic_surecash, "79"));
    }
    private void customSpinner() {
        paymentMethodAdapter = new PaymentMethodAdapter(this, paymentMethods);
        spinner.setAdapter(paymentMethodAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                PaymentMethod clickedItem = (PaymentMethod) parent.getItemAtPosition(position);
                // Every selection, the placeholder included, overwrites operator, which
                // getTopupRate and submitTopup read when they build their requests.
                operator=clickedItem.getOperator();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void loadTopupInfo(){
        progressDialog=new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true,0)
                .cancelable(false)
                .show();
        APIService mApiService= ApiUtils.getApiService(ConstantValues.URL);
        Log.d("useraid",""+appSessionManager.getUserDetails().get("userid"));
        // The request is kept in call so that onDestroy can cancel it if the screen closes while
        // loading.
        Call<TopupUserInfo> infoCall=mApiService.getTopupInfo2(appSessionManager.getUserDetails().get("userid"),"3");
        call=infoCall;
        infoCall.enqueue(new Callback<TopupUserInfo>() {
            @Override
            public void onResponse(Call<TopupUserInfo> call, Response<TopupUserInfo> response) {
                if(response.isSuccessful()) {
                    if (response.body().getError() == 0) {
                        // Only a non-null wallet replaces totalAmount; the label below still
                        // prints whatever value was returned.
                        if(response.body().getWallet()!=null){
                            totalAmount=response.body().getWallet();
                        }
                        totalBalance.setText("(Your current balance: "+response.body().getWallet()+")");
                        maxAmount=response.body().getMaximum();
                        minAmount=response.body().getMinimum();
                        permission=response.body().getPermission();
                    } else {
                        Toast.makeText(BdMobileBankingActivity.this, ""+response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                    }
                }else{
                    int statusCode  = response.code();
                    Log.e("FCM_SERVICE", statusCode + ". token send fail");
                }
                // Dismissed on every outcome of a reply, including the non-2xx case, which only
                // logs the status code.
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<TopupUserInfo> call, Throwable t) {
                // A call cancelled by onDestroy lands here; returning early skips the dialog and
                // the toast for a screen that is going away.
                if (call.isCanceled()) return;
                progressDialog.dismiss();
                Toast.makeText(BdMobileBankingActivity.this, "Something went wrong2!", Toast.LENGTH_SHORT).show();
                Log.e("FCM_SERVICE ", ""+t.getMessage());
            }
        });
    }

    /**
     * Takes a View so it can be bound as a click handler. The checks run in a fixed order, and the
     * first failure stops the rest: unparsable amount, empty amount, empty password, above
     * maximum, below minimum, missing or insufficient balance, placeholder method. For example,
     * with max 5000, min 50, balance 1000.0 and amount 2000, the max and min checks pass but the
     * balance check shows the not-enough-balance toast.
     */
    public void bdMobileBankSend(View view) {
        int amount = 0;
        if(!TextUtils.isEmpty(amountEt.getText().toString())){
            // Parsing only runs for non-empty text; empty input leaves amount at 0 and is caught
            // by the first check below. Input like 12.5, or a value past the int range, throws and
            // stops here.
            try {
                amount=Integer.parseInt(amountEt.getText().toString());
            } catch (NumberFormatException e) {
                amountEt.setError("Invalid amount!");
                return;
            }
        }
        String passwordBd=this.passwordBd.getText().toString();
        if(TextUtils.isEmpty(amountEt.getText().toString())){
            amountEt.setError("Enter your amount!");
        }else if(TextUtils.isEmpty(passwordBd)){
            this.passwordBd.setError("Enter your password!");
        }else if (amount > maxAmount) {
            amountEt.setError("Max amount "+maxAmount);
        } else if (amount < minAmount) {
            amountEt.setError("Min amount "+minAmount);
        } else if (totalAmount == null || amount > totalAmount) {
            Toast.makeText(this, "You have not enough balance!", Toast.LENGTH_SHORT).show();
        } else if(spinner.getSelectedItemPosition() == 0){
            Toast.makeText(this, "Select a method!", Toast.LENGTH_SHORT).show();
        } else{
            // The account number text is passed as the number; the receiver name is read later, in
            // submitTopup.
            getTopupRate(amount,accountNumber.getText().toString(),passwordBd);
        }
    }
    private void getTopupRate(int amount,String number,String password){
        // Without a connection nothing happens and no message is shown.
        if(checkInternetConnection.isInternetAvailable(this)) {
            progressDialog=new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true,0)
                    .cancelable(false)
                    .show();
            APIService mApiService= ApiUtils.getApiService(ConstantValues.URL);
            // Asks for the rate of the chosen operator in countryCode for this amount. The call
            // replaces the stored one, so onDestroy cancels this request instead.
            Call<TopupRateModel> rateCall=mApiService.getLoadRate(appSessionManager.getUserDetails().get("userid"),countryCode,operator,String.valueOf(amount));
            call=rateCall;
            rateCall.enqueue(new Callback<TopupRateModel>() {
                @Override
                public void onResponse(Call<TopupRateModel> call, Response<TopupRateModel> response) {
                    if(response.isSuccessful()){
                        int errCount=response.body().getError();
                        if(errCount==0){
                            double commission=response.body().getCommission();
                            double rate=Double.parseDouble(response.body().getRate());
                            // amount is divided by the parsed rate in double arithmetic and the
                            // commission is added: amount 1000, rate "100" and commission 5 give
                            // 10 + 5 = 15.0. The result is narrowed to float before it is shown.
                            float finalAmount= (float) (amount/rate+commission);
                            DecimalFormat del=new DecimalFormat("#.##");
                            popupForTopup(finalAmount,commission,number,password,amount);
                        }else{
                            Toast.makeText(BdMobileBankingActivity.this, "Error! "+response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        Log.e("WON_TRANSFER", "Error :"+response.code());
                        Toast.makeText(BdMobileBankingActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                    }
                    progressDialog.dismiss();
                }

                @Override
                public void onFailure(Call<TopupRateModel> call, Throwable t) {
                    if (call.isCanceled()) return;
                    progressDialog.dismiss();
                    Log.d("flaxiload", "onFailure: "+t.getMessage());
                    Toast.makeText(BdMobileBankingActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
    /**
     * Builds a cancelable dialog from the popup layout that shows the total cost and the charge.
     * Confirm submits with the original whole amount rather than finalAmount and then closes;
     * cancel only closes, so nothing is sent.
     */
    private void popupForTopup(double finalAmount,double commission,String number,String password,int amount){
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        final AlertDialog popupTopup=builder.create();
        View view=getLayoutInflater().inflate(R.layout.popup_layout_topup,null);
        TextView rateTxt=view.findViewById(R.id.rateTxt);
        Button cancelTopup=view.findViewById(R.id.cancelTopup);
        Button cofirmTopup=view.findViewById(R.id.cofirmTopup);
        rateTxt.setText(finalAmount+" ৳ will deduct from your account with "+commission+" ৳ charge!");
        cofirmTopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        popupTopup.setView(view);
        popupTopup.show();
        // Clears the dialog window's background, so only the inflated layout's own drawing shows.
        popupTopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    private void submitTopup(String number,String password,String amount){
        if(checkInternetConnection.isInternetAvailable(this)) {
            // permission comes from loadTopupInfo. Only 0 lets the transfer go out; any other
            // value shows a refusal toast.
            if(permission==0) {
                progressDialog = new MaterialDialog.Builder(this)
                        .title(getResources().getString(R.string.loading))
                        .content(getResources().getString(R.string.pleaseWait))
                        .progress(true, 0)
                        .cancelable(false)
                        .show();

                APIService mApiService = ApiUtils.getApiService(ConstantValues.URL);
                // Sends the user id, receiver name, password, number, amount, operator, the
                // account number field and countryCode, with the remaining fields left empty. The
                // number and the account field both come from the same EditText.
                Call<JsonObject> submitCall = mApiService.submitBankingOtherCountry(appSessionManager.getUserDetails().get("userid"),receiverName.getText().toString(),"","",password,number,
                        amount,"",operator,accountNumber.getText().toString(),countryCode);
                call = submitCall;
                submitCall.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.isSuccessful()) {
                            // The reply is read as raw JSON. The integer error field is 0 on
                            // success, and the error_report string is shown as the message in both
                            // cases.
                            int errCount = response.body().get("error").getAsInt();
                            if (errCount == 0) {
                                    Toast.makeText(BdMobileBankingActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                                    // After success the user is moved to MobileBankingActivity and
                                    // this screen is finished, so back does not return to the
                                    // filled form.
                                    startActivity(new Intent(BdMobileBankingActivity.this, MobileBankingActivity.class));
                                    finish();

                            } else {
                                Toast.makeText(BdMobileBankingActivity.this, "Error! "+response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.e("WON_TRANSFER", "Error :" + response.code());
                            Toast.makeText(BdMobileBankingActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                        }
                        progressDialog.dismiss();
                    }
                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        if (call.isCanceled()) return;
                        progressDialog.dismiss();
                        Log.d("flaxiload", "onFailure: " + t.getMessage());
                        Toast.makeText(BdMobileBankingActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
            }else{
                Toast.makeText(this, "You have not permission to recharge!", Toast.LENGTH_LONG).show();
            }
        }
    }
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
