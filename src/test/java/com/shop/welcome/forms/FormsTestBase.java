/*
 * Sets up shared state and helpers for the form tests. Each test starts with member1 logged in
 * through TestBackend. Helpers open form and report screens by "FRGID", host a fragment in a form
 * screen, and read or change member rows and wallets in the backend store. Backend answers arrive
 * asynchronously, so the waiting helpers poll a condition through TestBackend.waitUntil instead of
 * asserting at once, and tap() returns the toast that answered a click. Wallet helpers write into
 * the JsonObject returned by the store's member().
 */
package com.shop.welcome.forms;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shop.welcome.TestBackend;
import com.shop.welcome.activity.MemberFormLoadActivity;
import com.shop.welcome.activity.MemberReportLoadActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Logs member1 in through the stand-in and opens the forms as MemberFormsActivity does. */
@RunWith(RobolectricTestRunner.class)
public abstract class FormsTestBase {

    /**
     * The application context every screen and login in a test shares.
     */
    final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() throws Exception {
        TestBackend.login(context, "member1", "secret1", "member");
    }

    /**
     * setup() takes the screen through create, start and resume. FRGID picks which form it shows.
     */
    MemberFormLoadActivity open(String frgid) {
        return Robolectric.buildActivity(MemberFormLoadActivity.class,
                new Intent(context, MemberFormLoadActivity.class).putExtra("FRGID", frgid)).setup().get();
    }

    /** Opens a report as MemberReportsActivity does, to see what a form stored. */
    MemberReportLoadActivity report(String frgid) {
        return Robolectric.buildActivity(MemberReportLoadActivity.class,
                new Intent(context, MemberReportLoadActivity.class).putExtra("FRGID", frgid)).setup().get();
    }

    /** Shows a fragment of the home screen's tiles in a form host, as HomeActivity shows it in its own container. */
    MemberFormLoadActivity host(Fragment fragment) {
        // Builds a form screen, then swaps in the given fragment. Idling commits the transaction
        // before the test looks up the fragment's views.
        MemberFormLoadActivity activity = open("");
        activity.replaceFragment(fragment);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static JsonObject member(String id) {
        return TestBackend.store().member(id);
    }

    static JsonObject memberNamed(String userName) {
        // Linear scan by user name. Null means no such member, which tests use to prove a refused
        // form created nothing.
        for (JsonElement row : TestBackend.store().list("members")) {
            if (row.getAsJsonObject().get("user_name").getAsString().equals(userName)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    static double wallet(String id, String key) {
        // A missing wallet key makes get return null and this call throw.
        return member(id).getAsJsonObject("wallet").get(key).getAsDouble();
    }

    static void setWallet(String id, String key, double value) {
        member(id).getAsJsonObject("wallet").addProperty(key, value);
    }

    static JsonObject last(String list) {
        JsonArray rows = TestBackend.store().list(list);
        // Takes the row at the end of the named list. An empty list makes the index -1 and the
        // call throws.
        return rows.get(rows.size() - 1).getAsJsonObject();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void waitText(Activity activity, int id, String expected) throws InterruptedException {
        TestBackend.waitUntil(() -> text(activity, id).contains(expected));
    }

    /** Taps the view and waits for the toast of the answer. */
    static String tap(Activity activity, int id) throws InterruptedException {
        // The count is taken before the click so an older toast is not mistaken for the answer.
        // The wait ends once the count grows.
        int shown = ShadowToast.shownToastCount();
        activity.findViewById(id).performClick();
        TestBackend.waitUntil(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    static void waitItems(AdapterView<?> spinner, int count) throws InterruptedException {
        // The adapter may still be null before the data arrives. The count only needs to reach the
        // number given, so extra entries also pass.
        TestBackend.waitUntil(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() >= count);
    }

    /** Picks a spinner entry and runs its listener, as a tap does. */
    static void select(AdapterView<?> spinner, int position) {
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View row(RecyclerView list, int position) throws InterruptedException {
        // Waits until the list has a row at this position, then lays it out so the row view
        // exists. Only rows that fit in the 2000-pixel height get views.
        TestBackend.waitUntil(() -> list.getAdapter().getItemCount() > position);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(position);
    }
}
