/*
 * Runs a free sign-up screen: the user picks a package from a radio group, fills in account fields
 * and a gender spinner, and may type a placement user name that is looked up remotely to fill a
 * team spinner. onCreate wires the views and listeners. Typing three or more characters into the
 * placement field calls checkExistingHandSuggest, which rebuilds the parallel lists placementHand
 * and placementHandIDs behind spinnerPlacementHand. The submit button calls submitoption, which
 * validates the fields in a fixed order, posts the registration and closes the screen on HTTP 200.
 * The package label in text and the gender in str_gender are set only by their listeners, so
 * submitoption depends on those listeners having fired.
 */
package com.shop.welcome.activity.FreeRegistration;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Model.OTPMainModel;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.R;
import com.shop.welcome.helpers.CheckInternetConnection;
import com.shop.welcome.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignupActivity extends AppCompatActivity {
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    EditText etfullname, etuser, etemail, etphonenumber, etplacmentId, etpassword, etretypassword;
    EditText tv_palcement, tv_palcementhand;
    LinearLayout lytHand;
    Spinner packageType;
    TextView textViewPlacementSuggest;
    /**
     * Parallel lists: index i of placementHand is the team label shown in spinnerPlacementHand,
     * and index i of placementHandIDs is the ID sent for it. Both are empty until a lookup returns
     * error 0; after that, index 0 is the "Select Team"/"0" pair.
     */
    private List<String> placementHand = new ArrayList<>();
    private List<String> placementHandIDs = new ArrayList<>();
    private ArrayList<String> packageNames = new ArrayList<>();


    Button btn_submit;
    Spinner spn_gender, spinnerPlacementHand;
    /**
     * Label of the checked package radio button. It stays null until the user checks one, and
     * submitoption treats null or empty as no package chosen.
     */
    String text;
    /**
     * placementTeam is the fallback team ID "0", sent when no lookup has filled placementHandIDs.
     */
    String str_user, str_fullname, str_phonenumber, str_email, str_placmentId, str_password, str_retypassword, str_gender, placementTeam = "0";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        // The colored status bar uses Window calls that exist only from API 21, so older devices
        // keep the default bar.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        appSessionManager = new AppSessionManager(SignupActivity.this);
        checkInternetConnection = new CheckInternetConnection();

        textViewPlacementSuggest = findViewById(R.id.tv_Join_PlacementUserSuggest);
        btn_submit = findViewById(R.id.btn_Join_Submit);
        spinnerPlacementHand = findViewById(R.id.spnr_Join_PlacementHand);
        lytHand = findViewById(R.id.lytPHand);
        etuser = findViewById(R.id.et_Join_User);
        etfullname = findViewById(R.id.et_Join_UserFullName);
        etphonenumber = findViewById(R.id.et_Join_UserPhoneNumber);
        etemail = findViewById(R.id.et_Join_UserEmail);
        etplacmentId = findViewById(R.id.et_Join_PlacementUserID);
        etpassword = findViewById(R.id.et_Join_UserPassword);
        etretypassword = findViewById(R.id.et_Join_RePassword);


        RadioGroup radioGroup = findViewById(R.id.radioGroup);
        // Both known package labels hide the team layout. Any other label leaves its visibility as
        // it is, but text still records the label.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = findViewById(checkedId);
                if (radioButton != null) {
                    text = radioButton.getText().toString();
                    if (text.equals("Basic")) {
                        lytHand.setVisibility(View.GONE);
                    } else if (text.equals("Premium")) {
                        lytHand.setVisibility(View.GONE);
                    }
                }
            }
        });

        //User Gender selection
        spn_gender = findViewById(R.id.spnr_Join_userGender);
        // str_gender mirrors the spinner's selected item text; submitoption rejects the value
        // "Select Gender".
        spn_gender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.d("TAG", "onItemSelected: " + spn_gender.getSelectedItem());
                str_gender = String.valueOf(spn_gender.getSelectedItem());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitoption();
            }
        });

        //Look up placement teams once more than two characters are entered
        etplacmentId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Lookups start at three characters. Shorter input clears the hint, but the team
                // spinner keeps whatever lists the last successful lookup left.
                if (editable.length() > 2) {
                    checkExistingHandSuggest(editable.toString());
                } else {
                    textViewPlacementSuggest.setText("");
                }
            }
        });

    }


    /**
     * Shows "..." as a pending hint, then asks the server for the teams under userName. With no
     * connection no request is sent and the hint stays "...". The response's error field picks the
     * outcome: 0 marks the name OK and rebuilds the team lists, 1 asks for another name, and any
     * other value leaves the hint at "...".
     */
    private void checkExistingHandSuggest(String userName) {
        textViewPlacementSuggest.setText("...");
        if (checkInternetConnection.isInternetAvailable(this)) {

            ApiUtils.getApiService("https://signup-service.example/private/")
                    .getPlacementHand("", userName)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if (response.isSuccessful()) {

                                int errCount = response.body().get("error").getAsInt();

                                if (errCount == 0) {

                                    textViewPlacementSuggest.setText("OK");
                                    textViewPlacementSuggest.setTextColor(Color.parseColor("#009432"));

                                    // Example: hands
                                    // [{Hand:"A",Hand_ID:"7"},{Hand:"B",Hand_ID:"9"}] gives labels
                                    // ["Select Team","A","B"] and IDs ["0","7","9"], so spinner
                                    // position 2 maps to ID "9" at submit.
                                    JsonArray handsArr = response.body().get("hands").getAsJsonArray();
                                    if (handsArr.size() > 0) {

                                        // Both lists are cleared and re-seeded together so their
                                        // indices stay aligned with the spinner positions.
                                        placementHandIDs.clear();
                                        placementHand.clear();
                                        placementHand.add("Select Team");
                                        placementHandIDs.add("0");

                                        for (int i = 0; i < handsArr.size(); i++) {

                                            JsonObject handsObj = handsArr.get(i).getAsJsonObject();

                                            placementHand.add(handsObj.get("Hand").getAsString());
                                            placementHandIDs.add(handsObj.get("Hand_ID").getAsString());
                                        }
                                        spinnerPlacementHand.setAdapter(new ArrayAdapter(SignupActivity.this, android.R.layout.simple_spinner_dropdown_item, placementHand));

                                    } else {
                                        // An empty team array still resets the spinner to just the
                                        // placeholder, so teams from an earlier name are no longer
                                        // offered.
                                        placementHandIDs.clear();
                                        placementHand.clear();
                                        placementHand.add("Select Team");
                                        placementHandIDs.add("0");

                                        spinnerPlacementHand.setAdapter(new ArrayAdapter(SignupActivity.this, android.R.layout.simple_spinner_dropdown_item, placementHand));
                                    }

                                } else if (errCount == 1) {

                                    textViewPlacementSuggest.setText("try another");
                                    textViewPlacementSuggest.setTextColor(Color.parseColor("#EA2027"));
                                }

                            } else {
                                // Non-2xx replies only log the status code and show a toast; the
                                // hint and the lists are left as they were.
                                Log.e("CHECK_PLACEMENT", "Error :" + response.code());
                                Toast.makeText(SignupActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            Log.d("CHECK_PLACEMENT", "onFailure: " + t.getMessage());
                            Toast.makeText(SignupActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        }

    }


    /**
     * Reads every field, then checks package, user, email, phone, gender, password and password
     * match in that order. It stops at the first failure with a toast, or with a field error and
     * focus. Full name and placement ID are sent as typed without checks. Only when every check
     * passes is a blocking progress dialog shown and the registration posted.
     */
    private void submitoption() {

        str_user = etuser.getText().toString();
        str_fullname = etfullname.getText().toString();
        str_phonenumber = etphonenumber.getText().toString();
        str_email = etemail.getText().toString();
        str_placmentId = etplacmentId.getText().toString();
        str_password = etpassword.getText().toString();
        str_retypassword = etretypassword.getText().toString();


        if (text == null || text.isEmpty()) {
            Toast.makeText(SignupActivity.this, "please select a Package", Toast.LENGTH_SHORT).show();

        } else if (str_user.isEmpty()) {
            etuser.setError("please write your user!");
            etuser.requestFocus();

        } else if (str_email.isEmpty()) {
            etemail.setError("please write your Address!");
            etemail.requestFocus();
        } else if (str_phonenumber.isEmpty()) {
            etphonenumber.setError("please write your phone number!");
            etphonenumber.requestFocus();
        } else if (str_gender.equals("Select Gender")) {
            Toast.makeText(SignupActivity.this, "please select gender!", Toast.LENGTH_SHORT).show();

        } else if (str_password.isEmpty()) {
            etpassword.setError("please write your password!");
            etpassword.requestFocus();

        } else if (!str_password.equals(str_retypassword)) {
            etretypassword.setError("password are not matched!");
            etretypassword.requestFocus();

        } else {

            // The user cannot dismiss this dialog; every callback path below dismisses it.
            final MaterialDialog dialog = new MaterialDialog.Builder(SignupActivity.this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            APIService mApiService;
            // Team ID: if no lookup has filled placementHandIDs, placementTeam "0" is sent.
            // Otherwise the ID at the spinner's selected index is sent, which is "0" while "Select
            // Team" is selected.
            mApiService = ApiUtils.getApiService("https://signup-service.example/private/");
            // Arguments are positional and must follow freeregistration's parameter order.
            mApiService.freeregistration(text, str_user, str_email, str_phonenumber, str_gender, str_placmentId,
                    placementHandIDs.isEmpty() ? placementTeam : placementHandIDs.get(spinnerPlacementHand.getSelectedItemPosition()), str_password, str_retypassword, str_fullname)
                    .enqueue(new Callback<OTPMainModel>() {
                        @Override
                        public void onResponse(Call<OTPMainModel> call, Response<OTPMainModel> response) {
                            if (response.isSuccessful()) {
                                dialog.dismiss();
                                // isSuccessful covers any 2xx code. Only exactly 200 shows the
                                // server's getErrorReport text and closes the screen; other 2xx
                                // codes keep the user on the form.
                                if (response.code() == 200) {
                                    Toast.makeText(SignupActivity.this, response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                                    finish();

                                } else
                                    Toast.makeText(SignupActivity.this, "No valid data found", Toast.LENGTH_SHORT).show();
                            } else {
                                dialog.dismiss();
                                Toast.makeText(SignupActivity.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                            }

                        }

                        @Override
                        public void onFailure(Call<OTPMainModel> call, Throwable t) {
                            dialog.dismiss();
                            // Network failures show the throwable's message and leave the form
                            // open so the user can submit again.
                            Toast.makeText(SignupActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });

        }
    }

}
