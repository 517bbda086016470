/*
 * Checks the member home screen: its header, what every dashboard tile opens, logout, the blocked
 * and maintenance notices, the special notice popup and the blood request dialog. opened reports
 * the result of a tap by precedence: first a fragment in the home container, then a started
 * screen, then a showing dialog, then the latest toast. gridShown tells whether the tile grid is
 * back in view. Every test logs in before the home activity is built.
 */
package com.shop.welcome.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.shop.welcome.R;
import com.shop.welcome.TestBackend;
import com.shop.welcome.activity.HomeActivity;
import com.shop.welcome.activity.LoginActivity;
import com.shop.welcome.activity.UnderDevelopmentActivity;
import com.shop.welcome.store.AppSessionManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends HomeTestBase {

    /** What a tap showed: the fragment in the container (in place of the grid), the screen started, a dialog or a toast. */
    private static String opened(HomeActivity home) {
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.frmLayout_home_container);
        // getNextStartedActivity consumes the intent, so each activity's started screen can be
        // read only once.
        Intent next = shadowOf(home).getNextStartedActivity();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (shown != null) {
            // A shown fragment is marked when the grid is still visible, because a tile that opens
            // a page must hide the grid.
            return shown.getClass().getSimpleName() + (gridShown(home) ? " (grid not hidden)" : "");
        }
        if (next != null) {
            // An intent with no component, such as the store link, is reported by its data.
            // Otherwise the short class name loses its .activity. prefix and gains any FRGID or
            // dashType extra, giving results such as MemberReportLoadActivity 04.
            return next.getComponent() == null ? next.getDataString()
                    : next.getComponent().getShortClassName().replace(".activity.", "")
                    + (next.hasExtra("FRGID") ? " " + next.getStringExtra("FRGID") : "")
                    + (next.hasExtra("dashType") ? " " + next.getStringExtra("dashType") : "");
        }
        if (dialog != null && dialog.isShowing()) {
            // The latest dialog is shared across activities, so dismissing it keeps a later tile
            // from reporting an earlier tile's dialog.
            dialog.dismiss();
            return "dialog";
        }
        // When nothing else opened, the latest toast is the answer, as for a tile under
        // maintenance.
        return ShadowToast.getTextOfLatestToast();
    }

    private static boolean gridShown(HomeActivity home) {
        // The grid counts as back only when its layout is visible and the bar view is gone.
        return home.findViewById(R.id.lnr_linearlayout).getVisibility() == View.VISIBLE
                && home.findViewById(R.id.bar).getVisibility() == View.GONE;
    }

    @Test
    public void homeShowsTheMemberAndEveryTileOpensItsTarget() throws Exception {
        HomeActivity home = home("member1", "secret1");
        assertEquals("Nadia Rahman", text(home, R.id.home_username));
        assertEquals("USER ID: member1", text(home, R.id.home_userid));

        tile(home, "Company");
        TextView company = home.findViewById(R.id.aboutCompany);
        // The company text loads asynchronously, so the test waits for it before checking the
        // title and that the grid is hidden.
        TestBackend.waitUntil(() -> company.getText().toString().startsWith("Welcome Shop Ltd."));
        assertEquals("Sample Store", home.getSupportActionBar().getTitle());
        assertFalse(gridShown(home));
        // Back pops the company fragment; once the looper runs, the grid returns and the container
        // is empty.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(gridShown(home));
        assertNull(home.getSupportFragmentManager().findFragmentById(R.id.frmLayout_home_container));

        // Each tile on a home screen of its own: a page left at once would still get its answers.
        String[][] tiles = {{"Product Delivery Report", "Under Maintenance "}, {"Company", "HomeFragment"},
                {"My Profile", "ProfileFragment"}, {"Joining", "dialog"}, {"Ledger", "PaymentActivity"},
                {"My Team", "MemberReportLoadActivity 04"}, {"E-commerce", "EcommerceShoppingActivity"},
                {"News", "ProthomAloActivity"}, {"Tree", "MemberReportLoadActivity 01"},
                {"Promotion Gallery", "MemberReportLoadActivity 34"}, {"Message", "MessageFragment"},
                {"Hotline", "MemberReportLoadActivity 17"}, {"Blood Request", "dialog"},
                {"Update App", "market://details?id=com.shop.welcome"}, {"Add Fund", "AddFundFragment"},
                {"Package Buy", "MigrationFragments"}, {"Friends Club", "FriendsClubFragments"},
                {"Club Report", "ClubReportFragment"}, {"Reports", "MemberReportsActivity"}, {"Forms", "MemberFormsActivity"},
                {"Send Money", "MainActivity sendMoney"}, {"Cashout", "MainActivity cashout"}, {"Top Up", "MainActivity topup"},
                {"Settings", "AppSettingsFragment"}};
        // Building expected and actual as two full texts makes a failure show every tile's result
        // at once, not just the first mismatch.
        StringBuilder expected = new StringBuilder();
        StringBuilder actual = new StringBuilder();
        for (String[] each : tiles) {
            // Each tile gets a new HomeActivity that reuses the stored login, so one tile's
            // fragment or started screen is never seen by the next.
            HomeActivity fresh = Robolectric.buildActivity(HomeActivity.class, new Intent(context, HomeActivity.class)).setup().get();
            tile(fresh, each[0]);
            expected.append(each[0]).append(" -> ").append(each[1]).append('\n');
            actual.append(each[0]).append(" -> ").append(opened(fresh)).append('\n');
        }
        assertEquals(expected.toString(), actual.toString());
    }

    @Test
    public void memberLogoutClearsTheSessionAndOpensLogin() throws Exception {
        HomeActivity home = home("member1", "secret1");
        home.findViewById(R.id.lnr_logout).performClick();

        AppSessionManager session = new AppSessionManager(context);
        assertFalse(session.isLoggedIn());
        assertNull(session.getUserDetails().get("UserName"));
        // started waits for the intent that logout launched and consumes it.
        Intent login = started(home);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Masking keeps only the two task flags, so any other flags on the intent do not affect
        // the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                login.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertTrue(home.isFinishing());
    }

    @Test
    public void blockedMemberAndMaintenanceOpenTheNoticeScreen() throws Exception {
        HomeActivity home = home("member3", "secret3");
        // Logging in as member3 makes the home screen hand off to the notice screen, which is
        // built from that same intent so its message can be read.
        UnderDevelopmentActivity notice = Robolectric.buildActivity(UnderDevelopmentActivity.class, started(home)).setup().get();
        TextView message = notice.findViewById(R.id.blockMsg);
        assertEquals("You are temporarily blocked by the authority.", message.getText().toString());
        assertEquals(Color.RED, message.getCurrentTextColor());
        assertTrue(home.isFinishing());

        TestBackend.login(context, "member1", "secret1", "member");
        // Setting maintenance in the backend data and opening home as a normal member shows that
        // maintenance alone also leads to the notice screen.
        TestBackend.store().data.addProperty("maintenance", true);
        home = Robolectric.buildActivity(HomeActivity.class, new Intent(context, HomeActivity.class)).setup().get();
        notice = Robolectric.buildActivity(UnderDevelopmentActivity.class, started(home)).setup().get();
        assertEquals("The server is under maintenance. Please try again later.", text(notice, R.id.blockMsg));
    }

    @Test
    public void specialNoticePopsUpUntilOk() throws Exception {
        home("member2", "secret2");
        // The popup appears only after member2's home has loaded, so the test waits for any dialog
        // first.
        TestBackend.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        View content = shadowOf(popup).getView();
        assertEquals("Meeting", text(content, R.id.tv_popupSpecialNotice_Title));
        assertEquals("Team leaders meet on Sunday at 10 am.", text(content, R.id.tv_popupSpecialNotice_Details));
        content.findViewById(R.id.tv_popupSpecialNotice_OK).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void bloodRequestIsSentForTheChosenGroup() throws Exception {
        HomeActivity home = home("member1", "secret1");
        tile(home, "Blood Request");
        View form = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        Spinner groups = form.findViewById(R.id.spnr_BloodGroup);
        // The group is read back from the spinner after selecting position 2, so the expected
        // texts follow whatever that position holds.
        groups.setSelection(2);
        String group = groups.getSelectedItem().toString();

        assertEquals("Your request for " + group + " blood is sent.",
                toastAfter(() -> form.findViewById(R.id.btn_bloodRequest).performClick()));
        JsonArray requests = TestBackend.store().list("blood_requests");
        JsonObject last = requests.get(requests.size() - 1).getAsJsonObject();
        // The newest blood_requests record must carry member id 1, the logged-in member, and the
        // chosen group.
        assertEquals("1 " + group, last.get("member_id").getAsString() + " " + last.get("blood").getAsString());
    }
}
