/*
 * Shows a two-column grid of products for the category passed in the "category" extra and fetches
 * more as the user scrolls. Requests go out through the presenter, and results come back through
 * the OnEcoCategoryDetailListView callbacks. The start and stop loading callbacks show and dismiss
 * a blocking progress dialog, results are appended to the list the adapter renders, and messages
 * appear as toasts. The adapter's bottom-reached callback raises the offset by ten and requests
 * again. onResume refreshes the cart badge from the local database, and that badge text decides
 * whether the cart button opens checkout.
 */
package com.shop.welcome.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.shop.welcome.Networks.Model.ECOShoppingCategoryDetailListModel;
import com.shop.welcome.Networks.Model.EcoCartListModel;
import com.shop.welcome.R;
import com.shop.welcome.adapter.BridgeDatabaseAdapter;
import com.shop.welcome.adapter.EcoCategoryWiseProductAdapter;
import com.shop.welcome.interfaces.OnBottomReachedListener;
import com.shop.welcome.interfaces.OnEcoCategoryDetailListView;
import com.shop.welcome.interfaces.OnShoppingItemClickListener;
import com.shop.welcome.presenters.EcoCategoryWiseProductPresenter;

import java.util.ArrayList;
import java.util.List;

public class EcommerceShoppingByCategoryActivity extends AppCompatActivity implements OnShoppingItemClickListener, OnEcoCategoryDetailListView {

    private RecyclerView shoppingRecyclerView;
    private EcoCategoryWiseProductAdapter ecoCategoryWiseProductAdapter;
    /**
     * The activity owns this list and hands it to the adapter; responses are only appended to it,
     * so the grid grows as offsets advance.
     */
    private List<ECOShoppingCategoryDetailListModel> categoryDetailList = new ArrayList<>();
    private BridgeDatabaseAdapter dbAdapter;
    /**
     * Offset of the last requested page; it starts at 0 and rises by 10 on each bottom reach, so
     * requests go 0, 10, 20 and so on.
     */
    private int loadMore = 0;
    private String category;
    private MaterialDialog dialog;
    private TextView ecoProductCartCount;
    private ArrayList<EcoCartListModel> ecoCartList;
    private LinearLayout contextView;
    EcoCategoryWiseProductPresenter ecoCategoryWiseProductPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecommerce_shopping_by_category);
        contextView = findViewById(R.id.eco_category_contextView);
        ecoProductCartCount = findViewById(R.id.eco_product_category_cart_count);
        Intent intent = getIntent();
        // The category name serves both as the toolbar title and as the key of every product
        // request; it is null if the extra is absent.
        category = intent.getStringExtra("category");
        dbAdapter = new BridgeDatabaseAdapter(this);
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar myToolbar = findViewById(R.id.toolbar_ecoShoppingCategory);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setTitle(category);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // This progress dialog cannot be cancelled, so it stays up from the presenter's start
        // loading callback until its stop loading callback.
        dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false).build();
        shoppingRecyclerView = findViewById(R.id.ecommerceShopCategoryRecycler);
        // The presenter must exist before initializedRecyclerView runs, because that method
        // requests the first page through it at once.
        ecoCategoryWiseProductPresenter = new EcoCategoryWiseProductPresenter(this);
        initializedRecyclerView();
    }

    private void initializedRecyclerView() {
        ecoCategoryWiseProductAdapter = new EcoCategoryWiseProductAdapter(this, categoryDetailList, this);
        shoppingRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        shoppingRecyclerView.setAdapter(ecoCategoryWiseProductAdapter);
        // The first page is requested at offset 0, sent as "0,10".
        parseData(0);
        ecoCategoryWiseProductAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // The assignment inside the argument updates the field before the call, so the
                // first bottom reach sends "10,10" and the second sends "20,10".
                parseData(loadMore = (loadMore + 10));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cart is reread on every resume, so the badge shows cart changes made while this
        // screen was in the background.
        ecoCartList = dbAdapter.getAllEcoCartProduct();
        ecoProductCartCount.setText(String.valueOf(ecoCartList.size()));

    }

    @Override
    public void ShoppingItemOnClick(String id) {
        Intent intent = new Intent(this, EcoProductsDetailsActivity.class);
        intent.putExtra("ShoppingProduct_id", id);
        startActivity(intent);
    }

    private void parseData(int loadMoreData) {
        // The second argument is the offset joined to a fixed 10; for example, offset 30 becomes
        // "30,10".
        ecoCategoryWiseProductPresenter.ecoCategoryWiseProductDataResponse(category, loadMoreData+",10");
    }

    @Override
    public void onEcoCategoryDetailReqData(List<ECOShoppingCategoryDetailListModel> productCategoryListModel) {
        // Results are appended rather than replacing the list, so each response lands below
        // earlier pages before the whole adapter is refreshed.
        categoryDetailList.addAll(productCategoryListModel);
        ecoCategoryWiseProductAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEcoCategoryDetailStartLoading() {
        dialog.show();
    }

    @Override
    public void onEcoCategoryDetailStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoCategoryDetailShowMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public void ecoSearchProducts(View view) {
        startActivity(new Intent(this, EcoSearchProductActivity.class));
    }

    public void ecoShoppingProductCart(View view) {
        // The badge text is set to the cart size in onResume, so parsing it gives the item count;
        // checkout opens only when the cart is not empty.
        if (Integer.parseInt(ecoProductCartCount.getText().toString()) > 0) {
            startActivity(new Intent(this, EcoCartCheckOutActivity.class));
        }
    }

    private void showSnackBar(String msg) {
        // A long snackbar is anchored to the root layout, and its message is recoloured yellow by
        // looking up the snackbar's own text view.
        Snackbar snackbar = Snackbar.make(contextView, msg, Snackbar.LENGTH_LONG);

// Changing message text color
        ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(Color.YELLOW);

        snackbar.show();
    }
}
