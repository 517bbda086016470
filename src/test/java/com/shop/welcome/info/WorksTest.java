/*
 * Checks the works list (FRGID 37) and its submit flow: clicking a row's title starts
 * AdViewActivity with the work id and url, and submit drives that intent twice. wallet() reads
 * member 1's main balance from the backend store before and after each submit, so the test shows
 * the bonus is credited on the first submit and not on the repeat. Reopening the list then shows
 * the done work gone.
 */
package com.shop.welcome.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.shop.welcome.R;
import com.shop.welcome.TestBackend;
import com.shop.welcome.activity.AdViewActivity;
import com.shop.welcome.activity.MemberReportLoadActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class WorksTest extends InfoTestBase {

    private static double wallet() {
        return TestBackend.store().member("1").getAsJsonObject("wallet").get("main").getAsDouble();
    }

    private static void submit(Intent intent, String toast) throws InterruptedException {
        AdViewActivity ad = Robolectric.buildActivity(AdViewActivity.class, intent).setup().get();
        // The main looper is advanced 6 seconds, and only after that is the submit button asserted
        // visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        View submit = ad.findViewById(R.id.adSubmit);
        assertEquals(View.VISIBLE, submit.getVisibility());
        submit.performClick();
        TestBackend.waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aWorkOpensItsPageAndItsSubmitCreditsTheBonusOnce() throws Exception {
        login("member1", "secret1", "member");
        MemberReportLoadActivity works = open("37");
        waitForRows(works, R.id.rv_reportList, "1|Visit the shop's offers|2.0|", "2|Read the new catalogue|3.5|");
        list(works, R.id.rv_reportList).getChildAt(0).findViewById(R.id.adTitle).performClick();
        Intent intent = shadowOf(works).getNextStartedActivity();
        assertEquals("11", intent.getStringExtra("workId"));
        assertEquals("https://welcome-shop.test/offers", intent.getStringExtra("url"));

        double before = wallet();
        submit(intent, "Submitted!");
        // The first row's bonus field reads 2.0, so the wallet must grow by exactly 2.
        assertEquals(before + 2, wallet(), 0.001);

        // The same intent submitted again brings a different toast and leaves the balance
        // unchanged.
        submit(intent, "This work is already done today.");
        assertEquals(before + 2, wallet(), 0.001);
        MemberReportLoadActivity again = open("37");
        // The catalogue work now shows as row 1, so the numbering is counted over the remaining
        // works only.
        waitForRows(again, R.id.rv_reportList, "1|Read the new catalogue|");
        assertFalse(rows(again, R.id.rv_reportList).contains("offers"));
    }
}
