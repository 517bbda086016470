/*
 * Opens the report screen with one report code at a time and checks what each shows for member1:
 * "01" the tree, "02" the two-leg team comparison, "03" the income ledger and "04" the generation
 * list. Each test waits for the data to arrive before reading views. The tree and generation tests
 * then follow a tap to the next state or screen.
 */
package com.shop.welcome.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.welcome.R;
import com.shop.welcome.activity.GenerationDetailsActivity;
import com.shop.welcome.activity.MemberReportLoadActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Tree, team info, ledger and generations of member1 (member2 left, member3 right, both its referrals). */
public class MemberTeamReportsTest extends ReportsTestBase {

    @Test
    public void treeShowsTheMemberAndItsLegsAndATappedNodeBecomesTheRoot() throws Exception {
        // The tree nodes carry user names in their content descriptions, so the test reads names
        // from there.
        MemberReportLoadActivity activity = report("01");
        ImageView root = activity.findViewById(R.id.img_tree_one);
        waitFor(() -> "member1".equals(String.valueOf(root.getContentDescription())));
        ImageView left = activity.findViewById(R.id.img_tree_two);
        assertEquals("member2", left.getContentDescription());
        assertEquals("member3", activity.findViewById(R.id.img_tree_three).getContentDescription());
        // A node with no member keeps a null description; here that is the fourth one.
        assertNull(activity.findViewById(R.id.img_tree_Four).getContentDescription());

        // Tapping member2 redraws the tree with member2 at the top. Its own left slot is then
        // empty, so the same view loses its description.
        left.performClick();
        waitFor(() -> "member2".equals(String.valueOf(root.getContentDescription())));
        assertNull(left.getContentDescription());
    }

    @Test
    public void aRotatedReportKeepsOneBackEntry() throws Exception {
        ActivityController<MemberReportLoadActivity> report = Robolectric.buildActivity(MemberReportLoadActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MemberReportLoadActivity.class).putExtra("FRGID", "02")).setup();
        // recreate() rebuilds the activity as a rotation does. The report fragment must come back
        // without a second transaction, so the back stack still holds one entry.
        report.recreate();
        waitFor(() -> rows(report.get(), R.id.rv_teamInfo) == 3);
        assertEquals(1, report.get().getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void teamInfoComparesBothLegs() throws Exception {
        MemberReportLoadActivity activity = report("02");
        // Three rows are what the comparison shows once loaded, and the row values below are read
        // by position.
        waitFor(() -> rows(activity, R.id.rv_teamInfo) == 3);
        assertEquals("Team A (member2)", ((TextView) activity.findViewById(R.id.txt_teamInfoReport_TeamA)).getText().toString());
        assertEquals("Welcome Shop Ltd.", ((TextView) activity.findViewById(R.id.txt_teamInfo_CompanyName)).getText().toString());
        // member3 (team B) is blocked; member2 bought 15 points
        assertEquals("0", text(activity, R.id.rv_teamInfo, 1, R.id.txt_row_teamInfo_TeamB));
        assertEquals("15", text(activity, R.id.rv_teamInfo, 2, R.id.txt_row_teamInfo_TeamA));
    }

    @Test
    public void ledgerSumsTheHeadsAndAHeadListsItsEntries() throws Exception {
        MemberReportLoadActivity activity = report("03");
        // Waiting for any child means waiting for the ledger to be drawn into this layout.
        android.widget.LinearLayout heads = activity.findViewById(R.id.lnr_incomeBalance_Heads);
        waitFor(() -> heads.getChildCount() > 0);
        // Children are read by index, so positions 1, 9 and 18 depend on the order in which the
        // screen adds heads and summary lines. A new head before them shifts every index.
        assertEquals("Referral Commission: 1000", ((TextView) heads.getChildAt(1)).getText().toString());
        assertEquals("Income: 4600", ((TextView) heads.getChildAt(9)).getText().toString());
        assertEquals("Balance: 1900", ((TextView) heads.getChildAt(18)).getText().toString());

        // Tapping a head lists its entries below. The referral commission head has two, and the
        // second comes from member3.
        heads.getChildAt(1).performClick();
        waitFor(() -> rows(activity, R.id.rv_incomeBalance_Details) == 2);
        assertEquals("member3", text(activity, R.id.rv_incomeBalance_Details, 1, R.id.incomeReportUser));
    }

    @Test
    public void myTeamListsGenerationsAndALevelOpensItsMembers() throws Exception {
        MemberReportLoadActivity activity = report("04");
        // One row means one generation, and its person count is 2: the two referrals, member2 and
        // member3.
        waitFor(() -> rows(activity, R.id.rv_WithdrawReport) == 1);
        assertEquals("2", text(activity, R.id.rv_WithdrawReport, 0, R.id.txt_row_Generaton_Person));
        click(activity, R.id.rv_WithdrawReport, 0);
        Intent intent = nextStarted(activity);
        // The generation's serial number travels as "SLNUMBER". The details screen is built by
        // hand from that same intent, because Robolectric only records started activities and does
        // not launch them.
        assertEquals("1", intent.getStringExtra("SLNUMBER"));

        GenerationDetailsActivity details = start(GenerationDetailsActivity.class, intent);
        waitFor(() -> rows(details, R.id.rv_generationDetails) == 2);
        assertEquals("User Name: member3", text(details, R.id.rv_generationDetails, 1, R.id.tv_generationDetails_UserName));
    }
}
