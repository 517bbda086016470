/*
 * Types a query on the search screen and taps the search icon. It then checks the hits, the result
 * heading, and that a hit opens the product's details. A query with no hits shows a snackbar.
 */
package com.shop.welcome.shop;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.shop.welcome.R;
import com.shop.welcome.activity.EcoProductsDetailsActivity;
import com.shop.welcome.activity.EcoSearchProductActivity;
import com.shop.welcome.activity.EcommerceShoppingActivity;

import org.junit.Test;

import java.util.List;

public class ShopSearchTest extends ShopTestBase {

    /**
     * Returns the same screen so a call can be chained into a lookup.
     */
    static EcoSearchProductActivity search(EcoSearchProductActivity search, String typed) {
        ((EditText) search.findViewById(R.id.eco_product_search_et)).setText(typed);
        search.findViewById(R.id.eco_product_search_ic).performClick();
        return search;
    }

    @Test
    public void theTypedTextFindsProductsAndAHitOpensIt() throws Exception {
        EcommerceShoppingActivity home = open(EcommerceShoppingActivity.class, new Intent());
        // The home screen's search action starts the search screen, which is then opened with that
        // intent.
        home.ecoSearchProducts(null);
        EcoSearchProductActivity search = search(next(home, EcoSearchProductActivity.class), "rice");

        List<View> hits = rows(search, R.id.eco_product_search_recycler, 1);
        assertEquals(1, hits.size());
        // Lowercase "rice" still finds Miniket Rice 5 kg, and its row shows price 420.
        assertEquals("Miniket Rice 5 kg 420", rowText(hits.get(0), R.id.eco_product_name) + " " + rowText(hits.get(0), R.id.eco_product_price));
        assertEquals("Search result for \"rice\"", text(search, R.id.search_result));
        hits.get(0).findViewById(R.id.eco_product_name).performClick();
        assertEquals("4", next(search, EcoProductsDetailsActivity.class).getIntent().getStringExtra("ShoppingProduct_id"));
    }

    @Test
    public void noMatchShowsTheAnswer() throws Exception {
        // The screen is opened directly rather than through home, since a search with no hit leads
        // to no further screen.
        waitSnackbar(search(open(EcoSearchProductActivity.class, new Intent()), "bicycle"), "No product found.");
    }
}
