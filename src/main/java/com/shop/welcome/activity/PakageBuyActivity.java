/*
 * Screen for buying a mobile package whose price comes from the launching intent. It loads the
 * user's wallet balance, limits and permission, lets the user type or pick a phone number, and
 * turns the number's first three digits into an operator code. Submitting checks the password and
 * balance, asks the server for a rate and commission, and shows a confirmation popup with the
 * amount to be deducted. Only a confirmation sends the purchase request. The three requests share
 * the dialog and call fields, each overwriting them, and the operator and country fields feed both
 * the rate and purchase requests.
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

import java.text.DecimalFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit delivers its callbacks on the Android main thread, so the callbacks below read and
 * write these fields without locking.
 */
public class PakageBuyActivity extends AppCompatActivity {

    /**
     * Request code given to startActivityForResult in getMobileNumber and matched again in
     * onActivityResult.
     */
    private static final int PICK_CONTACT = 1;
    private TextView totalBalance, currencySign, phoneCode;
    private TextView topupPrepaid, topupPostpaid, topupSkitto, totalLimit;
    private EditText mobileNumber, passwordEt;
    private TextView mobileOperator;
    /**
     * Digits of the number taken from the picked contact, at most 11 of them.
     */
    private String cNumber;
    /**
     * type starts at 1 and is sent as text with the purchase; amount is the package price, used
     * for the balance check, the rate request and the purchase.
     */
    private int type = 1, amount = 0;
    /**
     * Stays null until the info response carries a wallet value; topUpSubmit treats null as not
     * enough balance, so nothing can be bought before that response arrives.
     */
    private Double totalAmount;
    /**
     * Filled from the info response; submitTopup sends the purchase only when permission is 0.
     */
    private int maxAmount, minAmount, permission;
    private String operator, countryCode, country;

