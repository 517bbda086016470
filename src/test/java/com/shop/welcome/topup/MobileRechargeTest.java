/*
 * Tests mobile recharge on the Bangladesh top-up screen, reached by tapping tile 1 of the mobile
 * top-up hub. openBangladesh opens that screen and waits for its balance line. submit fills
 * number, amount, recharge type and PIN, then submits. The tests cover a successful recharge with
 * its stored request, refusals on the device and by the backend, the rate text under a German
 * locale, and closing the screen before its first reply.
 */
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

    /**
     * Waiting for the balance line means later wallet comparisons start from the loaded screen.
     */
    private TopUpActivity openBangladesh() throws InterruptedException {
        Intent intent = tap(Robolectric.buildActivity(MobileTopupActivity.class).setup().get(), 1);
        assertEquals("BD", intent.getStringExtra("countryCode"));
        TopUpActivity topUp = Robolectric.buildActivity(TopUpActivity.class, intent).setup().get();
        TestBackend.waitUntil(() -> text(topUp, R.id.totalBalance).length() > 0);
        return topUp;
    }

    /**
     * The recharge type button is clicked between the amount and the PIN, in the order a user
     * fills the form.
     */
    private static void submit(TopUpActivity topUp, String number, String amount, int typeButton, String pin) {
        type(topUp, R.id.mobile_numberEt, number);
        type(topUp, R.id.topup_amountEt, amount);
        topUp.findViewById(typeButton).performClick();
        type(topUp, R.id.topup_pin, pin);
        topUp.topUpSubmit(null);
    }

    @Test
    public void rechargeIsStoredAndDebited() throws Exception {
        TopUpActivity topUp = openBangladesh();
        double before = wallet("1");
        // before is a double, so the expected label uses Java's form of it, such as 1000.0.
        assertEquals("(Your current balance: " + before + ")", text(topUp, R.id.totalBalance));
        assertEquals("Bangladesh", topUp.getSupportActionBar().getTitle());
        type(topUp, R.id.mobile_numberEt, "01712345678");
        // Typing the number alone fills the operator label, with no submit.
        assertEquals("Grameenphone", text(topUp, R.id.mobile_operator));
        type(topUp, R.id.topup_amountEt, "100");
        topUp.findViewById(R.id.topupPrepaid).performClick();
        type(topUp, R.id.topup_pin, "1234");
        topUp.topUpSubmit(null);

        // 2% of 100 is 2.0 commission, so 98.0 is deducted from the wallet.
        assertEquals("98.0 ৳ will deduct from your account with 2.0 ৳ commission!", confirmRate());
        TestBackend.waitUntil(() -> "Recharge request accepted.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before - 98, wallet("1"), 0.001);
        JsonObject stored = lastRequest();
        assertEquals("01712345678 1 1 BD 100", stored.get("Mobile").getAsString() + " " + stored.get("type").getAsString()
                + " " + stored.get("operator").getAsString() + " " + stored.get("country").getAsString() + " " + stored.get("Amount").getAsString());
        // After a successful recharge the screen starts the hub again.
        assertEquals(MobileTopupActivity.class.getName(), shadowOf(topUp).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedRecharges() throws Exception {
        TopUpActivity topUp = openBangladesh();
        double before = wallet("1");
        submit(topUp, "01812345678", "5", R.id.topupPostpaid, "1234");
        assertEquals("Min amount 10", ((EditText) topUp.findViewById(R.id.topup_amountEt)).getError().toString());
        // The latest dialog is an earlier one without rateTxt, so an amount of 5 never opened the
        // rate popup.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.rateTxt));

        type(topUp, R.id.topup_amountEt, "50");
        type(topUp, R.id.topup_pin, "9999");
        topUp.topUpSubmit(null);
        // Wrong PIN 9999 still reaches the rate popup; the backend refuses it only after
        // confirmation, and the wallet stays unchanged.
        confirmRate();
        TestBackend.waitUntil(() -> "Error! Wrong PIN.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, wallet("1"), 0.001);
        type(topUp, R.id.topup_amountEt, "99999999999");
        topUp.topUpSubmit(null);
        assertEquals("Invalid Amount", ((EditText) topUp.findViewById(R.id.topup_amountEt)).getError().toString());
        // An empty amount gets the same minimum error as 5.
        type(topUp, R.id.topup_amountEt, "");
        topUp.topUpSubmit(null);
        assertEquals("Min amount 10", ((EditText) topUp.findViewById(R.id.topup_amountEt)).getError().toString());
        type(topUp, R.id.topup_amountEt, "5");
        topUp.topUpSubmit(null);
        assertEquals("Min amount 10", ((EditText) topUp.findViewById(R.id.topup_amountEt)).getError().toString());

        // With this prefix the operator label empties, and the submit ends in an error toast with
        // no rate popup confirmed first.
        type(topUp, R.id.mobile_numberEt, "01112345678");
        assertEquals("", text(topUp, R.id.mobile_operator));
        type(topUp, R.id.topup_amountEt, "50");
        type(topUp, R.id.topup_pin, "1234");
        topUp.topUpSubmit(null);
        TestBackend.waitUntil(() -> "Error! No rate for this country and operator.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, wallet("1"), 0.001);

        // Member 2, with its own PIN 2468, passes the popup and is then refused for lacking
        // recharge permission.
        TestBackend.login(context, "member2", "secret2", "member");
        TopUpActivity refused = openBangladesh();
        submit(refused, "01912345678", "50", R.id.topupSkitto, "2468");
        confirmRate();
        assertEquals("You have not permission to recharge!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "de")
    public void rateWithDecimalsUnderACommaLocale() throws Exception {
        TopUpActivity topUp = openBangladesh();
        submit(topUp, "01712345678", "110", R.id.topupPrepaid, "1234");
        // Under the "de" qualifier a locale-aware formatter would write 107,8; the dot expected
        // here requires the rate text to keep a dot. 2% of 110 is 2.2, leaving 107.8 to deduct.
        assertEquals("107.8 ৳ will deduct from your account with 2.2 ৳ commission!", confirmRate());
        TestBackend.waitUntil(() -> "Recharge request accepted.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void rechargeScreenClosedWhileLoadingClosesItsDialog() throws Exception {
        assertFalse(dialogLeftOpen(TopUpActivity.class, tap(Robolectric.buildActivity(MobileTopupActivity.class).setup().get(), 1)));
    }
}
