package com.shop.welcome.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.shop.welcome.TestBackend;
import com.shop.welcome.activity.EcommerceShoppingActivity;
import com.shop.welcome.store.AppSessionManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The start and account tests begin logged out, on the stand-in's data as seeded. */
@RunWith(RobolectricTestRunner.class)
public abstract class AccountTestBase {

    final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void seededAndLoggedOut() throws Exception {
        TestBackend.login(context, "member1", "secret1", "member");
        new AppSessionManager(context).logoutUser();
    }

    /** The shop front, started as the program starts: by the manifest's launcher intent. */
    Activity start() throws Exception {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(EcommerceShoppingActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(EcommerceShoppingActivity.class, launch).setup().get();
    }

    /** Opens the screen that the activity started, with the intent it gave. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        TestBackend.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps the view and waits for the toast of the answer. */
    static String tap(Activity activity, int id) throws InterruptedException {
        int shown = ShadowToast.shownToastCount();
        activity.findViewById(id).performClick();
        TestBackend.waitUntil(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }
}
