/*
 * Checks the member reports menu against data in the backend store. A report switched off there
 * hides its card, and card labels come from the store. Tapping a card starts the report screen
 * with that report's code in the "FRGID" extra.
 */
package com.shop.welcome.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import com.shop.welcome.R;
import com.shop.welcome.TestBackend;
import com.shop.welcome.activity.MemberReportLoadActivity;
import com.shop.welcome.activity.MemberReportsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MemberReportsMenuTest extends ReportsTestBase {

    @Test
    public void menuShowsEnabledCardsWithTheirNamesAndOpensTheReport() throws Exception {
        // This must run before the menu is built, because the menu reads "menu_reports" while it
        // loads. The value "0" turns the matching report off.
        TestBackend.store().data.getAsJsonObject("menu_reports").addProperty("Matching_Report", "0");
        MemberReportsActivity menu = Robolectric.buildActivity(MemberReportsActivity.class).setup().get();
        TextView repurchase = menu.findViewById(R.id.txt_MemberForm_PurchaseCommission);
        // Labels arrive after loading, so the test waits for a known one before checking the
        // others.
        waitFor(() -> repurchase.getText().toString().equals("Re Purchase Commission"));

        assertFalse(shown(menu.findViewById(R.id.cv_MemberForm_MatchingReport)));
        assertFalse(shown(menu.findViewById(R.id.view_MemberForm_MatchingReport)));
        assertEquals("Hot Line", ((TextView) menu.findViewById(R.id.txt_MemberForm_AdminList)).getText().toString());

        // The purchase report card leads to code "11", which the report screen receives as
        // "FRGID".
        menu.findViewById(R.id.cv_MemberForm_PurchaseReport).performClick();
        Intent started = nextStarted(menu);
        assertEquals(MemberReportLoadActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("11", started.getStringExtra("FRGID"));
    }
}
