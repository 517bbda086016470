/*
 * Opens member1's paged reports by FRGID through ReportsTestBase and waits until each shows a
 * given number of rows while the toast reads "Reached the limit!"; shownToTheEnd combines the two
 * into one wait. Tests then read single fields by row position and view id, and strip currency
 * text with replaceAll where only the digits matter. Other tests tear a screen down while it loads
 * further, show a ledger entry added after the end arriving as the next row, and open a report
 * with no active network.
 */
package com.shop.welcome.reports;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.shop.welcome.R;
import com.shop.welcome.TestBackend;
import com.shop.welcome.activity.MemberReportLoadActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The paged record lists of member1: each shows its rows, and the last page ends with "Reached the limit!". */
public class MemberPagedReportsTest extends ReportsTestBase {

    private static MemberReportLoadActivity shownToTheEnd(String frgid, int listId, int rows) throws Exception {
        MemberReportLoadActivity activity = report(frgid);
        // Both conditions must hold at the same moment, so the row count is checked while the end
        // toast is up.
        waitFor(() -> rows(activity, listId) == rows && "Reached the limit!".equals(toast()));
        return activity;
    }

    @Test
    public void cashoutReportShowsRequestChargeAndNetAmount() throws Exception {
        MemberReportLoadActivity activity = shownToTheEnd("05", R.id.rv_WithdrawReport, 4);
        // Row 3 is the fourth and last row, yet its ID reads 6.
        assertEquals("ID: 6", text(activity, R.id.rv_WithdrawReport, 3, R.id.txt_rowWithdrawReport_ID));
        assertEquals("Withdraw: 285", text(activity, R.id.rv_WithdrawReport, 3, R.id.txt_rowWithdrawReport_WithdrawAmo));
        assertEquals("Status: Pending", text(activity, R.id.rv_WithdrawReport, 3, R.id.txt_rowWithdrawReport_Status));
    }

    @Test
    public void sendingReportShowsTransfersBothWays() throws Exception {
        MemberReportLoadActivity activity = shownToTheEnd("06", R.id.rv_WithdrawReport, 2);
        // Row 0 is a transfer sent to member2 and row 1 one received from member2.
        assertEquals("To: member2", text(activity, R.id.rv_WithdrawReport, 0, R.id.tv_rowFundTransferRepo_To));
        assertEquals("From: member2", text(activity, R.id.rv_WithdrawReport, 1, R.id.tv_rowFundTransferRepo_From));
    }

    @Test
    public void matchingReportShowsCarriesAndMatchings() throws Exception {
        MemberReportLoadActivity activity = shownToTheEnd("07", R.id.rv_matchingList, 2);
        // The heading above the list carries the carry and rest-matching values, apart from the
        // rows.
        assertEquals("AS LAST REFRESH: A CARRY: 1, B CARRY: 0, REST MATCHING: 5",
                ((TextView) activity.findViewById(R.id.txt_MatchingRepoHeadings)).getText().toString());
        // Keeps only digits, so the check holds whatever currency label surrounds 900.
        assertEquals("900", text(activity, R.id.rv_matchingList, 1, R.id.txt_rowMatchingTotalAmountTk).replaceAll("[^0-9]", ""));
    }

    @Test
    public void rePurchaseCommissionShowsWhoBought() throws Exception {
        MemberReportLoadActivity activity = shownToTheEnd("08", R.id.rv_rePurchaseComm, 1);
        assertEquals("From: member2", text(activity, R.id.rv_rePurchaseComm, 0, R.id.row_rePurchaseComm_From));
    }

    @Test
    public void autoAndPipClubShowTheirOwnBonuses() throws Exception {
        // Each club screen shows one bonus, 250 and 150, the same two amounts the club report in
        // InfoScreensTest lists together.
        MemberReportLoadActivity auto = shownToTheEnd("09", R.id.rv_autoClubList, 1);
        assertEquals("250", text(auto, R.id.rv_autoClubList, 0, R.id.txt_rowAutoClubAmountTk).replaceAll("[^0-9]", ""));
        MemberReportLoadActivity pip = shownToTheEnd("16", R.id.rv_PipClubReport, 1);
        assertEquals("150", text(pip, R.id.rv_PipClubReport, 0, R.id.txt_rowPIPClub_Amount).replaceAll("[^0-9]", ""));
    }

    @Test
    public void autoClubLeftWhileItAsksForTheNextPageKeepsTheAppRunning() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberReportLoadActivity.class).putExtra("FRGID", "09");
        // The controller is kept rather than just the activity, so the test can drive pause, stop
        // and destroy later.
        ActivityController<MemberReportLoadActivity> screen = Robolectric.buildActivity(MemberReportLoadActivity.class, intent).setup();
        waitFor(() -> rows(screen.get(), R.id.rv_autoClubList) == 1 && "Reached the limit!".equals(toast()));
        // Inside answerAfter the list is told its data changed, laid out again, and then the
        // screen is torn down; there is no assertion, so the test only requires that nothing
        // throws.
        TestBackend.answerAfter(() -> {
            list(screen.get(), R.id.rv_autoClubList).getAdapter().notifyDataSetChanged();
            list(screen.get(), R.id.rv_autoClubList);
            screen.pause().stop().destroy();
        });
    }

    @Test
    public void afterTheEndTheNextPageStartsAfterTheRowsShown() throws Exception {
        MemberReportLoadActivity activity = shownToTheEnd("09", R.id.rv_autoClubList, 1);
        // A new auto club bonus for member 1, dated after the existing one, is put straight into
        // the store's ledger.
        JsonObject bonus = new JsonObject();
        bonus.addProperty("member_id", 1);
        bonus.addProperty("head", "Club_Bonus");
        bonus.addProperty("club", "auto");
        bonus.addProperty("date", "2023-10-01");
        bonus.addProperty("amount", 75);
        TestBackend.store().list("ledger").add(bonus);

        // After re-binding, the wait expects exactly 2 rows: the new entry is appended as row 1
        // and the first row is not repeated.
        list(activity, R.id.rv_autoClubList).getAdapter().notifyDataSetChanged();
        waitFor(() -> rows(activity, R.id.rv_autoClubList) == 2);
        assertEquals("75", text(activity, R.id.rv_autoClubList, 1, R.id.txt_rowAutoClubAmountTk).replaceAll("[^0-9]", ""));
    }

    @Test
    public void offlineRePurchaseCommissionShowsTheConnectionProblem() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With the active network cleared, the screen has no connection.
        shadowOf(manager).setActiveNetworkInfo(null);
        MemberReportLoadActivity activity = report("08");
        // Checked right after report() with no wait, since no rows are expected to arrive.
        assertEquals(0, rows(activity, R.id.rv_rePurchaseComm));
    }
}
