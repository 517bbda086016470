/*
 * Product detail screen that fetches one product by the id passed in the intent and adds it to the
 * local cart. EcoProductDetailsPresenter delivers the product to onEcoProductDetailData, which
 * fills the views and stores the name, price, image and stock that ecoProductAddToCart later
 * needs. Adding to the cart therefore does nothing until that reply has arrived with positive
 * stock. The cart badge is recounted from BridgeDatabaseAdapter in onResume and after each insert,
 * and tapping it opens checkout only when the count is above zero.
 */
package com.shop.welcome.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.shop.welcome.Networks.Model.ECOShoppingProductDetailsModel;
import com.shop.welcome.Networks.Model.EcoCartListModel;
import com.shop.welcome.R;
import com.shop.welcome.adapter.BridgeDatabaseAdapter;
import com.shop.welcome.interfaces.OnEcoProductDetailView;
import com.shop.welcome.presenters.EcoProductDetailsPresenter;

import java.util.ArrayList;

public class EcoProductsDetailsActivity extends AppCompatActivity implements OnEcoProductDetailView {

    private Toolbar detailToolbar;
    private TextView productName, productPrice, productUnit, minPrice, ecoProductCartCount, productDetails, productStock;
    private ImageView productImage, fav_image;
    private BridgeDatabaseAdapter dbAdapter;
    private String product_image, product_name, product_price, min_price, product_Id;
    private ArrayList<EcoCartListModel> ecoCartList;
    private LinearLayout contextView;
    /**
     * Only switches the heart icon; the state is not stored anywhere.
     */
    private boolean isFav = false;
    String remove;
    private EcoProductDetailsPresenter ecoProductDetailsPresenter;
    private MaterialDialog dialog;
    String remova;
    /**
     * Stays 0 until the product reply arrives, which keeps ecoProductAddToCart's guard closed.
     */
    private int ecoProductStock = 0;
    /**
     * These four are not assigned anywhere in this class, so every cart row built here gets null
     * for them.
     */
    private String point = null;
    private String size = null;
    private String color = null;
    private String specialPrice = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eco_products_details);

        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimary));
        }

        fav_image = findViewById(R.id.fav_image);
        productImage = findViewById(R.id.details_eco_product_img);
        productName = findViewById(R.id.details_product_name);
        productPrice = findViewById(R.id.details_product_price);
        ecoProductCartCount = findViewById(R.id.eco_product_details_cart_count);
        productDetails = findViewById(R.id.eco_product_details_tv);
        productStock = findViewById(R.id.eco_product_detail_stock);
        contextView = findViewById(R.id.contextView);
        productUnit = findViewById(R.id.pro_details_units);
        minPrice = findViewById(R.id.min_detail_mrp);
        dbAdapter = new BridgeDatabaseAdapter(this);

        // The back icon finishes this screen directly.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // If the extra is missing this is null, and the empty check in ecoProductAddToCart then
        // blocks adding to the cart.
        product_Id = getIntent().getStringExtra("ShoppingProduct_id");

        dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .build();
        // The product is requested once per creation of the screen; the loading dialog shows
        // through the start and stop callbacks.
        ecoProductDetailsPresenter = new EcoProductDetailsPresenter(product_Id, this);
        ecoProductDetailsPresenter.ecoProductDetailDataResponse();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recounting on every resume keeps the badge correct after rows are removed or cleared on
        // the checkout screen.
        ecoCartList = dbAdapter.getAllEcoCartProduct();
        ecoProductCartCount.setText(String.valueOf(ecoCartList.size()));
    }

    public void makeOrRemoveFav(View view) {
        if (isFav) {
            fav_image.setImageResource(R.drawable.fav_gray);
            isFav = false;
        } else {
            fav_image.setImageResource(R.drawable.fav_red);
            isFav = true;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public void ecoProductCart(View view) {

        // The badge text is set from the cart size in onResume and after inserts, so it parses as
        // a count; at 0 the tap does nothing.
        if (Integer.parseInt(ecoProductCartCount.getText().toString()) > 0) {
            startActivity(new Intent(this, EcoCartCheckOutActivity.class));
        }

    }

    @Override
    public void onEcoProductDetailData(ECOShoppingProductDetailsModel ecoShoppingProductDetailsModel) {

        product_image = ecoShoppingProductDetailsModel.getImage();
        product_name = ecoShoppingProductDetailsModel.getTitle();
        min_price = ecoShoppingProductDetailsModel.getPrice();
        // The stock count decides the label below and gates adding to the cart.
        ecoProductStock = ecoShoppingProductDetailsModel.getStock();
        product_price = ecoShoppingProductDetailsModel.getPro_price();
        Glide.with(this).load("https://shop.example/private/"+product_image).placeholder(R.drawable.placeholder).into(productImage);
        productName.setText(product_name);
        // Both prices are shown as received, with the taka sign added.
        productPrice.setText(product_price + " ৳");
        minPrice.setText(min_price + " ৳");
        productUnit.setText(ecoShoppingProductDetailsModel.getPoint());
        // details come HTML-escaped; unescape the common entities for display
        remove = ecoShoppingProductDetailsModel.getDetails().replace("&nbsp;", " ");
        // Order matters. Replacing "&nbsp;" before "&amp;" keeps "&amp;nbsp;" as the literal text
        // "&nbsp;". The other order would turn it into a space.
        remova = remove.replace("&amp;", "&");
        productDetails.setText(remova);
        // Any stock of 1 or more shows the green "In Stock" badge; 0 or a negative count shows
        // "Out of Stock".
        if (ecoProductStock > 0) {
            productStock.setText("In Stock");
            productStock.setBackground(getResources().getDrawable(R.drawable.stock_add_rounded_green));
        } else {
            productStock.setText("Out of Stock");
            productStock.setBackground(getResources().getDrawable(R.drawable.stock_add_rounded));
        }

    }

    @Override
    public void onEcoProductDetailStartLoading() {

        dialog.show();
    }

    @Override
    public void onEcoProductDetailStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoProductDetailShowMessage(String msg) {
        showSnackBar(msg);
    }

    private void showSnackBar(String msg) {
        Snackbar snackbar = Snackbar.make(contextView, msg, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        snackbar.show();
    }


    public void ecoProductAddToCart(View view) {


        // Requires positive stock and a non-empty name, price and id, all of which come from the
        // product reply and the intent.
        if (ecoProductStock > 0 && !TextUtils.isEmpty(product_name) && !TextUtils.isEmpty(product_price) && !TextUtils.isEmpty(product_Id)) {

            // A product already in the cart is refused instead of having its quantity raised; new
            // rows start at quantity "1".
            boolean isExist = dbAdapter.isCartItemExist(product_Id);
            if (isExist) {
                showSnackBar("This product is already in cart!");
            } else {
                long rowId = dbAdapter.inserEcoProductToCart(
                        new EcoCartListModel(product_Id, product_name, product_image, product_price, "1",
                                point,size,color,specialPrice));
                // A positive row id means the insert worked, and the badge is recounted from the
                // database rather than incremented.
                if (rowId > 0) {
                    showSnackBar("Product Added to Cart!");
                    ecoCartList = dbAdapter.getAllEcoCartProduct();
                    ecoProductCartCount.setText(String.valueOf(ecoCartList.size()));
                } else {
                    Toast.makeText(this, "Failed to insert cart.", Toast.LENGTH_SHORT).show();
                }
            }
        }


    }
}
