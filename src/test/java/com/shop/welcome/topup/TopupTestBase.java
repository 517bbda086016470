package com.shop.welcome.topup;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.shop.welcome.R;
import com.shop.welcome.TestBackend;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Logged in as member1 (PIN 1234 in seed-topup.json); helpers to tap a hub's grid and confirm the rate popup. */
@RunWith(RobolectricTestRunner.class)
public abstract class TopupTestBase {

    final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() throws Exception {
        TestBackend.login(context, "member1", "secret1", "member");
    }

    static double wallet(String memberId) {
        return TestBackend.store().member(memberId).getAsJsonObject("wallet").get("main").getAsDouble();
    }

    static JsonObject lastRequest() {
        JsonArray requests = TestBackend.store().list("topup_requests");
        return requests.get(requests.size() - 1).getAsJsonObject();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a tile of the grid (hubGrid or another) and returns the intent the tap starts. */
    static Intent tap(Activity activity, int gridId, int position) {
        RecyclerView grid = activity.findViewById(gridId);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        grid.getChildAt(position).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    static Intent tap(Activity hub, int position) {
        return tap(hub, R.id.hubGrid, position);
    }

    /**
     * Opens a screen and closes it (as turning the device does) while the stand-in, held on its lock, has not yet
     * answered the screen's first request; tells whether the screen left its progress dialog showing.
     */
    static boolean dialogLeftOpen(Class<? extends Activity> screen, Intent intent) {
        synchronized (TestBackend.store()) {
            Robolectric.buildActivity(screen, intent).setup().destroy();
        }
        return ShadowDialog.getLatestDialog().isShowing();
    }

    /** Waits for the rate popup, confirms it and returns what it said. */
    static String confirmRate() throws InterruptedException {
        TestBackend.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.rateTxt) != null);
        Dialog popup = ShadowDialog.getLatestDialog();
        String rate = ((TextView) popup.findViewById(R.id.rateTxt)).getText().toString();
        popup.findViewById(R.id.cofirmTopup).performClick();
        return rate;
    }
}
