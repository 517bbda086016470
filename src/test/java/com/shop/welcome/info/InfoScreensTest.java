/*
 * Drives the reports host activity behind a real backend login, one test per FRGID extra, and
 * checks each screen by reading its list rows as text flattened by the base class helpers. Every
 * test logs in first, then builds the screen, then waits on its rows rather than reading them
 * right after setup. Some tests go further: typing into a search field, clicking a row and
 * checking the next started intent, hosting ClubReportFragment in a bare AppCompatActivity, or
 * tearing a screen down before its answer arrives. The expected texts are the backend's data for
 * member1, member2 and agent1.
 */
package com.shop.welcome.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.shop.welcome.R;
import com.shop.welcome.TestBackend;
import com.shop.welcome.activity.MemberReportLoadActivity;
import com.shop.welcome.activity.RankDetailsActivity;
import com.shop.welcome.fragments.members.ClubReportFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The info screens of the reports host, each opened by its FRGID behind a real login. */
public class InfoScreensTest extends InfoTestBase {

    @Test
    public void profileShowsTheMembersLines() throws Exception {
        login("member1", "secret1", "member");
        MemberReportLoadActivity activity = open("19");
        // Each needle is a substring of the flattened rows, so "Full Name|Nadia Rahman|" matches
        // any row whose first two TextViews hold those texts, with further fields allowed after
        // them.
        waitForRows(activity, R.id.rv_reportList, "Full Name|Nadia Rahman|", "Rank|Silver|", "Join Date|2023-01-15|");
    }

    @Test
    public void hotLineListsTheAdminsFilteredByTheTypedName() throws Exception {
        login("member1", "secret1", "member");
        MemberReportLoadActivity activity = open("17");
        waitForRows(activity, R.id.rv_adminList, "Name: Hasan Mahmud", "Name: Kamal Uddin");
        ((EditText) activity.findViewById(R.id.et_adminList_Search)).setText("KAMAL");
        // The upper-case "KAMAL" must still match Kamal Uddin, so the wait is for the count to
        // drop to exactly 1.
        TestBackend.waitUntil(() -> list(activity, R.id.rv_adminList).getAdapter().getItemCount() == 1);
        // An exact comparison: one row, each of its three TextViews followed by "|", then the
        // newline that rows() adds after each row.
        assertEquals("ID: A3|Name: Kamal Uddin|Category: Manager|\n", rows(activity, R.id.rv_adminList));
    }

    @Test
    public void aboutDevelopersShowsTheDeveloperAndItsProducts() throws Exception {
        login("member1", "secret1", "member");
        MemberReportLoadActivity activity = open("21");
        waitForRows(activity, R.id.productList_recyclerview, "Shop Manager|", "School Desk|");
        // The company name sits outside the list and is read only after waitForRows has seen the
        // product rows.
        assertEquals("Acme Dev Ltd.", ((TextView) activity.findViewById(R.id.txt_AboutUS_CompanyName)).getText().toString());
    }

    @Test
    public void aboutDevelopersLeftBeforeItsAnswerKeepsTheAppRunning() throws Exception {
        login("member1", "secret1", "member");
        // open() is not used here because the whole lifecycle has to run inside answerAfter.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberReportLoadActivity.class).putExtra("FRGID", "21");
        // setup, pause, stop and destroy all run inside answerAfter; the test has no assertion, so
        // it fails only if an exception escapes.
        TestBackend.answerAfter(() -> Robolectric.buildActivity(MemberReportLoadActivity.class, intent).setup().pause().stop().destroy());
    }

    @Test
    public void companyProfileShowsTheCompanysText() throws Exception {
        login("member1", "secret1", "member");
        TextView about = open("22").findViewById(R.id.aboutCompany);
        // contains rather than equals, so the company text may hold more than this phrase.
        TestBackend.waitUntil(() -> about.getText().toString().contains("A member-owned shop"));
    }