    CheckInternetConnection checkInternetConnection;
    AppSessionManager appSessionManager;
    /** The dialog and call of the request in progress; a screen closed (or turned) drops them in onDestroy. */
    private MaterialDialog dialog;
    private Call<?> call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_buy);

        appSessionManager = new AppSessionManager(PakageBuyActivity.this);
        checkInternetConnection = new CheckInternetConnection();

        // country is fixed to "BD" and is sent with both the rate and purchase requests.
        country = "BD";
        // The "amount" extra must be a whole-number string, because Integer.parseInt throws on a
        // missing or non-numeric value.
        amount = Integer.parseInt(getIntent().getStringExtra("amount"));

        // setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar myToolbar = findViewById(R.id.toolbar_TopUp);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setTitle("Buy Package");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        mobileNumber = findViewById(R.id.mobile_numberEt);
        mobileOperator = findViewById(R.id.mobile_operator);
        totalLimit = findViewById(R.id.totalLimit);
        totalBalance = findViewById(R.id.totalBalance);
        passwordEt = findViewById(R.id.topup_pin);

        topupPrepaid = findViewById(R.id.topupPrepaid);
        topupPostpaid = findViewById(R.id.topupPostpaid);
        topupSkitto = findViewById(R.id.topupSkitto);

        currencySign = findViewById(R.id.currencySign);
        phoneCode = findViewById(R.id.phoneCode);

        // For "BD" only the phone code "+88" is set, and the currency sign keeps the text from its
        // layout.
        setCurrencySign("BD");
        // The balance arrives asynchronously, and a blocking dialog stays up until it does.
        loadTopupInfo();

        mobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable mEdit) {

                String text = mEdit.toString();

                // Lookup waits for three characters. Shorter text such as "01" clears both the
                // name and the code, so a stale operator is not sent.
                if (text.length() > 2)
                    setOperatorName(text);
                else
                {
                    mobileOperator.setText("");
                    operator = "";
                }

            }
        });

    }

    @Override
    protected void onDestroy() {
        // Cancelling makes every onFailure return early through isCanceled, so no toast or dismiss
        // runs for a closed screen. Dismissing removes the progress window along with the screen.
        call.cancel();
        dialog.dismiss();
        super.onDestroy();
    }


    /**
     * Sets the currency sign and dialling code for a country code; any code not listed leaves both
     * views unchanged.
     */
    private void setCurrencySign(String countryCode) {
        if (countryCode.equals("MY")) {
            currencySign.setText("RM");
            phoneCode.setText("+60");
        } else if (countryCode.equals("BD")) {
            phoneCode.setText("+88");
        } else if (countryCode.equals("PK")) {
            currencySign.setText("Rs");
            phoneCode.setText("+92");
        } else if (countryCode.equals("IN")) {
            currencySign.setText("Rs");
            phoneCode.setText("+91");
        } else if (countryCode.equals("ID")) {
            currencySign.setText("Rp");
            phoneCode.setText("+62");
        } else if (countryCode.equals("PH")) {
            currencySign.setText("₱");
            phoneCode.setText("+63");
        } else if (countryCode.equals("NP")) {
            currencySign.setText("रू");
            phoneCode.setText("+977");
        } else if (countryCode.equals("MM")) {
            currencySign.setText("K");
            phoneCode.setText("+95");
        }
    }

    /**
     * Maps the first three digits to an operator name and the code string sent to the rate and
     * submit calls. For example, "01712345678" becomes "017", so the code is "1". A prefix not
     * listed clears both.
     */
    private void setOperatorName(String text) {

        if (text.length() > 3) {
            text = text.substring(0, Math.min(text.length(), 3));
        }

        if (text.equals("015")) {
            mobileOperator.setText("TeleTalk");
            operator = "5";
        } else if (text.equals("017") || text.equals("013")) {
            mobileOperator.setText("Grameenphone");
            operator = "1";
        } else if (text.equals("019") || text.equals("014")) {
            mobileOperator.setText("Banglalink");
            operator = "3";
        } else if (text.equals("018")) {
            mobileOperator.setText("Robi");
            operator = "2";
        } else if (text.equals("016")) {
            mobileOperator.setText("Airtel");
            operator = "4";
        } else {
            mobileOperator.setText("");
            operator = "";
        }
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        switch (reqCode) {
            case (PICK_CONTACT):
                if (resultCode == Activity.RESULT_OK) {
                    Uri contactData = data.getData();
                    // managedQuery ties this cursor to the activity's lifecycle, so it is not
                    // closed here, unlike the phones cursor below.
                    Cursor c = managedQuery(contactData, null, null, null, null);
                    if (c.moveToFirst()) {
                        String id = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                        String hasPhone = c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                        // The contacts table stores HAS_PHONE_NUMBER as "1" when the contact has a
                        // number; only then is the phone table queried.
                        if (hasPhone.equalsIgnoreCase("1")) {
                            // Phone rows are selected by CONTACT_ID. When the contact has several
                            // numbers, only the first row is used.
                            Cursor phones = getContentResolver().query(
                                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
                            phones.moveToFirst();
                            // "data1" is the column that holds the number in a phone row.
                            cNumber = phones.getString(phones.getColumnIndex("data1"));
                            phones.close();
                            // Keeps digits only; for example, "+880 1712-345678" becomes
                            // "8801712345678", which the trim below cuts to "01712345678".
                            cNumber = cNumber.replaceAll("\\D+", "");
                            // keep only the last 11 digits (local number without country code)
                            if (cNumber.length() > 11)
                                cNumber = cNumber.substring(cNumber.length() - 11);

                            // Setting the text fires the TextWatcher, so a picked number also
                            // fills in the operator name and code.
                            mobileNumber.setText(cNumber);
                        }
                        String name = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    }
                }
                break;
        }
    }

    /**
     * Opens the system contact picker; the result comes back to onActivityResult under
     * PICK_CONTACT.
     */
    public void getMobileNumber(View view) {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, PICK_CONTACT);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back closes the screen directly. Any other key returns false, reporting it as not
        // handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }

    private void loadTopupInfo() {
        // The dialog cannot be cancelled, so it blocks input until the response or failure
        // dismisses it; it is kept in the field for onDestroy.
        dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0).cancelable(false).show();

        APIService mApiService = ApiUtils.getApiService("https://topup-service.example/private/");

        Log.d("useraid", "" + appSessionManager.getUserDetails().get("userid"));

        // Keyed by the session's userid; the call is stored so onDestroy can cancel it if the
        // screen closes first.
        Call<TopupUserInfo> infoCall = mApiService.getTopupInfo(appSessionManager.getUserDetails().get("userid"), "2");
        call = infoCall;
        infoCall.enqueue(new Callback<TopupUserInfo>() {
            @Override
            public void onResponse(Call<TopupUserInfo> call, Response<TopupUserInfo> response) {

                if (response.isSuccessful()) {
                    // error 0 means success; any other value shows the server's error report
                    // instead.
                    if (response.body().getError() == 0) {

                        // A null wallet leaves totalAmount unchanged, which is still null on this
                        // first load.
                        if (response.body().getWallet() != null) {
                            totalAmount = response.body().getWallet();
                        }

                        totalLimit.setText("(Your current balance: " + response.body().getWallet() + ")");

                        maxAmount = response.body().getMaximum();
                        minAmount = response.body().getMinimum();
                        permission = response.body().getPermission();
                    } else {
                        Toast.makeText(PakageBuyActivity.this, "" + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    int statusCode = response.code();
                    Log.e("FCM_SERVICE", statusCode + ". token send fail");
                }

                // Dismisses on every response path, whether successful or not.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<TopupUserInfo> call, Throwable t) {
                if (call.isCanceled()) return;

                dialog.dismiss();
                Toast.makeText(PakageBuyActivity.this, "Something went wrong2!", Toast.LENGTH_SHORT).show();
                Log.e("FCM_SERVICE ", "" + t.getMessage());
            }
        });

    }

    /**
     * Checks run in order: password, then type, then balance, and the first one that fails shows
     * its message and stops. For example, an amount of 500 against a wallet of 450.0 shows the
     * balance message and sends nothing.
     */
    public void topUpSubmit(View view) {
        String number = mobileNumber.getText().toString();
        String password = passwordEt.getText().toString();

        if (TextUtils.isEmpty(password)) {
            passwordEt.setError("Invalid Password");
        } else if (type == 0) {
            Toast.makeText(this, "Select type of operator!", Toast.LENGTH_SHORT).show();
        } else if (totalAmount == null || amount > (totalAmount)) {
            Toast.makeText(this, "You have not enough balance!", Toast.LENGTH_SHORT).show();
        } else {
            getTopupRate(amount, number, password);
        }
    }

    private void getTopupRate(int amount, String number, String password) {
        // With no connection the method returns without a request or message.
        if (checkInternetConnection.isInternetAvailable(PakageBuyActivity.this)) {

            dialog = new MaterialDialog.Builder(PakageBuyActivity.this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait)).progress(true, 0)
                    .cancelable(false).show();

            APIService mApiService = ApiUtils.getApiService("https://topup-service.example/private/");
            // operator is whatever setOperatorName last set; it is "" when the prefix matched no
            // operator.
            Call<TopupRateModel> rateCall = mApiService.getLoadRate(appSessionManager.getUserDetails().get("userid"), country, operator, String.valueOf(amount));
            call = rateCall;
            rateCall.enqueue(new Callback<TopupRateModel>() {
                @Override
                public void onResponse(Call<TopupRateModel> call, Response<TopupRateModel> response) {

                    if (response.isSuccessful()) {
                        int errCount = response.body().getError();

                        if (errCount == 0) {

                            double commission = response.body().getCommission();
                            // The rate arrives as text and is parsed here; the commission already
                            // arrives as a number.
                            double rate = Double.parseDouble(response.body().getRate());

                            // Amount to deduct: for example, an amount of 100 at rate 1.25 with
                            // commission 2 gives 100 / 1.25 − 2 = 78.0, narrowed to float.
                            float finalAmount = (float) (amount / rate - commission);

                            DecimalFormat decimalFormat = new DecimalFormat("#.##");

                            // The popup opens while this progress dialog is still up; the dismiss
                            // below then closes only the progress dialog.
                            popupForTopup(finalAmount, commission, number, password, amount);

                        } else {
                            Toast.makeText(PakageBuyActivity.this, "Error! " + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Log.e("WON_TRANSFER", "Error :" + response.code());
                        Toast.makeText(PakageBuyActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                    }

                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<TopupRateModel> call, Throwable t) {
                    if (call.isCanceled()) return;

                    dialog.dismiss();
                    Log.d("flaxiload", "onFailure: " + t.getMessage());
                    Toast.makeText(PakageBuyActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Confirmation step: nothing is sent until the confirm button is pressed, and cancelling just
     * closes the popup.
     */
    private void popupForTopup(double finalAmount, double commission, String number, String password, int amount) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        final AlertDialog popupTopup = alert.create();

        View customView = getLayoutInflater().inflate(R.layout.popup_layout_topup, null);

        TextView rateTxt = customView.findViewById(R.id.rateTxt);
        Button cancelTopup = customView.findViewById(R.id.cancelTopup);
        Button cofirmTopup = customView.findViewById(R.id.cofirmTopup);

        // The numbers print with their default toString, such as "78.0", without rounding.
        rateTxt.setText(finalAmount + " ৳ will deduct from your account with " + commission + " ৳ commission!");

        cofirmTopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // submitTopup takes the amount as text, so it is converted here. The popup closes
                // right after the request is started.
                submitTopup(number, password, String.valueOf(amount));
                popupTopup.dismiss();
            }
        });

        cancelTopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupTopup.dismiss();
            }
        });

        popupTopup.setCancelable(true);
        popupTopup.setView(customView);
        popupTopup.show();
        // The window exists only once show has run, so the transparent background is set
        // afterwards to let the custom layout's own shape show.
        popupTopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void submitTopup(String number, String password, String amount) {
        if (checkInternetConnection.isInternetAvailable(PakageBuyActivity.this)) {

            // Permission is checked only here, after the rate request and the confirmation have
            // already run.
            if (permission == 0) {
                dialog = new MaterialDialog.Builder(PakageBuyActivity.this)
                        .title(getResources().getString(R.string.loading))
                        .content(getResources().getString(R.string.pleaseWait)).progress(true, 0)
                        .cancelable(false).show();

                APIService mApiService = ApiUtils.getApiService("https://topup-service.example/private/");
                // Sends the userid, password, number, amount, type and operator as text, the fixed
                // "1", and the country, in the order the API method declares them.
                Call<JsonObject> submitCall = mApiService.submitFlaxiload(appSessionManager.getUserDetails().get("userid"), password, number,
                        amount, "" + type, operator, "1", country);
                call = submitCall;
                submitCall.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                        if (response.isSuccessful()) {
                            // The body is read as a raw JsonObject that must hold an integer
                            // "error" and a string "error_report" on both success and error.
                            int errCount = response.body().get("error").getAsInt();

                            if (errCount == 0) {
                                Toast.makeText(PakageBuyActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                                // On success the server's report is shown, MobilePakageActivity is
                                // opened, and this screen closes.
                                startActivity(new Intent(PakageBuyActivity.this, MobilePakageActivity.class));
                                finish();

                            } else {
                                Toast.makeText(PakageBuyActivity.this, "Error! " + response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Log.e("WON_TRANSFER", "Error :" + response.code());
                            Toast.makeText(PakageBuyActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                        }

                        // Still runs after finish on the success path, so the progress dialog does
                        // not outlive the screen.
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        if (call.isCanceled()) return;

                        dialog.dismiss();
                        Log.d("flaxiload", "onFailure: " + t.getMessage());
                        Toast.makeText(PakageBuyActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });

            } else {
                // A non-zero permission stops the purchase before any request is made.
                Toast.makeText(PakageBuyActivity.this, "You have not permission to recharge!", Toast.LENGTH_LONG).show();
            }

        }
    }

}
