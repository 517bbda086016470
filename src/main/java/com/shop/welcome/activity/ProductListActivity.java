/*
 * Runs member ordering on one screen with two lists: search results from the server and a cart
 * kept in a local database. A search replaces the product list. Adding a product inserts it into
 * the cart table and removing one deletes its row; both then reload the cart from the database, so
 * the shown list follows the table. Ordering joins the cart's ids, quantities and prices into
 * comma-separated strings and sends them with the member's name and category. The cart is emptied
 * only when the server answers error 0.
 */
package com.shop.welcome.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.shop.welcome.CallBack.ProductItemClickListener;
import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Model.ProductSearchListModel;
import com.shop.welcome.Networks.Model.ProductSearchModel;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.R;
import com.shop.welcome.adapter.BridgeDatabaseAdapter;
import com.shop.welcome.adapter.CartListAdapter;
import com.shop.welcome.adapter.ProductListAdapter;
import com.shop.welcome.model.CartProductListModel;
import com.shop.welcome.store.AppSessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Member product ordering: search the catalogue, put products into the local cart (tbl_cartlist), set
 * quantities, and send the cart as one order.
 */
public class ProductListActivity extends AppCompatActivity implements ProductItemClickListener, CartListAdapter.CartItemEventListener {
    /**
     * Final lists handed to the adapters; they are changed in place and the adapter notified,
     * never replaced, so the adapters keep seeing the current data.
     */
    private final List<ProductSearchListModel> productList = new ArrayList<>();
    private final List<CartProductListModel> cartList = new ArrayList<>();
    private ProductListAdapter productAdapter;
    private CartListAdapter cartAdapter;
    private BridgeDatabaseAdapter bridgeDatabaseAdapter;
    /**
     * Session map read once in onCreate. baseURL picks the server, and UserName and UserCategory
     * go with each request.
     */
    private HashMap<String, String> user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        Toolbar myToolbar = findViewById(R.id.toolbar_productList);
        setSupportActionBar(myToolbar);
        // The toolbar was just set as the action bar, so getSupportActionBar returns it here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Product List");
        user = new AppSessionManager(this).getUserDetails();
        bridgeDatabaseAdapter = new BridgeDatabaseAdapter(this);

        productAdapter = new ProductListAdapter(productList, this, this);
        RecyclerView recyclerViewProducts = findViewById(R.id.rv_productList_Products);
        recyclerViewProducts.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewProducts.setAdapter(productAdapter);
        cartAdapter = new CartListAdapter(cartList, this, this);
        RecyclerView recyclerViewCart = findViewById(R.id.rv_productList_Cart);
        recyclerViewCart.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewCart.setAdapter(cartAdapter);
        // Fills the cart from the database before any user action, so rows already in the table
        // show at once.
        reloadCart();

        EditText editTextSearch = findViewById(R.id.et_productList_Search);
        // The search text is trimmed; an empty string is still sent.
        findViewById(R.id.btn_productList_Search).setOnClickListener(v -> search(editTextSearch.getText().toString().trim()));
        findViewById(R.id.btn_productList_Order).setOnClickListener(v -> placeOrder());
    }

    private APIService apiService() {
        return ApiUtils.getApiService(user.get("baseURL"));
    }

    /**
     * A blocking dialog shared by both requests; each callback dismisses it before anything else.
     */
    private MaterialDialog showLoading() {
        return new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
    }

    private void search(String text) {
        final MaterialDialog dialog = showLoading();
        apiService().getProductSearchList(user.get("UserName"), user.get("UserCategory"), text).enqueue(new Callback<ProductSearchModel>() {
            @Override
            public void onResponse(Call<ProductSearchModel> call, Response<ProductSearchModel> response) {
                dialog.dismiss();
                if (!response.isSuccessful()) {
                    Toast.makeText(ProductListActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                } else if (response.body().getError() == 0) {
                    // New results replace the old ones rather than adding to them.
                    productList.clear();
                    productList.addAll(response.body().getReport());
                    productAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(ProductListActivity.this, response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ProductSearchModel> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(ProductListActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Opens the database before reading; clearing first keeps rows from showing twice.
     */
    private void reloadCart() {
        bridgeDatabaseAdapter.open();
        cartList.clear();
        cartList.addAll(bridgeDatabaseAdapter.getCartListData());
        cartAdapter.notifyDataSetChanged();
    }

    @Override
    public void onProductItemAddListner(String productCode, String productName, String brand, String price) {
        // Quantity starts at "1"; the cart list is then read back from the table rather than
        // changed directly.
        bridgeDatabaseAdapter.insertCartListData(productCode, productName, brand, price, "1");
        reloadCart();
        Toast.makeText(this, productName + " added to the cart.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRemoveItemEvent(int currentRowID, String productName) {
        // Rows are deleted by their table row id, not by list position.
        bridgeDatabaseAdapter.deleteCartListRow(currentRowID);
        reloadCart();
        Toast.makeText(this, productName + " removed from the cart.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onQuantityItemEvent(CartProductListModel currentPosition, int qty, int buttonId) {
    }

    private void placeOrder() {
        bridgeDatabaseAdapter.open();
        // Each list is joined with commas: ids 12 and 15 become "12,15", and quantities and prices
        // are joined the same way.
        String ids = TextUtils.join(",", bridgeDatabaseAdapter.getCartProductIDs());
        bridgeDatabaseAdapter.open();
        String quantities = TextUtils.join(",", bridgeDatabaseAdapter.getCartProductQTYs());
        bridgeDatabaseAdapter.open();
        String prices = TextUtils.join(",", bridgeDatabaseAdapter.getCartProductPrices());
        final MaterialDialog dialog = showLoading();
        apiService().placeOrder(user.get("UserName"), user.get("UserCategory"), ids, quantities, prices).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                dialog.dismiss();
                if (!response.isSuccessful()) {
                    Toast.makeText(ProductListActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only error 0 empties the table and the shown cart; otherwise the cart stays for
                // another try.
                if (response.body().get("error").getAsInt() == 0) {
                    bridgeDatabaseAdapter.deleteCartAllRow();
                    reloadCart();
                }
                // The server's error_report is shown in both cases, as the success or the failure
                // message.
                Toast.makeText(ProductListActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(ProductListActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
