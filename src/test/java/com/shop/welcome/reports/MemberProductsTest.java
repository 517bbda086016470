/*
 * Covers the member catalogue report (FRGID 10), ProductListActivity's search and cart, and the
 * purchase report (FRGID 11) with PurchaseDetailsActivity. searchAndAdd searches, waits for
 * results and adds one row to the cart. The cart test then opens a second ProductListActivity to
 * show the cart outlives the first before ordering. Orders are checked in the backend store: the
 * member's main wallet and the purchases list, which holds three entries before any order here.
 */
package com.shop.welcome.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.shop.welcome.R;
import com.shop.welcome.TestBackend;
import com.shop.welcome.activity.MemberReportLoadActivity;
import com.shop.welcome.activity.ProductListActivity;
import com.shop.welcome.activity.PurchaseDetailsActivity;

import org.junit.Test;

/** The member catalogue, ordering through the local cart, and the purchase vouchers. */
public class MemberProductsTest extends ReportsTestBase {

    private static double mainWallet(String id) {
        // Reads the main balance of the member with this id from the store.
        return TestBackend.store().member(id).getAsJsonObject("wallet").get("main").getAsDouble();
    }

    @Test
    public void productListPagesThroughTheCatalogue() throws Exception {
        MemberReportLoadActivity activity = report("10");
        // 12 rows across all pages; the last row, index 11, is Honey 500 g at 550 Tk.
        waitFor(() -> rows(activity, R.id.rv_WithdrawReport) == 12 && "Reached the limit!".equals(toast()));
        assertEquals("Name: Honey 500 g", text(activity, R.id.rv_WithdrawReport, 11, R.id.tv_rowMLM_productlist_productName));
        assertEquals("Price: 550 Tk", text(activity, R.id.rv_WithdrawReport, 11, R.id.tv_rowMLM_productlist_productPrice));
    }

    private static ProductListActivity searchAndAdd(String search, int row) throws Exception {
        // An empty Intent is enough: no extras are passed to the product screen.
        ProductListActivity activity = start(ProductListActivity.class, new Intent());
        ((EditText) activity.findViewById(R.id.et_productList_Search)).setText(search);
        activity.findViewById(R.id.btn_productList_Search).performClick();
        // Waits for search results before clicking Add to cart on the given row.
        waitFor(() -> rows(activity, R.id.rv_productList_Products) > 0);
        list(activity, R.id.rv_productList_Products).getChildAt(row).findViewById(R.id.btn_product_AddToCart).performClick();
        return activity;
    }

    @Test
    public void cartQuantityIsOrderedAndPaidFromTheMainWallet() throws Exception {
        ProductListActivity activity = searchAndAdd("tea", 0);
        // The tea search gives 3 products and one cart line.
        assertEquals(3, rows(activity, R.id.rv_productList_Products));
        assertEquals(1, rows(activity, R.id.rv_productList_Cart));
        // Plus raises that single line's quantity from 1 to 2.
        list(activity, R.id.rv_productList_Cart).getChildAt(0).findViewById(R.id.btn_cartrow_Plus).performClick();

        // A second ProductListActivity shows the same cart with quantity 2, so the cart outlives
        // the screen that filled it.
        ProductListActivity reopened = start(ProductListActivity.class, new Intent());
        assertEquals("2", text(reopened, R.id.rv_productList_Cart, 0, R.id.txt_cartrow_ProductQTY));
        assertEquals("Brand: NatureCup", text(reopened, R.id.rv_productList_Cart, 0, R.id.tv_rowCartList_ProductBrand));
        reopened.findViewById(R.id.btn_productList_Order).performClick();
        waitFor(() -> rows(reopened, R.id.rv_productList_Cart) == 0);
        // Voucher V-1004 follows the three existing purchases; index 3 below is the new fourth
        // entry.
        assertTrue(toast().startsWith("Order placed: voucher V-1004"));
        // After paying for the two units, the main wallet stands at 2000.0.
        assertEquals(2000.0, mainWallet("1"), 0.001);
        JsonObject line = TestBackend.store().list("purchases").get(3).getAsJsonObject().getAsJsonArray("lines").get(0).getAsJsonObject();
        assertEquals("P-201", line.get("code").getAsString());
        assertEquals(2, line.get("qty").getAsInt());
    }

    @Test
    public void orderAboveTheBalanceIsRefusedAndTheCartKept() throws Exception {
        // The main wallet is set to 1000.0, less than the omega order costs.
        TestBackend.store().member("1").getAsJsonObject("wallet").addProperty("main", 1000.0);
        ProductListActivity activity = searchAndAdd("omega", 0);
        activity.findViewById(R.id.btn_productList_Order).performClick();
        waitFor(() -> toast().startsWith("Insufficient balance"));
        // The refused order leaves the cart line, the balance and the three purchases as they
        // were.
        assertEquals(1, rows(activity, R.id.rv_productList_Cart));
        assertEquals(1000.0, mainWallet("1"), 0.001);
        assertEquals(3, TestBackend.store().list("purchases").size());
    }

    @Test
    public void purchaseReportListsVouchersAndAVoucherShowsItsLines() throws Exception {
        MemberReportLoadActivity activity = report("11");
        waitFor(() -> rows(activity, R.id.rv_WithdrawReport) == 2);
        // Row 0's point field reads 3.
        assertEquals("3", text(activity, R.id.rv_WithdrawReport, 0, R.id.tv_row_purchaseList_Point));
        click(activity, R.id.rv_WithdrawReport, 0);
        // The clicked row's voucher is passed on as the voucher extra.
        Intent intent = nextStarted(activity);
        assertEquals("V-1001", intent.getStringExtra("voucher"));

        PurchaseDetailsActivity details = start(PurchaseDetailsActivity.class, intent);
        // Waits until the details list has an adapter before reading its rows.
        waitFor(() -> list(details, R.id.rv_purchaseDetails).getAdapter() != null);
        assertEquals("240", text(details, R.id.rv_purchaseDetails, 0, R.id.purchasePrice));
        // The 590 total covers the whole voucher, whose first line is priced 240.
        assertEquals("Total: 590", ((TextView) details.findViewById(R.id.txt_purchaseDetails_Total)).getText().toString());
    }
}
