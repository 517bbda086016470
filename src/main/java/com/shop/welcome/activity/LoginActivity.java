/*
 * Signs a member in. loginUser checks the fields and the connection, shows a blocking progress
 * dialog, and posts the user name, the password and the chosen category. On error 0 the reply
 * fills the login session and the company details, then HomeActivity opens and this screen
 * finishes. Other screens read the base URL stored here for their own requests. goSignup and
 * goForgotPassword open the other entry screens.
 */
package com.shop.welcome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Model.LoginModel;
import com.shop.welcome.R;
import com.shop.welcome.activity.FreeRegistration.SignupActivity;
import com.shop.welcome.helpers.CheckInternetConnection;
import com.shop.welcome.store.AppSessionManager;
import com.shop.welcome.store.ConstantValues;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Logs in with user name, password and category; the answer fills the session and the home screen opens.
 */
public class LoginActivity extends AppCompatActivity {
    EditText editTextUserName, editTextPassword;
    Spinner spinnerCategory;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();
        editTextUserName = findViewById(R.id.et_login_userName);
        editTextPassword = findViewById(R.id.et_login_password);
        spinnerCategory = findViewById(R.id.spnr_login_category);
    }

    /**
     * Has the View-taking signature that layout onClick handlers use.
     */
    public void loginUser(View view) {
        final String userName = editTextUserName.getText().toString().trim();
        // Not trimmed, so spaces count as part of the password; this typed value is also what gets
        // stored in the session.
        final String password = editTextPassword.getText().toString();
        // Checks run in order and stop at the first problem: an empty name, then an empty
        // password, then no connection. A request goes out only when all three pass.
        if (userName.isEmpty()) {
            editTextUserName.setError("please write your user name!");
        } else if (password.isEmpty()) {
            editTextPassword.setError("please write your password!");
        } else if (!checkInternetConnection.isInternetAvailable(this)) {
            Toast.makeText(this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        } else {
            // Not cancelable, so the form is blocked until a callback dismisses the dialog; both
            // callbacks dismiss it first.
            final MaterialDialog dialog = new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            ApiUtils.getApiService(ConstantValues.URL)
                    .getLoginData(userName, password, spinnerCategory.getSelectedItem().toString())
                    .enqueue(new Callback<LoginModel>() {
                        @Override
                        public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                            dialog.dismiss();
                            LoginModel login = response.body();
                            // A missing body is treated like an HTTP error, so the getters below
                            // never see null.
                            if (!response.isSuccessful() || login == null) {
                                Toast.makeText(LoginActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                            } else if (login.getError() != 0) {
                                Toast.makeText(LoginActivity.this, login.getErrorReport(), Toast.LENGTH_SHORT).show();
                            } else {
                                // The session stores the password the member typed, not a value
                                // from the reply.
                                appSessionManager.createLoginSession(login.getUserId(), login.getUserName(), password,
                                        login.getCategory(), login.getCategoryType(), login.getFullName(), login.getAddress(),
                                        login.getCompanyName(), login.getBaseURL(), login.getProfileImage(), login.getPhone());
                                appSessionManager.storeCompanyDetails(login.getCompanyLogo(), login.getFullAddress(),
                                        login.getPhoneDetails(), login.getCompanyEmail());
                                startActivity(new Intent(LoginActivity.this, HomeActivity.class));
                                // Finishing keeps Back on the home screen from returning to login.
                                finish();
                            }
                        }

                        @Override
                        public void onFailure(Call<LoginModel> call, Throwable t) {
                            dialog.dismiss();
                            Toast.makeText(LoginActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    public void goSignup(View view) {
        startActivity(new Intent(this, SignupActivity.class));
    }

    public void goForgotPassword(View view) {
        startActivity(new Intent(this, ForgotPasswordActivity.class));
    }
}
