/*
 * Product search screen: a query typed into the search field is submitted either by the keyboard's
 * search action or by searchEcoProducts, and each submission creates a new
 * EcoProductSearchPresenter for that query with this activity as its view. The presenter's
 * callbacks show and hide one shared loading dialog, show messages as a snackbar, and fill a
 * two-column product grid. Tapping a product opens its detail screen by id. The cart badge is
 * refilled from the local cart table on every resume, and the cart button opens checkout only when
 * that badge shows more than zero.
 */
package com.shop.welcome.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.shop.welcome.Networks.Model.ECOShoppingProductSearchListModel;
import com.shop.welcome.Networks.Model.EcoCartListModel;
import com.shop.welcome.R;
import com.shop.welcome.adapter.BridgeDatabaseAdapter;
import com.shop.welcome.adapter.EcommerseProductSearchAdapter;
import com.shop.welcome.interfaces.OnEcoProductSearchListView;
import com.shop.welcome.interfaces.OnShoppingItemClickListener;
import com.shop.welcome.presenters.EcoProductSearchPresenter;

import java.util.ArrayList;
import java.util.List;

public class EcoSearchProductActivity extends AppCompatActivity implements OnEcoProductSearchListView, OnShoppingItemClickListener{

    private EditText ecoProductsSearchEt;
    private ImageView ecoProductsSearchIc;
    private RecyclerView ecoProductsSearchRecycler;
    /**
     * Rows read from the local cart table in onResume; only the list size is used on this screen.
     */
    private ArrayList<EcoCartListModel> ecoCartList;
    private TextView ecoProductCartCount;
    private BridgeDatabaseAdapter dbAdapter;
    private ConstraintLayout contextView;
    private TextView searchResult;
    /**
     * Non-cancelable indeterminate progress dialog built at the end of onCreate and shown or
     * dismissed by the presenter's start and stop callbacks.
     */
    private MaterialDialog dialog;//Loading spinner

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eco_search_product);

        ecoProductsSearchEt = findViewById(R.id.eco_product_search_et);
        ecoProductsSearchIc = findViewById(R.id.eco_product_search_ic);
        ecoProductsSearchRecycler = findViewById(R.id.eco_product_search_recycler);
        contextView = findViewById(R.id.eco_product_search_contextView);
        searchResult = findViewById(R.id.search_result);
        ecoProductCartCount = findViewById(R.id.eco_product_search_cart_count);
        dbAdapter = new BridgeDatabaseAdapter(this);

        // Focus goes to the search field first so the keyboard opened below types straight into
        // it.
        ecoProductsSearchEt.requestFocus();

        //show keyboard with the activity open
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // This call replaces the mode set just above, so the window both opens the keyboard on
        // start and resizes to stay above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        //status bar color change
        if (Build.VERSION.SDK_INT >= 21) {
            // The system-bar-background flag is needed for setStatusBarColor to take effect on API
            // 21 and later.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar myToolbar = findViewById(R.id.toolbar_ecoShoppingSearch);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setTitle("");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        //slide-in animation for the search field and icon
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_from_right);
        // One Animation instance drives both views, so the field and its icon slide in together.
        ecoProductsSearchEt.setAnimation(animation);
        ecoProductsSearchIc.setAnimation(animation);



        ecoProductsSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; it returns true even for an empty query so
                // the action is consumed, and any other action returns false to keep default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    String searchEtText = ecoProductsSearchEt.getText().toString();
                    // An empty query does nothing, while a query of only spaces is not empty here
                    // and is still sent.
                    if(!TextUtils.isEmpty(searchEtText)){
                        //presenter code for call to network response
                        EcoProductSearchPresenter ecoProductSearchPresenter = new EcoProductSearchPresenter(EcoSearchProductActivity.this, searchEtText);
                        ecoProductSearchPresenter.EcoProductSearchDataResponse();

                        //set search result here
                        searchResult.setText("Search result for \""+searchEtText+"\"");
                        searchResult.setVisibility(View.VISIBLE);
                    }
                    return true;
                }
                return false;
            }
        });


        dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .build();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //get cart list from database
        ecoCartList = dbAdapter.getAllEcoCartProduct();
        ecoProductCartCount.setText(String.valueOf(ecoCartList.size()));//set cart Order item list count
    }

    @Override
    public void onEcoHomeCategoryReqData(List<ECOShoppingProductSearchListModel> productSearchListModels) {
        // Each result set replaces both the adapter and a two-column grid layout; this activity is
        // also passed as the item click listener.
        EcommerseProductSearchAdapter productAdapter = new EcommerseProductSearchAdapter(this, productSearchListModels, this);
        ecoProductsSearchRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        ecoProductsSearchRecycler.setAdapter(productAdapter);
    }

    @Override
    public void onEcoProductSearchStartLoading() {
        dialog.show();
    }

    @Override
    public void onEcoProductSearchStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoProductSearchMessage(String msg) {
        showSnackBar(msg);
    }

    @Override
    public void ShoppingItemOnClick(String id) {
        // The product id travels to the detail screen under the "ShoppingProduct_id" extra key.
        Intent intent = new Intent(EcoSearchProductActivity.this, EcoProductsDetailsActivity.class);
        intent.putExtra("ShoppingProduct_id", id);
        startActivity(intent);
    }

    private void showSnackBar(String msg){
        // The snackbar is anchored to the root layout and its text is recolored through the
        // Material library's snackbar_text view.
        Snackbar snackbar = Snackbar.make(contextView, msg, Snackbar.LENGTH_LONG);
        TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
        tv.setTextColor(Color.YELLOW);
        snackbar.show();
    }

    public void searchEcoProducts(View view) {
        // Same steps as the keyboard search action above; the clicked view itself is ignored.
        String searchEtText = ecoProductsSearchEt.getText().toString();
        if(!TextUtils.isEmpty(searchEtText)){
            //presenter code for call to network response
            EcoProductSearchPresenter ecoProductSearchPresenter = new EcoProductSearchPresenter(EcoSearchProductActivity.this, searchEtText);
            ecoProductSearchPresenter.EcoProductSearchDataResponse();

            //set search result here
            searchResult.setText("Search result for \""+searchEtText+"\"");
            searchResult.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like the back button.
        onBackPressed();
        return true;
    }

    public void ecoShoppingProductCart(View view) {
        // The count is read back from the badge text written in onResume rather than from
        // ecoCartList; at zero the tap does nothing.
        if ( (Integer.parseInt(ecoProductCartCount.getText().toString())) > 0 ) {
            startActivity(new Intent(EcoSearchProductActivity.this, EcoCartCheckOutActivity.class));
        }
    }
}
