/*
 * Checks the product details screen, opened from the home list or directly by
 * "ShoppingProduct_id". It covers the shown name, price, list price, units, stock and description.
 * It also checks add-to-cart for an in-stock product, an out-of-stock one, one already in the
 * cart, and an id the backend doesn't know.
 */
package com.shop.welcome.shop;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.shop.welcome.R;
import com.shop.welcome.activity.EcoProductsDetailsActivity;
import com.shop.welcome.activity.EcommerceShoppingActivity;

import org.junit.Test;

public class ShopProductTest extends ShopTestBase {

    static EcoProductsDetailsActivity product(String id) {
        return open(EcoProductsDetailsActivity.class, new Intent().putExtra("ShoppingProduct_id", id));
    }

    @Test
    public void aProductShowsItsDetailsPriceStockAndPoint() throws Exception {
        EcommerceShoppingActivity home = open(EcommerceShoppingActivity.class, new Intent());
        // Tapping the name of the first home product, Cotton Panjabi, starts the details screen
        // with its id.
        rows(home, R.id.ecommerceShopRecycler, 5).get(0).findViewById(R.id.eco_product_name).performClick();
        EcoProductsDetailsActivity details = next(home, EcoProductsDetailsActivity.class);

        waitText(details, R.id.details_product_name, "Cotton Panjabi");
        // The texts are joined so one assertion covers price 1200, list price 1500, 12 units and
        // the stock state.
        assertEquals("1200 ৳ 1500 ৳ 12 In Stock", text(details, R.id.details_product_price) + " "
                + text(details, R.id.min_detail_mrp) + " " + text(details, R.id.pro_details_units) + " "
                + text(details, R.id.eco_product_detail_stock));
        assertEquals("Soft cotton panjabi for Eid, sizes M to XL.", text(details, R.id.eco_product_details_tv));
    }

    @Test
    public void addToCartStoresTheProductWithItsQuantityAndCountsIt() throws Exception {
        EcoProductsDetailsActivity details = product("4");
        waitText(details, R.id.details_product_name, "Miniket Rice 5 kg");
        // null stands for the tapped button. Waiting for the name first makes sure the product has
        // loaded before it is added.
        details.ecoProductAddToCart(null);

        waitSnackbar(details, "Product Added to Cart!");
        // One unit is added, and the stored price is the product's 400.
        assertEquals("[4 x1]", cartLines().toString());
        assertEquals("400", cart.getAllEcoCartProduct().get(0).getEcoCartProductPrice());
        // The badge counts one line now in the cart.
        assertEquals("1", text(details, R.id.eco_product_details_cart_count));
    }

    @Test
    public void outOfStockOrAlreadyInCartAddsNothing() throws Exception {
        // Product "3" reports Out of Stock, and adding it leaves the cart empty.
        EcoProductsDetailsActivity sandal = product("3");
        waitText(sandal, R.id.eco_product_detail_stock, "Out of Stock");
        sandal.ecoProductAddToCart(null);
        assertEquals("[]", cartLines().toString());

        inCart("4", "Miniket Rice 5 kg", "400", "3");
        EcoProductsDetailsActivity rice = product("4");
        waitText(rice, R.id.details_product_name, "Miniket Rice 5 kg");
        // Adding rice that is already in the cart keeps the existing line at quantity 3, rather
        // than resetting it or adding a second line.
        rice.ecoProductAddToCart(null);
        waitSnackbar(rice, "This product is already in cart!");
        assertEquals("[4 x3]", cartLines().toString());
    }

    @Test
    public void anUnknownProductShowsTheRefusal() throws Exception {
        // The backend doesn't know id "99", and the screen shows its refusal as a snackbar.
        waitSnackbar(product("99"), "Product not found.");
    }
}
