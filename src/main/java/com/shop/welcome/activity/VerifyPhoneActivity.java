/*
 * Resets a password with a verification code in two server calls that are chained. The code is
 * checked first with submitVerifyCode. Only when that answer succeeds does submitForgetPassword
 * send the same code and user with the two new-password fields. The screen then shows the server's
 * report and closes. Answer handles both responses the same way: it toasts on HTTP failure, a
 * missing body or a non-zero "error", and calls onSuccess otherwise.
 */
package com.shop.welcome.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.R;
import com.shop.welcome.store.ConstantValues;

import butterknife.ButterKnife;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Checks the verification code sent for the user (extra "user") and, when it is right, sets the new password;
 * then the screen closes back to the login.
 */
public class VerifyPhoneActivity extends AppCompatActivity {
    Button buttonReCallFB;
    TextView emailNotice;
    EditText verifyCodeEt;
    EditText editTextNewPassword, editTextAgainPassword;
    /**
     * From the "user" extra; the same value goes to both server calls.
     */
    String user;
    APIService mApiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_phone);
        ButterKnife.bind(this);
        editTextNewPassword = findViewById(R.id.et_verify_newPassword);
        editTextAgainPassword = findViewById(R.id.et_verify_againPassword);
        user = getIntent().getStringExtra("user");
        emailNotice.setText(getIntent().getStringExtra("notice"));
        // Uses the fixed ConstantValues.URL rather than a base URL taken from the session.
        mApiService = ApiUtils.getApiService(ConstantValues.URL);
        buttonReCallFB.setOnClickListener(view -> verifyCode());
    }

    private void verifyCode() {
        // The code is trimmed, so surrounding spaces do not count and a code of only spaces counts
        // as empty.
        final String code = verifyCodeEt.getText().toString().trim();
        // An empty code stops here, before any request is sent.
        if (code.isEmpty()) {
            verifyCodeEt.setError("please write the code!");
            return;
        }
        mApiService.submitVerifyCode(user, code).enqueue(new Answer() {
            @Override
            void onSuccess(JsonObject answer) {
                // The two password fields are sent as typed, untrimmed. They are not compared
                // here, so any check that they match is left to the server.
                mApiService.submitForgetPassword(code, user, editTextNewPassword.getText().toString(),
                        editTextAgainPassword.getText().toString()).enqueue(new Answer() {
                    @Override
                    void onSuccess(JsonObject answer) {
                        // On success the server's "error_report" text is shown as the
                        // confirmation, and then the screen closes.
                        Toast.makeText(VerifyPhoneActivity.this, answer.get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
            }
        });
    }

    /** Shows the server's message unless the answer is a success. */
    private abstract class Answer implements Callback<JsonObject> {
        /**
         * Called only for an HTTP success whose body has "error" equal to 0.
         */
        abstract void onSuccess(JsonObject answer);

        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            // Checked first, so the "error" lookup below never runs on a null body.
            if (!response.isSuccessful() || response.body() == null) {
                Toast.makeText(VerifyPhoneActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            } else if (response.body().get("error").getAsInt() != 0) {
                // A non-zero "error" shows the server's own "error_report" text, and the chain
                // stops.
                Toast.makeText(VerifyPhoneActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
            } else {
                onSuccess(response.body());
            }
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
            // A network failure shows a generic message; the screen stays open so the user can
            // retry.
            Toast.makeText(VerifyPhoneActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
        }
    }
}