    @Test
    public void noticesShowTheMembersOwnAndGeneralNoticesNewestFirst() throws Exception {
        login("member1", "secret1", "member");
        MemberReportLoadActivity activity = open("31");
        // One needle spans two rows through the newline rows() puts between them, which pins the
        // order: the 2024-05-06 notice must come directly before the 2024-05-01 one.
        waitForRows(activity, R.id.rv_noticeList, "2024-05-06|New products in the shop.|\n2024-05-01|Office closed on Friday.|");
        String rows = rows(activity, R.id.rv_noticeList);
        // Rows mentioning "renewal" or "Agents" must be absent from member1's notice list.
        assertFalse(rows.contains("renewal"));
        assertFalse(rows.contains("Agents"));
    }

    @Test
    public void gradeGalleryCountsRanksAndOpensARanksMembers() throws Exception {
        login("member1", "secret1", "member");
        MemberReportLoadActivity activity = open("34");
        // The last field is the count; Starter's 2 matches the two members the details screen
        // lists below.
        waitForRows(activity, R.id.rv_reportList, "1|Silver|1|", "2|Starter|2|");
        // Clicking the second row must start an activity whose rank extra is Starter.
        list(activity, R.id.rv_reportList).getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("Starter", intent.getStringExtra("rank"));

        // The captured intent is passed straight to RankDetailsActivity, so it loads the members
        // of whatever rank that extra names.
        RankDetailsActivity details = Robolectric.buildActivity(RankDetailsActivity.class, intent).setup().get();
        waitForRows(details, R.id.rv_rankDetails, "Karim Hossain|User Name: member2|", "Salma Akter|User Name: member3|");
        // The rank also becomes the action bar title.
        assertEquals("Starter", details.getSupportActionBar().getTitle());
    }

    @Test
    public void uniLevelTreeShowsOneLevelAndDrillsDown() throws Exception {
        login("member1", "secret1", "member");
        MemberReportLoadActivity activity = open("36");
        // member2's row must carry its join date and referral count; for member3 only the fields
        // up to Position are required.
        waitForRows(activity, R.id.rv_reportList,
                "member2|Karim Hossain|900.0|Rank: Starter|Position: Active|Join: 2023-03-02|Refer: 0|",
                "member3|Salma Akter|0.0|Rank: Starter|Position: Blocked|");
        // Clicking member2 drills one level down, and member2's level below is empty, so the list
        // drops to zero items.
        list(activity, R.id.rv_reportList).getChildAt(0).performClick();
        TestBackend.waitUntil(() -> list(activity, R.id.rv_reportList).getAdapter().getItemCount() == 0);
    }

    @Test
    public void clubReportListsTheMembersClubBonusesOrSaysThereAreNone() throws Exception {
        login("member1", "secret1", "member");
        // ClubReportFragment is reached without any FRGID, through hostClubReport.
        AppCompatActivity host = hostClubReport();
        waitForRows(host, R.id.rv_WithdrawReport, "1|2023-06-01|250|", "2|2023-06-15|150|");

        // Logging in again as member2 switches the session before the second fragment instance is
        // built.
        login("member2", "secret2", "member");
        AppCompatActivity empty = hostClubReport();
        // The empty case shows as a toast, not as a placeholder row, and the adapter stays at zero
        // items.
        TestBackend.waitUntil(() -> "No items found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list(empty, R.id.rv_WithdrawReport).getAdapter().getItemCount());
    }

    /**
     * Builds a plain AppCompatActivity and adds the fragment into android.R.id.content; commitNow
     * makes the fragment's views exist before the caller looks up rv_WithdrawReport.
     */
    private static AppCompatActivity hostClubReport() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ClubReportFragment()).commitNow();
        return host;
    }

    @Test
    public void agentCommissionListsTheAgentsCommissionEntries() throws Exception {
        // agent1 logs in with the "agent" category, not "member".
        login("agent1", "agent1pass", "agent");
        MemberReportLoadActivity activity = open("13");
        waitForRows(activity, R.id.rv_reportList, "2024-04-20|member2|Agent Commission|", "2024-05-01|member1|");
        // The count pins the list to exactly these two commission entries.
        assertEquals(2, list(activity, R.id.rv_reportList).getAdapter().getItemCount());
    }

    @Test
    public void stockReportListsTheProductsOnHand() throws Exception {
        login("member1", "secret1", "member");
        MemberReportLoadActivity activity = open("12");
        // The needles are checked independently, so they may come from one row or from two.
        waitForRows(activity, R.id.rv_WithdrawReport, "Name: Herbal Soap|", "Code: P-101|");
    }
}
