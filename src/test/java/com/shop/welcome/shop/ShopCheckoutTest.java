/*
 * Places orders through the checkout screen and inspects what reaches the backend's "shop_orders"
 * list. fill opens checkout with a prepared cart, picks a payment method by spinner position and
 * types the customer's details. confirmed sends the order and waits for the success dialog, and ok
 * presses its positive button. The cases are a stored order with a cleared cart, no login,
 * rejected customer details, and a refused line, alone or before an accepted one, where the cart
 * must stay as it was.
 */
package com.shop.welcome.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shop.welcome.R;
import com.shop.welcome.TestBackend;
import com.shop.welcome.activity.EcoCartCheckOutActivity;
import com.shop.welcome.activity.EcommerceShoppingActivity;
import com.shop.welcome.store.AppSessionManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ShopCheckoutTest extends ShopTestBase {

    /**
     * payment is a spinner position: in these tests 1 selects bKash and 5 selects Cash On
     * Delivery.
     */
    static EcoCartCheckOutActivity fill(int payment, String name, String mobile, String address) throws InterruptedException {
        EcoCartCheckOutActivity checkout = openCart();
        Spinner methods = checkout.findViewById(R.id.payment_spinner);
        // Methods load after the screen opens. Selecting before all six arrive would pick from a
        // partial list.
        TestBackend.waitUntil(() -> methods.getAdapter() != null && methods.getAdapter().getCount() == 6);
        methods.setSelection(payment);
        // Spinner selection callbacks are posted to the main looper. Idling it lets the screen
        // update the payment number and transaction field before the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) checkout.findViewById(R.id.eco_customer_name)).setText(name);
        ((EditText) checkout.findViewById(R.id.eco_customer_mobile)).setText(mobile);
        ((EditText) checkout.findViewById(R.id.eco_customer_address)).setText(address);
        ((EditText) checkout.findViewById(R.id.eco_user_name)).setText("member1");
        // The user name field holds member1, matching the account logged in before each test.
        return checkout;
    }

    static AlertDialog confirmed(EcoCartCheckOutActivity checkout) throws InterruptedException {
        // Sends the order with null as the tapped view. The dialog appears only when every line
        // succeeds, as the refused-line tests show.
        checkout.ecoOrderConfirm(null);
        TestBackend.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void ok(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs what the click posted, such as clearing the cart and starting the shop home.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static JsonArray orders() {
        return TestBackend.store().list("shop_orders");
    }

    @Test
    public void anOrderStoresItsLinesAndCustomerAndClearsTheCart() throws Exception {
        inCart("1", "Cotton Panjabi", "1200", "1");
        inCart("4", "Miniket Rice 5 kg", "400", "2");
        EcoCartCheckOutActivity checkout = fill(1, "Nadia Rahman", "01711000009", "House 4, Road 7, Dhaka");
        // With bKash chosen, the screen shows the number to pay to and asks for a transaction id.
        assertEquals("01800000001", text(checkout, R.id.eco_payment_number));
        ((EditText) checkout.findViewById(R.id.eco_transaction_id)).setText("BK7788");

        AlertDialog dialog = confirmed(checkout);
        assertEquals(1, orders().size());
        JsonObject order = orders().get(0).getAsJsonObject();
        // The order joins user id "1" for member1, the typed customer details, the method, the
        // transaction id and the order total.
        assertEquals("1 Nadia Rahman 01711000009 House 4, Road 7, Dhaka bKash BK7788 2050", String.join(" ",
                order.get("user_id").getAsString(), order.get("name").getAsString(), order.get("mobile").getAsString(),
                order.get("address").getAsString(), order.get("payment_method").getAsString(),
                order.get("trans_id").getAsString(), order.get("total").getAsString()));
        // One call a line: the stand-in may get them in either order.
        List<String> lines = new ArrayList<>();
        for (JsonElement line : order.getAsJsonArray("lines")) {
            lines.add(line.toString());
        }
        // Sorted by JSON text, product "1" comes before "4": 1 × 1200 = 1200 and 2 × 400 = 800.
        Collections.sort(lines);
        assertEquals(Arrays.asList("{\"product_id\":\"1\",\"title\":\"Cotton Panjabi\",\"quantity\":1,\"price\":1200,\"total\":1200}",
                "{\"product_id\":\"4\",\"title\":\"Miniket Rice 5 kg\",\"quantity\":2,\"price\":400,\"total\":800}"), lines);

        ok(dialog);
        assertEquals("[]", cartLines().toString());
        Intent shop = shadowOf(checkout).getNextStartedActivity();
        assertEquals(EcommerceShoppingActivity.class.getName(), shop.getComponent().getClassName());
        // With CLEAR_TOP set, returning to the shop home closes the screens above it in the task.
        assertNotEquals(0, shop.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void withoutALoginNothingIsSent() throws Exception {
        inCart("4", "Miniket Rice 5 kg", "400", "1");
        EcoCartCheckOutActivity checkout = fill(5, "Nadia Rahman", "01711000009", "Dhaka");
        // Logging out after the form is filled checks that confirmation reads the session at send
        // time.
        new AppSessionManager(context).logoutUser();
        checkout.ecoOrderConfirm(null);
        waitSnackbar(checkout, "Please Log in First!");
        assertEquals(0, orders().size());
    }

    @Test
    public void refusedCustomerDetailsSendNoLines() throws Exception {
        inCart("4", "Miniket Rice 5 kg", "400", "1");
        // The empty address makes the details incomplete, so no order is recorded.
        EcoCartCheckOutActivity checkout = fill(5, "Nadia Rahman", "01711000009", "");
        checkout.ecoOrderConfirm(null);
        waitSnackbar(checkout, "Please give the customer's name, mobile and address.");
        assertEquals(0, orders().size());
        // The cart survives the refusal unchanged.
        assertEquals("[4 x1]", cartLines().toString());
    }

    @Test
    public void aRefusedLineKeepsTheCartAndARetryGoesThrough() throws Exception {
        inCart("2", "Silk Saree", "3800", "5");
        EcoCartCheckOutActivity checkout = fill(5, "Nadia Rahman", "01711000009", "Dhaka");
        // Cash on delivery needs no transaction, so that field's layout is hidden.
        assertEquals("Cash On Delivery", text(checkout, R.id.eco_payment_number));
        assertEquals(View.GONE, checkout.findViewById(R.id.transaction_id_layout).getVisibility());
        checkout.ecoOrderConfirm(null);
        // Five Silk Sarees are refused: the snackbar appears and the cart keeps the line.
        waitSnackbar(checkout, "Something went wrong");
        assertEquals("[2 x5]", cartLines().toString());

        // Lowering to four lets the same line through on the retry, and the stored quantity is 4.
        rows(checkout, R.id.eco_cart_recycler, 1).get(0).findViewById(R.id.eco_remove_cart_qty).performClick();
        ok(confirmed(checkout));
        assertEquals("[]", cartLines().toString());
        assertEquals(1, orders().size());
        assertEquals(4, orders().get(0).getAsJsonObject().getAsJsonArray("lines").get(0).getAsJsonObject().get("quantity").getAsInt());
    }

    @Test
    public void aRefusedEarlierLineIsNotConfirmedThoughTheLastGoesThrough() throws Exception {
        inCart("2", "Silk Saree", "3800", "5");
        inCart("4", "Miniket Rice 5 kg", "400", "1");
        EcoCartCheckOutActivity checkout = fill(5, "Nadia Rahman", "01711000009", "Dhaka");
        // The saree line fails although the rice line after it is accepted. So no success dialog
        // shows and both lines remain.
        checkout.ecoOrderConfirm(null);
        waitSnackbar(checkout, "Something went wrong");
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("[2 x5, 4 x1]", cartLines().toString());
    }
}
