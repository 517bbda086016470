/*
 * Shared helpers for the home-area tests: a login that opens HomeActivity, a tap on a dashboard
 * tile found by its title, and text readers. It also holds waits for a toast or a started screen
 * that the app produces asynchronously, both built on TestBackend.waitUntil.
 */
package com.shop.welcome.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.welcome.R;
import com.shop.welcome.TestBackend;
import com.shop.welcome.activity.HomeActivity;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Home, settings and the emergency contacts tests, each begun behind a real login on the stand-in's seeded data. */
@RunWith(RobolectricTestRunner.class)
public abstract class HomeTestBase {

    /**
     * The Robolectric application, used for logins, intents and the local database.
     */
    final Context context = RuntimeEnvironment.getApplication();

    /** Logs in and opens the home screen as the login screen does. */
    HomeActivity home(String user, String password) throws Exception {
        TestBackend.login(context, user, password, "member");
        // setup takes the activity through create, start and resume, so the home screen has begun
        // loading by the time it returns.
        return Robolectric.buildActivity(HomeActivity.class, new Intent(context, HomeActivity.class)).setup().get();
    }

    /** Taps the grid tile with this title. */
    static void tile(HomeActivity home, String title) {
        RecyclerView grid = home.findViewById(R.id.dashBoardRecycler);
        // A RecyclerView creates its child views only during layout, so the grid is measured and
        // laid out by hand at 1000 by 5000 pixels. A tile outside that area would not be found.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 5000);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            if (((TextView) tile.findViewById(R.id.tv_row_HomeMenu_Title)).getText().toString().equals(title)) {
                tile.performClick();
                // Idling the main looper runs the work the click posted before the caller looks at
                // the result.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // A title with no matching laid-out tile fails the test instead of silently tapping
        // nothing.
        throw new AssertionError("no tile " + title);
    }

    static String text(Activity activity, int id) {
        // Searching from the decor view also finds views inside fragments attached to the
        // activity's window.
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Runs the tap and waits for the toast of the answer. */
    static String toastAfter(Runnable tap) throws InterruptedException {
        // The count is taken before the tap so that an older toast cannot satisfy the wait.
        int shown = ShadowToast.shownToastCount();
        tap.run();
        TestBackend.waitUntil(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    static Intent started(Activity from) throws InterruptedException {
        // peek waits without consuming the intent; get then takes it, so a later call sees the
        // next one.
        TestBackend.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }
}
