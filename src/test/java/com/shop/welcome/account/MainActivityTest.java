/*
 * Exercises the dashboard screen that builds a tile grid from its "dashType" extra, and records
 * what each tile click leads to. grid() clicks every tile in turn. It tells the outcomes apart by
 * comparing the toast count, the latest dialog and the container's fragment before and after the
 * click, and a started intent wins over all of them. target() shortens an intent to its class name
 * plus any "FRGID" extra, or to its data string when it names no component. Member1 is logged in
 * before each test.
 */
package com.shop.welcome.account;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.welcome.R;
import com.shop.welcome.TestBackend;
import com.shop.welcome.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class MainActivityTest extends AccountTestBase {

    /**
     * The label grid() records for a tile whose click only shows this toast.
     */
    private static final String SOON = "toast Under Development";

    @Before
    public void logIn() throws Exception {
        TestBackend.login(context, "member1", "secret1", "member");
    }

    @Test
    public void shopFrontsHomeButtonOpensTheOthersGridAndItsHandlers() throws Exception {
        Activity shop = start();
        ((ViewGroup) shop.findViewById(R.id.homelayout_show)).getChildAt(0).performClick();
        MainActivity main = next(shop, MainActivity.class);
        assertEquals(asList("MemberReportLoadActivity 20", "MemberReportLoadActivity 31", "MemberFormLoadActivity 32"),
                asList(click(main, "Works"), click(main, "Notice"), click(main, "Blood")));
        assertEquals(asList("Others", "MemberReportLoadActivity 04", "dialog", "ProthomAloActivity",
                "market://details?id=com.shop.welcome", "AddFundFragment", "MemberReportLoadActivity 34", SOON, SOON, SOON,
                SOON, SOON, "https://www.youtube.com/channel/UC0000000000000000000000", "ProductListActivity", "MemberReportLoadActivity 22",
                "MemberReportLoadActivity 36", "MemberReportLoadActivity 21"), grid(main));
        // The AddFund fragment opened by one tile is still in the container after the walk, so the
        // grid section stays hidden.
        assertEquals(View.GONE, main.findViewById(R.id.lnr_linearlayout).getVisibility());
    }

    @Test
    public void backFromAddFundShowsTheGridAgain() throws Exception {
        MainActivity main = open("Others");
        RecyclerView grid = main.findViewById(R.id.dashBoardRecycler);
        // A RecyclerView only creates its row views after measure and layout. The tall bounds give
        // every tile a view.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 10000);
        // Child 4 is the AddFund tile of the "Others" grid, the fifth tile listed in the first
        // test.
        grid.getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, main.findViewById(R.id.lnr_linearlayout).getVisibility());
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.lnr_linearlayout).getVisibility());
        // Back must both pop the fragment and show the grid section again.
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.frmLayout_home_container));
    }

    @Test
    public void eachDashTypeHasItsGrid() throws Exception {
        assertEquals(asList("Send Money", "MemberFormLoadActivity 04", "MemberReportLoadActivity 06", "MemberFormLoadActivity 30"),
                grid(open("sendMoney")));
        assertEquals(asList("Cashout", "MemberFormLoadActivity 03", "MemberReportLoadActivity 05", "MemberReportLoadActivity 33",
                "MemberReportLoadActivity 35"), grid(open("cashout")));
        assertEquals(asList("Top Up", "MobileTopupActivity", "MobilePakageActivity", "OnlineBankingActivity"), grid(open("topup")));
    }

    private MainActivity open(String dashType) {
        return Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class).putExtra("dashType", dashType))
                .setup().get();
    }

    /** The title, then what each tile opens: a screen, a link, a dialog, a toast or a fragment in the container. */
    private static List<String> grid(MainActivity main) {
        List<String> shown = new ArrayList<>();
        // The action bar title comes first, so each expected list starts with it, for example "Top
        // Up" for "topup".
        shown.add(main.getSupportActionBar().getTitle().toString());
        RecyclerView grid = main.findViewById(R.id.dashBoardRecycler);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            // Toast count, latest dialog and shown fragment are captured before the click, so only
            // a change caused by this tile counts.
            int toasts = ShadowToast.shownToastCount();
            Dialog dialog = ShadowDialog.getLatestDialog();
            Fragment shownBefore = main.getSupportFragmentManager().findFragmentById(R.id.frmLayout_home_container);
            // Layout is repeated before each click so the child views exist even after the
            // previous tile changed the screen.
            grid.measure(0, 0);
            grid.layout(0, 0, 1000, 10000);
            grid.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity consumes the queued intent, so each tile sees only the screen
            // its own click started.
            Intent next = shadowOf(main).getNextStartedActivity();
            Fragment fragment = main.getSupportFragmentManager().findFragmentById(R.id.frmLayout_home_container);
            // Checks run in this order: started screen, new toast, changed fragment, new dialog. A
            // click with none of these gives "nothing". For example, a tile that only toasts gives
            // "toast Under Development".
            shown.add(next != null ? target(next) : ShadowToast.shownToastCount() > toasts ? "toast " + ShadowToast.getTextOfLatestToast()
                    : fragment != shownBefore ? fragment.getClass().getSimpleName() : ShadowDialog.getLatestDialog() != dialog ? "dialog" : "nothing");
        }
        return shown;
    }

    private static String click(MainActivity main, String label) {
        ArrayList<View> found = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            // findViewsWithText matches text that merely contains the label, ignoring case, so
            // only exact matches are clicked.
            if (((TextView) view).getText().toString().equals(label)) {
                view.performClick();
            }
        }
        return target(shadowOf(main).getNextStartedActivity());
    }

    private static String target(Intent intent) {
        if (intent.getComponent() == null) {
            return intent.getDataString();
        }
        String frgid = intent.getStringExtra("FRGID");
        // The regex drops everything up to the last dot. ".activity.MemberReportLoadActivity" with
        // FRGID "20" becomes "MemberReportLoadActivity 20".
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "") + (frgid == null ? "" : " " + frgid);
    }
}
