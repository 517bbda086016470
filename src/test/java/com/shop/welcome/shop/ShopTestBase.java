/*
 * Shared base for the shop tests: logs member1 in before each test, opens screens with Robolectric
 * the way the app starts them, and fills or reads the local cart through BridgeDatabaseAdapter.
 * Waiting helpers pass conditions to TestBackend.waitUntil, because catalogue data, lists and
 * snackbars appear after a screen is built. rows forces a layout so that row views exist to read.
 */
package com.shop.welcome.shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.welcome.Networks.Model.EcoCartListModel;
import com.shop.welcome.R;
import com.shop.welcome.TestBackend;
import com.shop.welcome.activity.EcoCartCheckOutActivity;
import com.shop.welcome.activity.EcommerceShoppingActivity;
import com.shop.welcome.adapter.BridgeDatabaseAdapter;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Logs member1 in through the stand-in; opens the shop's screens as the program starts them. */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestBase {

    final Context context = RuntimeEnvironment.getApplication();
    /**
     * This is the cart store the screens use. Tests write lines here before opening a screen and
     * read them back afterwards.
     */
    final BridgeDatabaseAdapter cart = new BridgeDatabaseAdapter(context);

    @Before
    public void logIn() throws Exception {
        TestBackend.login(context, "member1", "secret1", "member");
        // The snackbar queue is the library's static: one an earlier test left showing would hold this test's back.
        Field queue = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        // setAccessible lets the write through whatever the field's visibility. The field is
        // static, so null serves as the target object.
        queue.setAccessible(true);
        queue.set(null, null);
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setClass points the intent at the screen, so callers pass a bare Intent or one that
        // carries only extras.
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** Opens the screen the activity started last, with the intent it started. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails fast when nothing was started or another screen was, showing the intent (or null)
        // in the message.
        if (intent == null || !intent.getComponent().getClassName().equals(screen.getName())) {
            throw new AssertionError("started " + intent);
        }
        return open(screen, intent);
    }

    /** The checkout, opened through the shop home's cart. */
    static EcoCartCheckOutActivity openCart() {
        EcommerceShoppingActivity home = open(EcommerceShoppingActivity.class, new Intent());
        // The cart button leads to checkout only when the cart holds a line. With an empty cart
        // nothing starts and next throws.
        home.ecoShoppingProductCart(null);
        return next(home, EcoCartCheckOutActivity.class);
    }

    void inCart(String productId, String name, String price, String quantity) {
        // The image name is derived from the id, for example "4.png". The remaining fields are
        // left null.
        cart.inserEcoProductToCart(new EcoCartListModel(productId, name, productId + ".png", price, quantity,
                null, null, null, null));
    }

    List<String> cartLines() {
        List<String> lines = new ArrayList<>();
        for (EcoCartListModel line : cart.getAllEcoCartProduct()) {
            // Each line becomes "id xquantity", for example "4 x2", in the order the store returns
            // them.
            lines.add(line.getEcoCartProductId() + " x" + line.getQuantity());
        }
        return lines;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void waitText(Activity activity, int id, String expected) throws InterruptedException {
        TestBackend.waitUntil(() -> text(activity, id).equals(expected));
    }

    /** The list's rows once it holds at least count, laid out in a tall frame. */
    static List<View> rows(Activity activity, int listId, int count) throws InterruptedException {
        RecyclerView list = activity.findViewById(listId);
        // Waits for at least count items, not exactly count, so paging tests can wait for the next
        // page to arrive.
        TestBackend.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count);
        // Measuring and laying out in a 1000 by 5000 frame attaches the row views. Without this
        // step the list has no children to return.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        List<View> rows = new ArrayList<>();
        // Only attached rows are collected, so a list longer than the frame yields fewer views
        // than items.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Waits for the snackbar with this text. */
    static void waitSnackbar(Activity activity, String expected) throws InterruptedException {
        // Searches the whole window, because the snackbar may sit in any container within it.
        TestBackend.waitUntil(() -> snackbars(activity.getWindow().getDecorView()).contains(expected));
    }

    private static List<String> snackbars(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getId() == R.id.snackbar_text) {
            texts.add(((TextView) view).getText().toString());
        }
        // The instanceof test in the loop condition stops the walk at views that have no children.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(snackbars(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
