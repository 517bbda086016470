/*
 * Drives the checkout screen's cart list against the local cart store. Quantity buttons and line
 * removal change both the stored lines and the shown total. The last line and a quantity of one
 * cannot be removed, and an empty cart never reaches checkout.
 */
package com.shop.welcome.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.shop.welcome.R;
import com.shop.welcome.activity.EcoCartCheckOutActivity;
import com.shop.welcome.activity.EcommerceShoppingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class ShopCartTest extends ShopTestBase {

    /**
     * Waits for at least one cart row before reading the total, so the total reflects the loaded
     * list.
     */
    static String total(EcoCartCheckOutActivity cart) throws InterruptedException {
        rows(cart, R.id.eco_cart_recycler, 1);
        return text(cart, R.id.eco_cart_total_price);
    }

    @Test
    public void quantitiesChangeLinesGoAndTheTotalFollows() throws Exception {
        inCart("1", "Cotton Panjabi", "1200", "1");
        inCart("4", "Miniket Rice 5 kg", "400", "2");
        EcoCartCheckOutActivity checkout = openCart();
        List<View> lines = rows(checkout, R.id.eco_cart_recycler, 2);
        // 1 × 1200 + 2 × 400 = 2000.
        assertEquals("Total Price : 2000 ৳", total(checkout));

        // Raising the rice line to 3 adds 400, giving 2400.
        lines.get(1).findViewById(R.id.eco_add_cart_qty).performClick();
        assertEquals("Total Price : 2400 ৳", total(checkout));
        assertEquals("3", rowText(lines.get(1), R.id.eco_cart_product_qty));
        // Removing the panjabi line leaves 3 × 400 = 1200, and the stored cart drops the line too.
        lines.get(0).findViewById(R.id.eco_remove_single_cart).performClick();
        assertEquals("Total Price : 1200 ৳", total(checkout));
        assertEquals("[4 x3]", cartLines().toString());
        // Rows are fetched again because the removal shifted the views, so the earlier list no
        // longer matches. Lowering the quantity to 2 gives 800.
        rows(checkout, R.id.eco_cart_recycler, 1).get(0).findViewById(R.id.eco_remove_cart_qty).performClick();
        assertEquals("Total Price : 800 ৳", total(checkout));
        assertEquals("[4 x2]", cartLines().toString());
    }

    @Test
    public void theLastLineAndQuantityOneStay() throws Exception {
        inCart("4", "Miniket Rice 5 kg", "400", "1");
        EcoCartCheckOutActivity checkout = openCart();
        View line = rows(checkout, R.id.eco_cart_recycler, 1).get(0);
        // At quantity 1 the minus button refuses with a toast instead of reaching zero.
        line.findViewById(R.id.eco_remove_cart_qty).performClick();
        assertEquals("At least One Qty of product have to order!", ShadowToast.getTextOfLatestToast());
        // The only line can't be removed either, so the cart and total stay at one unit, 400.
        line.findViewById(R.id.eco_remove_single_cart).performClick();
        assertEquals("At least One amount of product have to order!", ShadowToast.getTextOfLatestToast());
        assertEquals("[4 x1]", cartLines().toString());
        assertEquals("Total Price : 400 ৳", total(checkout));
    }

    @Test
    public void anEmptyCartShowsItsMessage() throws Exception {
        EcommerceShoppingActivity home = open(EcommerceShoppingActivity.class, new Intent());
        // With nothing inserted the cart is empty, so the handler shows a snackbar and starts no
        // screen.
        home.ecoShoppingProductCart(null);
        waitSnackbar(home, "Your cart is Empty!");
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
