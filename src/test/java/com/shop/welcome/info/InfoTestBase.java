/*
 * Shared Robolectric helpers for the info tests: login hands credentials and a category to
 * TestBackend, open builds MemberReportLoadActivity with a FRGID extra, and the list readers lay a
 * RecyclerView out and flatten each row's TextViews into "text|" fields. waitForRows polls those
 * flattened rows until every needle appears. Subclasses inherit the Robolectric runner from the
 * annotation on this class.
 */
package com.shop.welcome.info;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.welcome.TestBackend;
import com.shop.welcome.activity.MemberReportLoadActivity;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** Helpers to log in, open a report and read its list. */
@RunWith(RobolectricTestRunner.class)
public abstract class InfoTestBase {

    static void login(String user, String password, String category) throws Exception {
        TestBackend.login(RuntimeEnvironment.getApplication(), user, password, category);
    }

    static MemberReportLoadActivity open(String frgid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberReportLoadActivity.class).putExtra("FRGID", frgid);
        // setup() runs the lifecycle through resume before the activity is returned.
        return Robolectric.buildActivity(MemberReportLoadActivity.class, intent).setup().get();
    }

    static RecyclerView list(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // A RecyclerView creates its child views only during layout, so this measure and fixed
        // 1000 by 5000 pass is what lets getChildAt see rows; only rows that fit in that height
        // are attached.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    /** The texts of the list's rows, one line a row, fields split by "|". */
    static String rows(Activity activity, int id) {
        RecyclerView list = list(activity, id);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // For example, a row with TextViews "Rank" and "Silver" becomes "Rank|Silver|\n".
            text.append(texts(list.getChildAt(i))).append('\n');
        }
        return text.toString();
    }

    static String texts(View view) {
        if (view instanceof TextView) {
            // A TextView ends the recursion, and that includes its subclasses such as EditText and
            // Button.
            return ((TextView) view).getText() + "|";
        }
        StringBuilder text = new StringBuilder();
        // For a view that is neither TextView nor ViewGroup, the instanceof test in the loop
        // condition makes the loop run zero times, so it adds nothing.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    static void waitForRows(Activity activity, int id, String... needles) throws InterruptedException {
        try {
            TestBackend.waitUntil(() -> {
                // The rows are read afresh on each poll, because the list changes while the wait
                // runs.
                String rows = rows(activity, id);
                for (String needle : needles) {
                    if (!rows.contains(needle)) {
                        return false;
                    }
                }
                return true;
            });
        } catch (AssertionError e) {
            // On timeout the AssertionError is rethrown carrying the rows as they are then, so a
            // missing needle can be compared with what the list really showed.
            throw new AssertionError("rows:\n" + rows(activity, id), e);
        }
    }
}
