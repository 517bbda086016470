/*
 * Tests package changes. An upgrade through MigrationFragments charges only the price difference
 * and refuses a package not above the current one. The home screen's package spinner keeps four
 * entries after a trip to the notice and back. Renewal, FRGID "05", charges the current package's
 * price again.
 */
package com.shop.welcome.forms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Spinner;

import com.shop.welcome.R;
import com.shop.welcome.TestBackend;
import com.shop.welcome.activity.HomeActivity;
import com.shop.welcome.activity.MemberFormLoadActivity;
import com.shop.welcome.fragments.MigrationFragments;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PackageTest extends FormsTestBase {

    @Test
    public void packageBuyUpgradesForTheDifference() throws Exception {
        // Member1 holds Premium with 2000 in main. Choosing entry 3, Gold, costs 1500 and leaves
        // 500.
        member("1").addProperty("type", "Premium");
        setWallet("1", "main", 2000);
        MemberFormLoadActivity activity = host(new MigrationFragments());
        Spinner packages = activity.findViewById(R.id.spnrMigrateProductList);
        waitItems(packages, 4);
        select(packages, 3);

        assertEquals("Package changed to Gold for 1500.00 Tk.", tap(activity, R.id.migrateBtn));
        assertEquals("Gold 500.0", member("1").get("type").getAsString() + " " + wallet("1", "main"));
        // Entry 1 is refused now that the member holds Gold.
        select(packages, 1);
        assertEquals("You already have Gold; choose a higher package.", tap(activity, R.id.migrateBtn));
    }

    @Test
    public void backFromANoticeListsEachPackageOnce() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Opens the dashboard item that shows the package spinner inside the home screen.
        home.onDashBoardItem(36);
        shadowOf(Looper.getMainLooper()).idle();
        waitItems(home.findViewById(R.id.spnrMigrateProductList), 4);
        home.findViewById(R.id.lnr_notification).performClick();
        // Returning from the notice must not add the packages a second time, so the count stays at
        // four.
        home.onBackPressed();
        Spinner packages = home.findViewById(R.id.spnrMigrateProductList);
        waitItems(packages, 4);
        assertEquals(4, packages.getAdapter().getCount());
    }

    @Test
    public void renewPaysThePackageAgain() throws Exception {
        TestBackend.login(context, "member2", "secret2", "member");
        // Member2 renews Basic for 500, so 800 in main becomes 300.
        setWallet("2", "main", 800);
        MemberFormLoadActivity activity = open("05");
        Spinner packages = activity.findViewById(R.id.spnrMigrateProductList);
        waitItems(packages, 3);

        assertEquals("Renewed Basic for 500.00 Tk.", tap(activity, R.id.migrateBtn));
        assertEquals(300, wallet("2", "main"), 0.001);
    }
}
