/*
 * Shared setup and helpers for the report tests: each test starts with member1 logged in, opens
 * MemberReportLoadActivity with a report code in "FRGID", and reads RecyclerView rows after
 * forcing a layout. waitFor hands conditions to TestBackend.waitUntil, since report data arrives
 * after the screen is built.
 */
package com.shop.welcome.reports;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.welcome.TestBackend;
import com.shop.welcome.activity.MemberReportLoadActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import java.util.function.BooleanSupplier;

/** Logs member1 in through the stand-in; helpers to open and read reports. */
@RunWith(RobolectricTestRunner.class)
public abstract class ReportsTestBase {

    @Before
    public void logIn() throws Exception {
        // Runs before every test, so each report request is made with member1's credentials.
        TestBackend.login(RuntimeEnvironment.getApplication(), "member1", "secret1", "member");
    }

    static MemberReportLoadActivity report(String frgid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberReportLoadActivity.class).putExtra("FRGID", frgid);
        // setup() takes the activity through create, start and resume, so its loading has begun by
        // the time this returns.
        return Robolectric.buildActivity(MemberReportLoadActivity.class, intent).setup().get();
    }

    static <T extends AppCompatActivity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        TestBackend.waitUntil(condition);
    }

    /** The list laid out, so its rows exist, or null before its rows arrived. */
    static RecyclerView list(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // Without measure and layout, a RecyclerView under Robolectric attaches no row views, so
        // getChildAt would find nothing. The fixed 1000 by 5000 frame gives room for several rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    static int rows(Activity activity, int id) {
        // This counts adapter items, which can exceed the attached row views when rows fall
        // outside the frame.
        return list(activity, id).getAdapter().getItemCount();
    }

    static String text(Activity activity, int listId, int row, int viewId) {
        // The row index is the attached child's position, which matches the item position while
        // the list sits at its top.
        return ((TextView) list(activity, listId).getChildAt(row).findViewById(viewId)).getText().toString();
    }

    static void click(Activity activity, int listId, int row) {
        list(activity, listId).getChildAt(row).performClick();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static Intent nextStarted(Activity activity) {
        // Robolectric queues started intents without launching them. Each call takes the next one
        // off the queue, so a second call returns the following start or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
