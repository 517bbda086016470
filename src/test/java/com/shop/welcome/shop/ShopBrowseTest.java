/*
 * Walks the shop's browsing screens against the backend's catalogue. It checks the home screen's
 * categories, offer list, products, slider and cart count. It then checks a category screen that
 * loads more products page by page until the backend has none left.
 */
package com.shop.welcome.shop;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.shop.welcome.R;
import com.shop.welcome.TestBackend;
import com.shop.welcome.activity.EcoProductsDetailsActivity;
import com.shop.welcome.activity.EcommerceShoppingActivity;
import com.shop.welcome.activity.EcommerceShoppingByCategoryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class ShopBrowseTest extends ShopTestBase {

    /**
     * Collects one text per row in row order, so the asserted list also checks the order in which
     * the screen shows them.
     */
    static List<String> names(List<View> rows, int id) {
        List<String> names = new ArrayList<>();
        for (View row : rows) {
            names.add(rowText(row, id));
        }
        return names;
    }

    @Test
    public void homeShowsSlidesCategoriesOffersProductsAndTheCartCount() throws Exception {
        // One cart line with quantity 2 shows that the badge counts lines, not units: it reads
        // "1".
        inCart("4", "Miniket Rice 5 kg", "400", "2");
        EcommerceShoppingActivity home = open(EcommerceShoppingActivity.class, new Intent());

        assertEquals("[Fashion, Grocery, Electronics]", names(rows(home, R.id.eco_category_recycler, 3), R.id.eco_category_name).toString());
        // The offer title arrives with the data, so waiting for it also waits for the offer list.
        waitText(home, R.id.special_offer_tv, "Eid Offer");
        assertEquals("[Cotton Panjabi, Silk Saree, Vermicelli 200 g]", names(rows(home, R.id.specialOfferRecycler, 3), R.id.eco_product_name).toString());
        List<View> products = rows(home, R.id.ecommerceShopRecycler, 5);
        assertEquals("[Cotton Panjabi, Silk Saree, Miniket Rice 5 kg, Tea 400 g, Table Fan]", names(products, R.id.eco_product_name).toString());
        assertEquals("3200", rowText(products.get(4), R.id.eco_product_price));
        assertEquals("1", text(home, R.id.eco_product_cart_count));

        ViewPager slider = home.findViewById(R.id.slider_view_pager);
        // The pager's pages are added only after the slides load. The first page's image leads to
        // product "1".
        TestBackend.waitUntil(() -> slider.getChildCount() > 0);
        slider.getChildAt(0).findViewById(R.id.slider_image).performClick();
        assertEquals("1", next(home, EcoProductsDetailsActivity.class).getIntent().getStringExtra("ShoppingProduct_id"));
    }

    @Test
    public void aCategoryPagesItsProductsUntilTheEnd() throws Exception {
        EcommerceShoppingActivity home = open(EcommerceShoppingActivity.class, new Intent());
        // The second category row is Grocery, as the list checked in the other test shows.
        rows(home, R.id.eco_category_recycler, 3).get(1).performClick();
        EcommerceShoppingByCategoryActivity grocery = next(home, EcommerceShoppingByCategoryActivity.class);

        RecyclerView grid = grocery.findViewById(R.id.ecommerceShopCategoryRecycler);
        // The first page holds ten products, starting with Miniket Rice 5 kg.
        assertEquals("Miniket Rice 5 kg", rowText(rows(grocery, R.id.ecommerceShopCategoryRecycler, 10).get(0), R.id.eco_product_name));
        // Waiting for an eleventh row means a second page was fetched, and it holds only Dates 500
        // g.
        List<View> all = rows(grocery, R.id.ecommerceShopCategoryRecycler, 11);
        assertEquals("Dates 500 g", rowText(all.get(10), R.id.eco_product_name));
        // Once the backend has nothing further, the screen shows this toast. The count staying at
        // 11 shows that no empty or duplicate page was appended.
        TestBackend.waitUntil(() -> "No more records.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(11, grid.getAdapter().getItemCount());
    }
}
