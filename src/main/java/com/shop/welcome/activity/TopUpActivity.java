/*
 * Runs a mobile top-up for the country passed in the intent extras. onCreate sets the currency
 * sign and dialing code, then loadTopupInfo fetches the wallet, limit, amount bounds and
 * permission that topUpSubmit and submitTopup check later. A text watcher derives the operator
 * code from the first three digits of the number, which the contact picker can also fill.
 * Submitting validates the form, fetches a rate, and shows a confirm popup with the computed
 * deduction; confirming sends the top-up. Each request replaces the shared dialog and call fields,
 * so onDestroy cancels only the newest one.
 */
package com.shop.welcome.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.R;
import com.shop.welcome.helpers.CheckInternetConnection;
import com.shop.welcome.model.TopupRateModel;
import com.shop.welcome.model.TopupUserInfo;
import com.shop.welcome.store.AppSessionManager;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;

public class TopUpActivity extends AppCompatActivity {

    /**
     * Supplies the signed-in user's details; its "userid" entry goes with the info, rate and
     * submit requests alike.
     */
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    /**
     * The three topup* labels act as one single-choice selector, restyled by prePaid, postPaid and
     * skitto.
     */
    private TextView mobileOperator,currencySign,phoneCode, totalBalance, totalLimit, topupPrepaid, topupPostpaid,topupSkitto;
    private EditText mobileNumber,amountEt,passwordEt;
    /**
     * operator holds the code set by setOperatorName ("1" to "5", or "" when the prefix is
     * unknown) and is sent with the rate and submit requests; country titles the toolbar, and
     * countryCode picks the currency sign and is sent with both requests.
     */
    private String operator,country,countryCode;
    /**
     * Filled from the info response. Until it arrives, or if it reports an error, all three stay
     * 0, so any positive amount fails the max check in topUpSubmit.
     */
    private int maxAmount,minAmount, permission;
    /**
     * type 0 means no kind is chosen yet and blocks submitting; 1, 2 and 3 come from prePaid,
     * postPaid and skitto. amount is reset to 0 on every submit.
     */
    private int type = 0,amount = 0;
    /** The dialog and call of the request in progress; a screen closed (or turned) drops them in onDestroy. */
    private MaterialDialog dialog;
    private Call<?> call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_up);

        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();

        // countryCode must be present, because setCurrencySign calls equals on it.
        country = getIntent().getStringExtra("country");
        countryCode= getIntent().getStringExtra("countryCode");

        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar myToolbar = findViewById(R.id.toolbar_TopUp);
        setSupportActionBar(myToolbar);

        getSupportActionBar().setTitle(country);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        mobileNumber = findViewById(R.id.mobile_numberEt);
        mobileOperator =  findViewById(R.id.mobile_operator);
        totalLimit =  findViewById(R.id.totalLimit);
        totalBalance = findViewById(R.id.totalBalance);
        amountEt = findViewById(R.id.topup_amountEt);
        passwordEt = findViewById(R.id.topup_pin);
        topupPrepaid = findViewById(R.id.topupPrepaid);
        topupPostpaid = findViewById(R.id.topupPostpaid);
        topupSkitto = findViewById(R.id.topupSkitto);
        currencySign =  findViewById(R.id.currencySign);
        phoneCode =  findViewById(R.id.phoneCode);

        setCurrencySign(countryCode);

        // Starts the info request, which keeps a non-cancelable progress dialog up until a
        // response or failure arrives.
        loadTopupInfo();

        mobileNumber.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable mEdit) {
                String text = mEdit.toString();
                // Fewer than three characters can't match any prefix, so the operator is cleared
                // at once; for example, deleting back to "01" empties the label.
                if (text.length()>2) {
                    setOperatorName(text);
                }else{
                    mobileOperator.setText("");
                    operator = "";
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling makes the pending callback reach onFailure with isCanceled true, where it
        // returns without touching the dialog, which is dismissed here instead.
        call.cancel();
        dialog.dismiss();
        super.onDestroy();
    }

    /**
     * Codes other than the eight listed leave both labels with their layout text.
     */
    private void setCurrencySign(String countryCode) {
        if(countryCode.equals("MY")){
            currencySign.setText("RM");
            phoneCode.setText("+60");
        }else if(countryCode.equals("BD")){
            currencySign.setText("৳");
            phoneCode.setText("+88");
        }else if(countryCode.equals("PK")){
            currencySign.setText("Rs");
            phoneCode.setText("+92");
        }else if(countryCode.equals("IN")){
            currencySign.setText("Rs");
            phoneCode.setText("+91");
        }else if(countryCode.equals("ID")){
            currencySign.setText("Rp");
            phoneCode.setText("+62");
        }else if(countryCode.equals("PH")){
            currencySign.setText("₱");
            phoneCode.setText("+63");
        }else if(countryCode.equals("NP")){
            currencySign.setText("रू");
            phoneCode.setText("+977");
        }else if(countryCode.equals("MM")){
            currencySign.setText("K");
            phoneCode.setText("+95");
        }
    }

    /**
     * Matches only the first three digits against known prefixes and sets the label and the
     * operator value sent with rate and submit requests. An unknown prefix clears both.
     */
    private void setOperatorName(String text) {

        // The watcher only passes three or more characters, so after this cut text is exactly
        // three long; for example, "01712" becomes "017".
        if(text.length()>3){
            text= text.substring(0,Math.min(text.length(),3));
        }

        if(text.equals("015")){
            mobileOperator.setText("TeleTalk");
            operator= "5";
        }else if(text.equals("017") || text.equals("013")){
            mobileOperator.setText("Grameenphone");
            operator= "1";
        }else if(text.equals("019") || text.equals("014")){
            mobileOperator.setText("Banglalink");
            operator= "3";
        }else if(text.equals("018")){
            mobileOperator.setText("Robi");
            operator= "2";
        }else if(text.equals("016")){
            mobileOperator.setText("Airtel");
            operator= "4";
        }else{
            mobileOperator.setText("");
            operator = "";
        }

    }



    // Mobile number from phone Book
    private static final int PICK_CONTACT=1;
    private String cNumber;

    /**
     * Handles the contact picked through getMobileNumber. It reads the contact's id and phone
     * flag, takes the first phone row of that contact, keeps only its digits and puts them in the
     * number field, which fires the operator watcher.
     */
    public void onActivityResult(int reqCode, int resultCode, Intent data)	{
        super.onActivityResult(reqCode, resultCode, data);

        switch (reqCode) {
            case (PICK_CONTACT):
                if (resultCode == Activity.RESULT_OK) {
                    Uri contactData = data.getData();
                    // managedQuery ties this cursor to the activity's lifecycle, so it isn't
                    // closed here, unlike phones below.
                    Cursor c = managedQuery(contactData, null, null, null, null);
                    if (c.moveToFirst()) {
                        String id = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                        String hasPhone= c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));

                        // HAS_PHONE_NUMBER is "1" when at least one number is stored; otherwise
                        // the number field is left as it was.
                        if(hasPhone.equalsIgnoreCase("1")) {
                            Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                            // When the contact has several numbers, only the first row is used.
                            phones.moveToFirst();

                            cNumber = phones.getString(phones.getColumnIndex("data1"));
                            phones.close();
                            // Keeps digits only; for example, "+880 1712-345678" becomes
                            // "8801712345678" (13 digits), which the cut below turns into
                            // "01712345678".
                            cNumber = cNumber.replaceAll("\\D+","");

                            // keep only the last 11 digits (drops country prefix)
                            if(cNumber.length()>11){
                                cNumber = cNumber.substring(cNumber.length()-11);
                            }

                            mobileNumber.setText(cNumber);
                        }
                        String name = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    }
                }
                break;
        }
    }

    /**
     * Called from the layout; the picked contact comes back in onActivityResult under
     * PICK_CONTACT.
     */
    public void getMobileNumber(View view) {
        Intent intent=new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, PICK_CONTACT);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Back always finishes this screen. Other keys return false without calling super, so this
     * handler doesn't consume them.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }

    /**
     * Fetches the user's top-up settings. When error is 0, it fills the balance and limit labels
     * and sets maxAmount, minAmount and permission; a nonzero error shows the server's report
     * instead.
     */
    private void loadTopupInfo() {

        dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        final APIService mApiService = ApiUtils.getApiService("https://topup-service.example/private/");

        Log.d("useraid","" + appSessionManager.getUserDetails().get("userid"));
        Call<TopupUserInfo> infoCall = mApiService.getTopupInfo(appSessionManager.getUserDetails().get("userid"),"1");
        // Stored so that onDestroy can cancel it if the screen closes before the reply.
        call = infoCall;
        infoCall.enqueue(new Callback<TopupUserInfo>() {

            @Override
            public void onResponse(Call<TopupUserInfo> call, retrofit2.Response<TopupUserInfo> response) {
                if (response.isSuccessful()) {
                    // error 0 marks success; any other value carries a report to show.
                    if(response.body().getError()==0){
                        totalBalance.setText("(Your current balance: "+response.body().getWallet()+")");
                        totalLimit.setText("Your total limit is "+response.body().getLimit());
                        maxAmount = response.body().getMaximum();
                        minAmount = response.body().getMinimum();

                        permission=response.body().getPermission();

                    }else{
                        Toast.makeText(TopUpActivity.this, response.body().getErrorReport()+"", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    int statusCode = response.code();
                    Log.e("FCM_SERVICE", statusCode + ". token send fail");
                }
                // Runs for success and error replies alike, so the spinner closes once any
                // response arrives.
                dialog.dismiss();
            }
            @Override
            public void onFailure(Call<TopupUserInfo> call, Throwable t) {
                // Cancellation from onDestroy lands here; returning early skips the dismiss and
                // toast for a screen already closing.
                if (call.isCanceled()) return;
                dialog.dismiss();
                Toast.makeText(TopUpActivity.this, "Something went wrong2!", Toast.LENGTH_SHORT).show();
                Log.e("FCM_SERVICE ", "" + t.getMessage());
            }
        });
    }

    /**
     * Called from the layout. The checks run in the order number, max, min, password, type, and
     * only the first failure is shown; for example, with maxAmount 1000 and minAmount 10, an
     * amount of 5 gives "Min amount 10" even when the password is empty too.
     */
    public void topUpSubmit(View view){
        String number= mobileNumber.getText().toString();
        String password = passwordEt.getText().toString();

        amount = 0;
        // An empty amount stays 0 and is judged by the min and max checks. A non-numeric value, or
        // one beyond int range, stops with an error at once.
        if(amountEt.getText().toString().length()>0){
            try {
                amount = Integer.parseInt(amountEt.getText().toString());
            } catch (NumberFormatException e) {
                amountEt.setError("Invalid Amount");
                return;
            }
        }

        if(TextUtils.isEmpty(number)){
            mobileNumber.setError("Invalid Number");
        }
        else if(amount > maxAmount){
            amountEt.setError("Max amount "+maxAmount);
        }
        else if(amount < minAmount){
            amountEt.setError("Min amount "+minAmount);
        }
        else if(TextUtils.isEmpty(password)){
            passwordEt.setError("Invalid Password");
        }else if(type == 0){
            Toast.makeText(this, "Select type of operator!", Toast.LENGTH_SHORT).show();
        }else{
            getTopupRate(amount,number,password);
        }
    }

    /**
     * Asks the server what the entered amount costs. If no connection is reported, nothing is sent
     * and no message appears. When error is 0, the deduction is the amount divided by the rate,
     * minus the commission, rounded to two places; it goes to popupForTopup together with the
     * original inputs.
     */
    private void getTopupRate(final int amount, final String number, final String password) {

        if(checkInternetConnection.isInternetAvailable(this)){
            dialog = new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            final APIService mApiService = ApiUtils.getApiService("https://topup-service.example/private/");
            Call<TopupRateModel> rateCall = mApiService.getLoadRate(appSessionManager.getUserDetails().get("userid"),countryCode,operator,String.valueOf(amount));
            call = rateCall;
            rateCall.enqueue(new Callback<TopupRateModel>() {
                @Override
                public void onResponse(Call<TopupRateModel> call, retrofit2.Response<TopupRateModel> response) {
                    if (response.isSuccessful()) {
                        int errCount = response.body().getError();
                        if (errCount ==0) {

                            double commission=response.body().getCommission();
                            double rate=Double.parseDouble(response.body().getRate());
                            // amount is an int but rate is a double, so the division is floating
                            // point; for example, amount 500, rate 1.2 and commission 2 give
                            // 500/1.2 - 2 = 414.666...
                            double cFinalAmount= (amount/rate)-commission;

                            DecimalFormat df2 = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));

                            // Rounds by formatting to text with US symbols, so the decimal point
                            // always parses back; 414.666... becomes "414.67" and then 414.67.
                            // DecimalFormat rounds half-even and drops trailing zeros, so 398.0
                            // shows as "398".
                            double finalAmount = Double.parseDouble(df2.format(cFinalAmount));

                            popupForTopup(finalAmount,commission,number,password,amount);
                        } else {
                            Toast.makeText(TopUpActivity.this, "Error! "+response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("WON_TRANSFER", "Error :" + response.code());
                        Toast.makeText(TopUpActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                    }
                    // Closes the spinner on every response before or after the popup opens, so
                    // only the popup stays.
                    dialog.dismiss();
                }
                @Override
                public void onFailure(Call<TopupRateModel> call, Throwable t) {
                    if (call.isCanceled()) return;
                    dialog.dismiss();
                    Log.d("flaxiload", "onFailure: "+t.getMessage());
                    Toast.makeText(TopUpActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Builds the confirm dialog from a custom layout; its message always uses the ৳ sign, whatever
     * countryCode is. Confirm passes the amount as text to submitTopup and closes the popup, while
     * cancel only closes it.
     */
    private void popupForTopup(double finalAmount,double commission, final String number, final String password, final int amount) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog popupTopup = builder.create();
        View popupView = getLayoutInflater().inflate(R.layout.popup_layout_topup, null);

        final TextView rateTxt = popupView.findViewById(R.id.rateTxt);
        Button cancelTopup = popupView.findViewById(R.id.cancelTopup);
        Button cofirmTopup = popupView.findViewById(R.id.cofirmTopup);

        rateTxt.setText(finalAmount+" ৳ will deduct from your account with "+commission+" ৳ commission!");

        cofirmTopup.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                submitTopup(number,password,String.valueOf(amount));
                popupTopup.dismiss();
            }
        });

        cancelTopup.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popupTopup.dismiss();
            }
        });

        popupTopup.setCancelable(true);
        popupTopup.setView(popupView);
        popupTopup.show();
        // A transparent window background lets the custom layout's own shape show through.
        popupTopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Sends the top-up only when a connection is reported and permission is 0; any other
     * permission shows a refusal toast. The reply is read as raw JSON through its "error" and
     * "error_report" keys.
     */
    private void submitTopup(String number, String password, String amount) {
        if(checkInternetConnection.isInternetAvailable(this)) {
            if(permission==0) {
                dialog = new MaterialDialog.Builder(this)
                        .title(getResources().getString(R.string.loading))
                        .content(getResources().getString(R.string.pleaseWait))
                        .progress(true, 0)
                        .cancelable(false)
                        .show();

                final APIService mApiService = ApiUtils.getApiService("https://topup-service.example/private/");
                // type is sent as text ("1" to "3"), together with the operator code from the
                // watcher; the fixed "0" is passed as is.
                Call<JsonObject> submitCall = mApiService.submitFlaxiload(appSessionManager.getUserDetails().get("userid"), password, number, amount, "" + type, operator, "0", countryCode);
                call = submitCall;
                submitCall.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                        if (response.isSuccessful()) {
                            if (response.body().get("error").getAsInt() == 0) {
                                Toast.makeText(TopUpActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                                // On success this screen is replaced by MobileTopupActivity;
                                // finish removes it from the back stack.
                                startActivity(new Intent(TopUpActivity.this, MobileTopupActivity.class));
                                finish();
                            } else {
                                Toast.makeText(TopUpActivity.this, "Error! " + response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.e("WON_TRANSFER", "Error :" + response.code());
                            Toast.makeText(TopUpActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                        }
                        // Dismisses the spinner for every response, including the success path
                        // that has already called finish.
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        if (call.isCanceled()) return;
                        dialog.dismiss();
                        Log.d("flaxiload", "onFailure: " + t.getMessage());
                        Toast.makeText(TopUpActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
            }else{
                Toast.makeText(this, "You have not permission to recharge!", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Called from the layout. Sets type 1 and highlights this label while resetting the other two;
     * postPaid and skitto do the same for 2 and 3.
     */
    public void prePaid(View view){
        type = 1;
        topupPrepaid.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_button));
        topupPostpaid.setBackground(ContextCompat.getDrawable(this, R.drawable.topup_fields_shape));
        topupSkitto.setBackground(ContextCompat.getDrawable(this, R.drawable.topup_fields_shape));
        topupPrepaid.setTextColor(ContextCompat.getColor(this,R.color.white));
        topupPostpaid.setTextColor(ContextCompat.getColor(this,R.color.black));
        topupSkitto.setTextColor(ContextCompat.getColor(this,R.color.black));
    }

    /**
     * Same pattern with type 2 and the postpaid label highlighted.
     */
    public void postPaid(View view){
        type = 2;
        topupPostpaid.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_button));
        topupPrepaid.setBackground(ContextCompat.getDrawable(this, R.drawable.topup_fields_shape));
        topupSkitto.setBackground(ContextCompat.getDrawable(this, R.drawable.topup_fields_shape));
        topupPostpaid.setTextColor(ContextCompat.getColor(this,R.color.white));
        topupPrepaid.setTextColor(ContextCompat.getColor(this,R.color.black));
        topupSkitto.setTextColor(ContextCompat.getColor(this,R.color.black));
    }

    /**
     * Same pattern with type 3 and the skitto label highlighted.
     */
    public void skitto(View view){
        type = 3;
        topupSkitto.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_button));
        topupPrepaid.setBackground(ContextCompat.getDrawable(this, R.drawable.topup_fields_shape));
        topupPostpaid.setBackground(ContextCompat.getDrawable(this, R.drawable.topup_fields_shape));
        topupSkitto.setTextColor(ContextCompat.getColor(this,R.color.white));
        topupPrepaid.setTextColor(ContextCompat.getColor(this,R.color.black));
        topupPostpaid.setTextColor(ContextCompat.getColor(this,R.color.black));
    }
}
