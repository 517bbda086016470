/*
 * Follows an internet package purchase. It taps the first operator tile of the package hub, then
 * the first package in the loaded grid, then submits number and PIN on the buy screen and confirms
 * the rate popup. It then checks the wallet debit and the stored request. The second test checks
 * that both package screens close their progress dialog when destroyed before their first reply.
 */
package com.shop.welcome.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.welcome.R;
import com.shop.welcome.TestBackend;
import com.shop.welcome.activity.MobilePakageActivity;
import com.shop.welcome.activity.MobilePakageDetailsActivity;
import com.shop.welcome.activity.PakageBuyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class InternetPackageTest extends TopupTestBase {

    @Test
    public void packageBoughtIsStoredAndDebited() throws Exception {
        Intent operator = tap(Robolectric.buildActivity(MobilePakageActivity.class).setup().get(), 0);
        assertEquals("1", operator.getStringExtra("operatorId"));
        MobilePakageDetailsActivity details = Robolectric.buildActivity(MobilePakageDetailsActivity.class, operator).setup().get();
        RecyclerView grid = details.findViewById(R.id.recycler_view_list);
        TestBackend.waitUntil(() -> grid.getAdapter() != null);
        // The first package carries amount "98", asserted below and reused as the stored amount.
        Intent buy = tap(details, R.id.recycler_view_list, 0);
        assertEquals("98", buy.getStringExtra("amount"));

        PakageBuyActivity buyer = Robolectric.buildActivity(PakageBuyActivity.class, buy).setup().get();
        TestBackend.waitUntil(() -> text(buyer, R.id.totalLimit).length() > 0);
        // The wallet is read after the buy screen has loaded and before submitting, so the
        // difference is only this purchase.
        double before = wallet("1");
        type(buyer, R.id.mobile_numberEt, "01712345678");
        type(buyer, R.id.topup_pin, "1234");
        // The handler is called directly with null instead of through a button click.
        buyer.topUpSubmit(null);

        String rate = confirmRate();
        // 2% of 98 is 1.96 commission, leaving 96.04 to deduct; only the start and end of the text
        // are fixed, so nothing after 96.04 is checked.
        assertTrue(rate, rate.startsWith("96.04") && rate.endsWith(" ৳ will deduct from your account with 1.96 ৳ commission!"));
        TestBackend.waitUntil(() -> "Recharge request accepted.".equals(ShadowToast.getTextOfLatestToast()));
        // The tolerance of 0.001 absorbs double rounding in 96.04.
        assertEquals(before - 96.04, wallet("1"), 0.001);
        assertEquals("2 BD 98", lastRequest().get("type").getAsString() + " " + lastRequest().get("country").getAsString()
                + " " + lastRequest().get("Amount").getAsString());
    }

    @Test
    public void packageScreensClosedWhileLoadingCloseTheirDialog() throws Exception {
        Intent operator = tap(Robolectric.buildActivity(MobilePakageActivity.class).setup().get(), 0);
        assertFalse(dialogLeftOpen(MobilePakageDetailsActivity.class, operator));
        // The buy screen gets only an amount extra here, since it is closed before its reply
        // matters.
        assertFalse(dialogLeftOpen(PakageBuyActivity.class, new Intent().putExtra("amount", "98")));
    }
}
