/*
 * Checks the report lists on the package and mobile banking hubs against requests written straight
 * to the backend through the app's API service, without using the screens. firstRow waits for the
 * list to fill, lays it out so row views exist, and reads the first row's mobile and amount
 * labels. The second test waits until the banking hub's list holds one row and has shown "Reached
 * the limit!". It then rebinds the list and destroys the screen inside TestBackend.answerAfter.
 * The test passes if none of this throws.
 */
package com.shop.welcome.topup;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.R;
import com.shop.welcome.TestBackend;
import com.shop.welcome.activity.MobileBankingActivity;
import com.shop.welcome.activity.MobilePakageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class TransactionHistoryTest extends TopupTestBase {

    private static String firstRow(Activity hub) throws InterruptedException {
        RecyclerView list = hub.findViewById(R.id.topUpReportRecycler);
        TestBackend.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Both specs are UNSPECIFIED, then a fixed 1000 by 2000 box, so rows are bound and child 0
        // exists.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.topupReportMobile)).getText() + " "
                + ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.topupReportAmount)).getText();
    }

    @Test
    public void reportsListWhatWasStored() throws Exception {
        APIService api = ApiUtils.getApiService("https://topup-service.example/private/");
        // execute() runs the call synchronously, so both rows are stored before either hub opens.
        api.submitFlaxiload("1", "1234", "01812345678", "129", "1", "2", "1", "BD").execute();
        api.submitBankingOtherCountry("1", "Rahim", "", "", "1234", "01912345678", "300", "", "6", "01912345678", "BD").execute();

        // Each hub lists only its own kind of request: the package hub shows the first, the
        // banking hub the second.
        assertEquals("Mobile: 01812345678 Amount: 129", firstRow(Robolectric.buildActivity(MobilePakageActivity.class).setup().get()));
        assertEquals("Mobile: 01912345678 Amount: 300", firstRow(Robolectric.buildActivity(MobileBankingActivity.class).setup().get()));
    }

    @Test
    public void bankingReportLeftWhileItAsksForTheNextPageKeepsTheAppRunning() throws Exception {
        ApiUtils.getApiService("https://topup-service.example/private/")
                .submitBankingOtherCountry("1", "Rahim", "", "", "1234", "01912345678", "300", "", "6", "01912345678", "BD").execute();
        ActivityController<MobileBankingActivity> screen = Robolectric.buildActivity(MobileBankingActivity.class).setup();
        RecyclerView list = screen.get().findViewById(R.id.topUpReportRecycler);
        // Exactly one stored row, plus the limit toast, shows the list has made its first request
        // and reached its end.
        TestBackend.waitUntil(() -> list.getAdapter().getItemCount() == 1 && ShadowToast.showedToast("Reached the limit!"));
        TestBackend.answerAfter(() -> {
            // Rebinding and laying out the list again just before pause, stop and destroy means
            // any request the list makes for more rows is still open when the screen goes away.
            list.getAdapter().notifyDataSetChanged();
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            screen.pause().stop().destroy();
        });
    }
}
