package com.shop.welcome.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.shop.welcome.R;
import com.shop.welcome.TestBackend;
import com.shop.welcome.activity.MobileTopupActivity;
import com.shop.welcome.activity.TopUpActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MobileRechargeTest extends TopupTestBase {

    private TopUpActivity openBangladesh() throws InterruptedException {
        Intent intent = tap(Robolectric.buildActivity(MobileTopupActivity.class).setup().get(), 1);
        assertEquals("BD", intent.getStringExtra("countryCode"));
        TopUpActivity topUp = Robolectric.buildActivity(TopUpActivity.class, intent).setup().get();
        TestBackend.waitUntil(() -> text(topUp, R.id.totalBalance).length() > 0);
        return topUp;
    }

    @Test
    public void rechargeIsStoredAndDebited() throws Exception {
        TopUpActivity topUp = openBangladesh();
        double before = wallet("1");
        assertEquals("(Your current balance: " + before + ")", text(topUp, R.id.totalBalance));
        assertEquals("Bangladesh", topUp.getSupportActionBar().getTitle());
        type(topUp, R.id.mobile_numberEt, "01712345678");
        assertEquals("Grameenphone", text(topUp, R.id.mobile_operator));
        type(topUp, R.id.topup_amountEt, "100");
        topUp.findViewById(R.id.topupPrepaid).performClick();
        type(topUp, R.id.topup_pin, "1234");
        topUp.topUpSubmit(null);

        assertEquals("98.0 ৳ will deduct from your account with 2.0 ৳ commission!", confirmRate());
        TestBackend.waitUntil(() -> "Recharge request accepted.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before - 98, wallet("1"), 0.001);
        JsonObject stored = lastRequest();
        assertEquals("01712345678 1 1 BD 100", stored.get("Mobile").getAsString() + " " + stored.get("type").getAsString()
                + " " + stored.get("operator").getAsString() + " " + stored.get("country").getAsString() + " " + stored.get("Amount").getAsString());
        assertEquals(MobileTopupActivity.class.getName(), shadowOf(topUp).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedRecharges() throws Exception {
        TopUpActivity topUp = openBangladesh();
        double before = wallet("1");
        type(topUp, R.id.mobile_numberEt, "01812345678");
        type(topUp, R.id.topup_amountEt, "5");
        topUp.findViewById(R.id.topupPostpaid).performClick();
        type(topUp, R.id.topup_pin, "1234");
        topUp.topUpSubmit(null);
        assertEquals("Min amount 10", ((EditText) topUp.findViewById(R.id.topup_amountEt)).getError().toString());
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.rateTxt));

        type(topUp, R.id.topup_amountEt, "50");
        type(topUp, R.id.topup_pin, "9999");
        topUp.topUpSubmit(null);
        confirmRate();
        TestBackend.waitUntil(() -> "Error! Wrong PIN.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, wallet("1"), 0.001);
        type(topUp, R.id.topup_amountEt, "99999999999");
        topUp.topUpSubmit(null);
        assertEquals("Invalid Amount", ((EditText) topUp.findViewById(R.id.topup_amountEt)).getError().toString());
        type(topUp, R.id.topup_amountEt, "");
        topUp.topUpSubmit(null);
        assertEquals("Min amount 10", ((EditText) topUp.findViewById(R.id.topup_amountEt)).getError().toString());
        type(topUp, R.id.topup_amountEt, "5");
        topUp.topUpSubmit(null);
        assertEquals("Min amount 10", ((EditText) topUp.findViewById(R.id.topup_amountEt)).getError().toString());

        type(topUp, R.id.mobile_numberEt, "01112345678");
        assertEquals("", text(topUp, R.id.mobile_operator));
        type(topUp, R.id.topup_amountEt, "50");
        type(topUp, R.id.topup_pin, "1234");
        topUp.topUpSubmit(null);
        TestBackend.waitUntil(() -> "Error! No rate for this country and operator.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, wallet("1"), 0.001);

        TestBackend.login(context, "member2", "secret2", "member");
        TopUpActivity refused = openBangladesh();
        type(refused, R.id.mobile_numberEt, "01912345678");
        type(refused, R.id.topup_amountEt, "50");
        refused.findViewById(R.id.topupSkitto).performClick();
        type(refused, R.id.topup_pin, "2468");
        refused.topUpSubmit(null);
        confirmRate();
        assertEquals("You have not permission to recharge!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "de")
    public void rateWithDecimalsUnderACommaLocale() throws Exception {
        TopUpActivity topUp = openBangladesh();
        type(topUp, R.id.mobile_numberEt, "01712345678");
        type(topUp, R.id.topup_amountEt, "110");
        topUp.findViewById(R.id.topupPrepaid).performClick();
        type(topUp, R.id.topup_pin, "1234");
        topUp.topUpSubmit(null);
        assertEquals("107.8 ৳ will deduct from your account with 2.2 ৳ commission!", confirmRate());
        TestBackend.waitUntil(() -> "Recharge request accepted.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void rechargeScreenClosedWhileLoadingClosesItsDialog() throws Exception {
        assertFalse(dialogLeftOpen(TopUpActivity.class, tap(Robolectric.buildActivity(MobileTopupActivity.class).setup().get(), 1)));
    }
}
