/*
 * Drives the password reset from the login screen to the verification screen, then checks that
 * only the code the backend issued changes the password. The issued code is read straight from the
 * store's "verify_codes" list, so the test relies on this request's code being that list's first
 * row. A wrong code must be refused without closing the screen. The right code must close it.
 * Logins through TestBackend then show the old password refused and the new one accepted.
 */
package com.shop.welcome.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.widget.TextView;

import com.shop.welcome.R;
import com.shop.welcome.TestBackend;
import com.shop.welcome.activity.ForgotPasswordActivity;
import com.shop.welcome.activity.LoginActivity;
import com.shop.welcome.activity.VerifyPhoneActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ForgotPasswordTest extends AccountTestBase {

    @Test
    public void issuedCodeSetsTheNewPasswordAndAWrongCodeIsRefused() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(context, LoginActivity.class)).setup().get();
        login.findViewById(R.id.tv_login_forgot).performClick();
        ForgotPasswordActivity forgot = next(login, ForgotPasswordActivity.class);
        type(forgot, R.id.et_forgotPass_userName, "member2");
        forgot.findViewById(R.id.btn_forgotPass_loginUser).performClick();
        VerifyPhoneActivity verify = next(forgot, VerifyPhoneActivity.class);
        assertTrue(((TextView) verify.findViewById(R.id.emailNotice)).getText().toString().contains("k***@welcome-shop.test"));
        String code = TestBackend.store().list("verify_codes").get(0).getAsJsonObject().get("code").getAsString();

        type(verify, R.id.et_verify_newPassword, "fresh2");
        type(verify, R.id.et_verify_againPassword, "fresh2");
        // Types a code that surely differs from the issued one: "111111" if the issued code is
        // "000000", otherwise "000000".
        type(verify, R.id.verifyCodeEt, code.equals("000000") ? "111111" : "000000");
        assertEquals("Wrong verification code.", tap(verify, R.id.btn_FBSMSVerify));
        // A refused code keeps the screen open, so the user can retry with the passwords already
        // typed.
        assertFalse(verify.isFinishing());
        type(verify, R.id.verifyCodeEt, code);
        assertEquals("Your password is changed. Log in with the new one.", tap(verify, R.id.btn_FBSMSVerify));
        assertTrue(verify.isFinishing());

        // The old password must be refused, which surfaces as IllegalStateException. Only then is
        // the new password tried, and it must log in without throwing.
        try {
            TestBackend.login(context, "member2", "secret2", "member");
            fail("the old password still logs in");
        } catch (IllegalStateException refused) {
            TestBackend.login(context, "member2", "fresh2", "member");
        }
    }
}
