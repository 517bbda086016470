/*
 * Starts a password reset. The typed user name goes to the server with a request to send a
 * verification code. On success the name and the server's notice go to VerifyPhoneActivity, and
 * this screen closes. An empty name is stopped locally with a field error, and failures show a
 * toast.
 */
package com.shop.welcome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Model.ForgetPasswordModel;
import com.shop.welcome.R;
import com.shop.welcome.store.ConstantValues;

import butterknife.ButterKnife;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the server to send a verification code for the user name, then opens VerifyPhoneActivity to reset the password.
 */
public class ForgotPasswordActivity extends AppCompatActivity {
    EditText editTextUserName;
    TextView buttonForgotPass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);
        buttonForgotPass.setOnClickListener(view -> sendVerifyCode());
    }

    private void sendVerifyCode() {
        // Trimmed, so a name made only of spaces counts as empty.
        final String userName = editTextUserName.getText().toString().trim();
        if (userName.isEmpty()) {
            editTextUserName.setError("please write your user name!");
            return;
        }
        // Uses the fixed URL constant; no session value is read on this screen.
        ApiUtils.getApiService(ConstantValues.URL).sendVerifyCode(userName).enqueue(new Callback<ForgetPasswordModel>() {
            @Override
            public void onResponse(Call<ForgetPasswordModel> call, Response<ForgetPasswordModel> response) {
                // A null body is handled like an HTTP failure, so the getters below never run on
                // null.
                if (!response.isSuccessful() || response.body() == null) {
                    Toast.makeText(ForgotPasswordActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                } else if (response.body().getError() != 0) {
                    Toast.makeText(ForgotPasswordActivity.this, response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                } else {
                    Intent verify = new Intent(ForgotPasswordActivity.this, VerifyPhoneActivity.class);
                    verify.putExtra("user", userName);
                    // The server's error_report text is passed on as the "notice" extra.
                    verify.putExtra("notice", response.body().getErrorReport());
                    startActivity(verify);
                    // Finishing removes this screen from the back stack, so Back from verification
                    // does not return here.
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ForgetPasswordModel> call, Throwable t) {
                Toast.makeText(ForgotPasswordActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
