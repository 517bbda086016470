/*
 * Checks the information screens while logged in as the member that TopupTestBase sets up. The
 * payment screen lists accounts loaded from the test backend, and the balance screen shows member
 * 1's wallet. Two web screens load fixed pages, and four other screens set their titles. Tests
 * whose screens load data poll with TestBackend.waitUntil until the reply has been applied before
 * asserting.
 */
package com.shop.welcome.topup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.shop.welcome.R;
import com.shop.welcome.TestBackend;
import com.shop.welcome.activity.BalanceActivity;
import com.shop.welcome.activity.BongoBdActivity;
import com.shop.welcome.activity.Covid19Activity;
import com.shop.welcome.activity.DollarBuySellActivity;
import com.shop.welcome.activity.PaymentActivity;
import com.shop.welcome.activity.ProthomAloActivity;
import com.shop.welcome.activity.ReligionActivity;
import com.shop.welcome.activity.WeatherActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class InfoScreensTest extends TopupTestBase {

    @Test
    public void ledgerTileListsPaymentAccounts() throws Exception {
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class,
                new Intent(context, PaymentActivity.class).putExtra("payType", "other")).setup().get();
        ListView list = payment.findViewById(R.id.paymentList);
        // The adapter exists only once the reply arrives, so item 0 is read after the wait.
        TestBackend.waitUntil(() -> list.getAdapter() != null);
        assertEquals("bKash: 01800000001", list.getAdapter().getItem(0));
    }

    @Test
    public void balanceShowsTheWallet() throws Exception {
        BalanceActivity balance = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        // The label stays empty until the balance reply is shown; the expected value is read from
        // the backend store afterwards.
        TestBackend.waitUntil(() -> text(balance, R.id.balanceText).length() > 0);
        assertEquals("Your current balance: " + wallet("1"), text(balance, R.id.balanceText));
    }

    @Test
    public void newsShowsProthomAlo() {
        WebView page = Robolectric.buildActivity(ProthomAloActivity.class).setup().get().findViewById(R.id.webPage);
        // Under Robolectric the WebView loads nothing; its shadow only records the last URL asked
        // for.
        assertEquals("https://www.prothomalo.com/", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void otherInfoScreens() {
        WebView page = Robolectric.buildActivity(BongoBdActivity.class).setup().get().findViewById(R.id.webPage);
        assertEquals("https://www.bongobd.com/", shadowOf(page).getLastLoadedUrl());
        // These screens are checked only for their titles right after setup, so the test does not
        // wait.
        assertEquals("Dollar Buy Sell", Robolectric.buildActivity(DollarBuySellActivity.class).setup().get().getTitle());
        assertEquals("Weather", Robolectric.buildActivity(WeatherActivity.class).setup().get().getTitle());
        assertEquals("Covid-19", Robolectric.buildActivity(Covid19Activity.class).setup().get().getTitle());
        assertEquals("Religion", Robolectric.buildActivity(ReligionActivity.class).setup().get().getTitle());
    }
}
