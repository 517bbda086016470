/*
 * Exercises the two money transfer screens reached from the mobile banking and online banking
 * hubs. Each transfer test first sends an oversized amount to see the field error, then a valid
 * amount and PIN. It confirms the rate popup, waits for the success toast and checks both the
 * wallet debit and the request the backend stored. The last test destroys each transfer screen
 * while the backend store is locked, so its first request is still unanswered, and asserts its
 * progress dialog is closed.
 */
package com.shop.welcome.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.shop.welcome.R;
import com.shop.welcome.TestBackend;
import com.shop.welcome.activity.BdMobileBankingActivity;
import com.shop.welcome.activity.MobileBankingActivity;
import com.shop.welcome.activity.OnlineBankingActivity;
import com.shop.welcome.activity.OtherCountryBankActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MobileBankingTest extends TopupTestBase {

    @Test
    public void mobileBankingTransferIsStoredAndDebited() throws Exception {
        // Tile 1 of the mobile banking hub is expected to open the domestic transfer screen.
        Intent intent = tap(Robolectric.buildActivity(MobileBankingActivity.class).setup().get(), 1);
        assertEquals(BdMobileBankingActivity.class.getName(), intent.getComponent().getClassName());
        BdMobileBankingActivity bank = Robolectric.buildActivity(BdMobileBankingActivity.class, intent).setup().get();
        // Waiting for the balance label makes sure the screen's first reply is in before the form
        // is filled.
        TestBackend.waitUntil(() -> text(bank, R.id.totalBalanceBd).length() > 0);
        double before = wallet("1");
        ((Spinner) bank.findViewById(R.id.payment_method_spinner)).setSelection(2);
        type(bank, R.id.receiver_name_another, "Rahim");
        type(bank, R.id.account_name_another, "01812345678");
        // 99999999999 is larger than any int and must be refused with an error on the amount
        // field, checked right after the call.
        type(bank, R.id.amount_another, "99999999999");
        bank.bdMobileBankSend(null);
        assertEquals("Invalid amount!", ((EditText) bank.findViewById(R.id.amount_another)).getError().toString());
        type(bank, R.id.amount_another, "500");
        type(bank, R.id.passwordBd, "1234");
        // Runs the work queued on the main looper, so posted updates from the steps above are
        // applied before the second send.
        shadowOf(Looper.getMainLooper()).idle();
        bank.bdMobileBankSend(null);

        // Unlike a recharge, the 9.0 charge is added on top: 500 plus 9 gives 509 deducted.
        assertEquals("509.0 ৳ will deduct from your account with 9.0 ৳ charge!", confirmRate());
        TestBackend.waitUntil(() -> "Transfer request accepted.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before - 509, wallet("1"), 0.001);
        JsonObject stored = lastRequest();
        // Joining the stored fields into one string makes a failure show every field at once.
        assertEquals("3 7 Rahim 01812345678 BD", stored.get("type").getAsString() + " " + stored.get("operator").getAsString()
                + " " + stored.get("name").getAsString() + " " + stored.get("Mobile").getAsString() + " " + stored.get("country").getAsString());
    }

    @Test
    public void otherCountryTransferFromOnlineBankingIsStoredAndDebited() throws Exception {
        Intent intent = tap(Robolectric.buildActivity(OnlineBankingActivity.class).setup().get(), 0);
        OtherCountryBankActivity bank = Robolectric.buildActivity(OtherCountryBankActivity.class, intent).setup().get();
        // The title comes from the tile that was tapped on the online banking hub.
        assertEquals("Malaysia Mobile Banking", bank.getSupportActionBar().getTitle());
        TestBackend.waitUntil(() -> text(bank, R.id.totalBalance).length() > 0);
        double before = wallet("1");
        type(bank, R.id.receiver_name, "Aziz");
        type(bank, R.id.mobile_number, "0123456789");
        type(bank, R.id.bank_name, "Maybank");
        type(bank, R.id.branch_name, "Kuala Lumpur");
        type(bank, R.id.account_name, "5140001234");
        type(bank, R.id.amount, "99999999999");
        // Clicking the send button, rather than calling a handler, also covers the button's click
        // wiring.
        bank.findViewById(R.id.send).performClick();
        assertEquals("Invalid amount!", ((EditText) bank.findViewById(R.id.amount)).getError().toString());
        type(bank, R.id.amount, "20");
        type(bank, R.id.passwordOther, "1234");
        bank.findViewById(R.id.send).performClick();

        // The 20 typed costs 505.0 from the wallet; only the start of the popup text is checked.
        assertTrue(confirmRate().startsWith("505.0 "));
        TestBackend.waitUntil(() -> "Transfer request accepted.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before - 505, wallet("1"), 0.001);
        JsonObject stored = lastRequest();
        assertEquals("MY Maybank 5140001234 0123456789", stored.get("country").getAsString() + " " + stored.get("bank").getAsString()
                + " " + stored.get("account").getAsString() + " " + stored.get("Mobile").getAsString());
    }

    @Test
    public void bankingScreensClosedWhileLoadingCloseTheirDialog() throws Exception {
        assertFalse(dialogLeftOpen(BdMobileBankingActivity.class, tap(Robolectric.buildActivity(MobileBankingActivity.class).setup().get(), 1)));
        assertFalse(dialogLeftOpen(OtherCountryBankActivity.class, tap(Robolectric.buildActivity(OnlineBankingActivity.class).setup().get(), 0)));
    }
}
