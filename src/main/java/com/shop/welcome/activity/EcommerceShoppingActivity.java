/*
 * Shop home screen: onCreate shows either a login bar or a home bar based on the session, then
 * starts four presenters that load slides, products, categories and special offers, each reporting
 * back through its own callback set on this activity. Every start and stop callback shows or
 * dismisses the same MaterialDialog, and every message callback ends in the same yellow snackbar.
 * Data callbacks build adapters that call back here for item and category taps, which open product
 * details or a category listing. The cart badge is reloaded from the local cart table on each
 * resume, and the slider keeps a dot position that wraps at the slide count.
 */
package com.shop.welcome.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.shop.welcome.Networks.Model.ECOShoppingHomeCategoryListModel;
import com.shop.welcome.Networks.Model.ECOShoppingProductListModel;
import com.shop.welcome.Networks.Model.ECOShoppingSlideDataListModel;
import com.shop.welcome.Networks.Model.EcoCartListModel;
import com.shop.welcome.Networks.Model.HomeSpecialOfferListModel;
import com.shop.welcome.R;
import com.shop.welcome.adapter.BridgeDatabaseAdapter;
import com.shop.welcome.adapter.CustomPagerAdapter;
import com.shop.welcome.adapter.EcommerceCategoryAdapter;
import com.shop.welcome.adapter.EcommerseProductAdapter;
import com.shop.welcome.adapter.EcommerseSpecialProductAdapter;
import com.shop.welcome.interfaces.OnEcoHomeCategoryListView;
import com.shop.welcome.interfaces.OnEcoHomeProductListView;
import com.shop.welcome.interfaces.OnEcoSlideListView;
import com.shop.welcome.interfaces.OnHomeCategoryListener;
import com.shop.welcome.interfaces.OnHomeSpecialOfferListView;
import com.shop.welcome.interfaces.OnShoppingItemClickListener;
import com.shop.welcome.presenters.ECOSlidelistPresenter;
import com.shop.welcome.presenters.EcoHomeCategoryPresenter;
import com.shop.welcome.presenters.EcoHomeProductsPresenter;
import com.shop.welcome.presenters.HomeSpecialOfferPresenter;
import com.shop.welcome.presenters.ZoomOutTransformation;
import com.shop.welcome.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class EcommerceShoppingActivity extends AppCompatActivity implements OnShoppingItemClickListener, OnEcoSlideListView, OnEcoHomeProductListView, OnEcoHomeCategoryListView, OnHomeCategoryListener, OnHomeSpecialOfferListView{

    private ViewPager sliderViewPager;
    /**
     * Index passed to prepareDots; it runs from zero up to the slide count and then restarts.
     */
    private int customPosition;
    private LinearLayout dotLayout;//pager indicator
    private CustomPagerAdapter customPagerAdapter;
    private RecyclerView ecoCategoryRecyclerView;
    private NestedScrollView scrollView;
    private RecyclerView shoppingRecyclerView;
    private EcommerseProductAdapter productAdapter;
    private ArrayList<EcoCartListModel> ecoCartList;
    private TextView ecoProductCartCount, specialOfferTv;
    private BridgeDatabaseAdapter dbAdapter;
    /**
     * Root layout that snackbars attach to, plus the two bars swapped by login state.
     */
    private ConstraintLayout contextView,loginlayout,homebtnlayout;
    /**
     * Created in onCreate and not shown anywhere on this screen.
     */
    private Dialog popUpAdDialog;
    private RecyclerView specialOfferRecycler;
    private HomeSpecialOfferPresenter homeSpecialOfferPresenter;
    private EcoHomeCategoryPresenter ecoHomeCategoryPresenter;
    private ImageView imageMenu,loginbtn;
    private ArrayList<Integer> imageList;

    //loading dialog, slider and product presenters
    MaterialDialog dialog;
    ECOSlidelistPresenter ecoSlidelistPresenter;
    EcoHomeProductsPresenter ecoHomeProductsPresenter;

    /**
     * Both fields hold separate instances built the same way; sessionManager picks the visible bar
     * in onCreate and appSessionManager decides the target of goBFLogin.
     */
    AppSessionManager appSessionManager,sessionManager;
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecommerce_shopping);

        sessionManager = new AppSessionManager(this);
        appSessionManager = new AppSessionManager(this);

        sliderViewPager = findViewById(R.id.slider_view_pager);
        dotLayout = findViewById(R.id.dot_detector);
        ecoCategoryRecyclerView = findViewById(R.id.eco_category_recycler);
        scrollView = findViewById(R.id.scrollView);
        shoppingRecyclerView = findViewById(R.id.ecommerceShopRecycler);
        ecoProductCartCount = findViewById(R.id.eco_product_cart_count);
        contextView = findViewById(R.id.eco_home_contextView);
        specialOfferRecycler = findViewById(R.id.specialOfferRecycler);
        specialOfferTv = findViewById(R.id.special_offer_tv);
        imageMenu = findViewById(R.id.imageView8);
        loginlayout = findViewById(R.id.loginbar_show);
        homebtnlayout = findViewById(R.id.homelayout_show);
        loginbtn = findViewById(R.id.btn_login);

        // Login state is checked only here, so a login completed on another screen shows up only
        // when this activity is created again.
        if(sessionManager.isLoggedIn()){
            loginlayout.setVisibility(View.GONE);
            homebtnlayout.setVisibility(View.VISIBLE);
        }
        else {

            loginlayout.setVisibility(View.VISIBLE);
            homebtnlayout.setVisibility(View.GONE);
        }

        imageMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EcommerceShoppingActivity.this, HomeActivity.class);
                startActivity(intent);
            }
        });

        loginbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(EcommerceShoppingActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        });

        popUpAdDialog = new Dialog(this);
        dbAdapter = new BridgeDatabaseAdapter(this);

        //status bar color change
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }

        Toolbar myToolbar = findViewById(R.id.toolbar_ecoShopping);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setTitle("");

        dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .build();

        // The four requests are started one after another without waiting, so their data callbacks
        // may arrive in any order.
        ecoSlidelistPresenter = new ECOSlidelistPresenter(this);
        ecoSlidelistPresenter.ecoSlideListDataResponse();

        ecoHomeProductsPresenter = new EcoHomeProductsPresenter(this);
        ecoHomeProductsPresenter.ecoHomeProductDataResponse();

        ecoHomeCategoryPresenter = new EcoHomeCategoryPresenter(this);
        ecoHomeCategoryPresenter.ecoHomeCategoryDataResponse();

        homeSpecialOfferPresenter = new HomeSpecialOfferPresenter(EcommerceShoppingActivity.this);
        homeSpecialOfferPresenter.homeSpecialOfferDataResponse();

        // Nested scrolling is turned off so the offer grid scrolls as part of the surrounding
        // NestedScrollView instead of on its own.
        specialOfferRecycler.setNestedScrollingEnabled(false);

        scrollView.setFocusableInTouchMode(true);
        // The scroll view takes focus ahead of its children, so a child list grabbing focus while
        // loading does not scroll the page to it.
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

        sliderViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // Wraps the dot index at the slide count; with three slides the values passed are
                // 0, 1, 2, 0, 1, and so on. With no slides loaded the list is empty, so it stays
                // at 0.
                if (customPosition == ecoImageLink.size()){
                    customPosition = 0;
                }
                prepareDots(customPosition++);
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //get cart list from database
        ecoCartList = dbAdapter.getAllEcoCartProduct();
        // Reloaded on every resume so the badge matches changes made in the cart or detail
        // screens.
        ecoProductCartCount.setText(String.valueOf(ecoCartList.size()));//set cart Order item list count
    }


    /**
     * Next page index for the automatic slideshow; it grows past the slide count and is reset only
     * at Integer.MAX_VALUE.
     */
    private int currentPosition = 0;
    /**
     * Starts as an empty list so size() is 0 before slides arrive, and is replaced by the list
     * from onECOSlideListReqData.
     */
    private List<ECOShoppingSlideDataListModel> ecoImageLink = new ArrayList<>();
    public void createSlideShow(){

        // The Handler is tied to the looper of the thread that calls this method, so the Runnable
        // posted from the Timer's background thread runs there and can touch the ViewPager.
        final Handler handler = new Handler();
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {

                // Resetting at Integer.MAX_VALUE keeps the post-increment below from overflowing
                // into negative page indexes.
                if (currentPosition == Integer.MAX_VALUE){
                    currentPosition = 0;
                }
                sliderViewPager.setCurrentItem(currentPosition ++, true);
            }
        };

        timer = new Timer();
        // First tick after 250 ms, then every 3500 ms; each tick only posts the page change to the
        // Handler.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(runnable);
            }
        }, 250, 3500);
    }


    public void prepareDots(int currentSlidePosition) {
        // Removes any earlier indicator views before the dots for the new position are prepared.
        if (dotLayout.getChildCount() > 0){
            dotLayout.removeAllViews();
        }

        ImageView[] dots = new ImageView[ecoImageLink.size()];
    }

    @Override
    public void ShoppingItemOnClick(String id) {
        Intent intent = new Intent(EcommerceShoppingActivity.this, EcoProductsDetailsActivity.class);
        intent.putExtra("ShoppingProduct_id", id);
        startActivity(intent);
    }

    public void ecoShoppingProductCart(View view) {
        // The cart count is parsed from the badge text set in onResume; at zero a snackbar reports
        // the empty cart instead of opening checkout.
        if ( (Integer.parseInt(ecoProductCartCount.getText().toString())) > 0 ) {
            startActivity(new Intent(EcommerceShoppingActivity.this, EcoCartCheckOutActivity.class));
        }else {
            showSnackBar("Your cart is Empty!");
        }
    }


    //navigate to main screen if logged in, otherwise to login
    public void goBFLogin(View view) {
        // Logged-in users go to MainActivity with dashType "Others", and everyone else goes to the
        // login screen, both with a fade transition.
        if (appSessionManager.isLoggedIn()){
            Intent intent = new Intent(EcommerceShoppingActivity.this, MainActivity.class);
            intent.putExtra("dashType", "Others");
            startActivity(intent);
            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        }else {
            Intent intent = new Intent(EcommerceShoppingActivity.this, LoginActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        }
    }


    //EcoSlide
    @Override
    public void onECOSlideListReqData(List<ECOShoppingSlideDataListModel> slideList) {
        // Kept so the page-change listener can wrap the dot index at this list's size.
        ecoImageLink = slideList;

        ViewPager.PageTransformer transformer = new ZoomOutTransformation();

        customPagerAdapter = new CustomPagerAdapter(this, slideList, this);
        // The first argument true draws pages in reverse order while ZoomOutTransformation
        // animates them.
        sliderViewPager.setPageTransformer(true, transformer);
        sliderViewPager.setAdapter(customPagerAdapter);

    }

    @Override
    public void onECOSlideListStartLoading() {
        dialog.show();
    }

    @Override
    public void onECOSlideListStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onECOSlideListShowMessage(String msg) {
        showSnackBar(msg);
    }

    public void ecoSearchProducts(View view) {
        // Opens the search screen with no extras; the query is typed there.
        startActivity(new Intent(EcommerceShoppingActivity.this, EcoSearchProductActivity.class));
    }


    //HomeProduct
    @Override
    public void onEcoHomeProductReqData(List<ECOShoppingProductListModel> ecoShoppingProductListModels) {
        // The adapter is kept in a field, and a two-column grid is set on every call; this
        // activity handles item taps.
        productAdapter = new EcommerseProductAdapter(this, ecoShoppingProductListModels, this);
        shoppingRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        shoppingRecyclerView.setAdapter(productAdapter);
    }

    @Override
    public void onEcoHomeProductStartLoading() {
        dialog.show();
    }

    @Override
    public void onEcoHomeProductStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoHomeProductShowMessage(String msg) {
        showSnackBar(msg);
    }

    private void showSnackBar(String msg){
        // LENGTH_LONG snackbar attached to contextView with its text view recolored yellow; every
        // message callback on this screen goes through here.
        Snackbar snackbar = Snackbar.make(contextView, msg, Snackbar.LENGTH_LONG);
        TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
        tv.setTextColor(Color.YELLOW);
        snackbar.show();
    }

    //HomeCategory Start Here.......
    @Override
    public void onEcoHomeCategoryReqData(List<ECOShoppingHomeCategoryListModel> productCategoryListModels) {
        // This activity is passed twice, as context and as the category tap listener that opens
        // the category listing.
        EcommerceCategoryAdapter ecommerceCategoryAdapter = new EcommerceCategoryAdapter(this, productCategoryListModels, this);
        // A single-span horizontal grid lays the categories out as one sideways-scrolling row.
        ecoCategoryRecyclerView.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false));
        ecoCategoryRecyclerView.setAdapter(ecommerceCategoryAdapter);
    }

    @Override
    public void onEcoHomeCategoryStartLoading() {
        dialog.show();
    }

    @Override
    public void onEcoHomeCategoryStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoHomeCategoryShowMessage(String msg) {
        showSnackBar(msg);
    }

    //Home Special Offer
    @Override
    public void onHomeSpecialOfferData(List<HomeSpecialOfferListModel> homeSpecialOfferListModels, String offerType) {
        // The offer type string returned with the data becomes the section heading above the grid.
        specialOfferTv.setText(offerType);
        EcommerseSpecialProductAdapter ecommerseSpecialProductAdapter = new EcommerseSpecialProductAdapter(this, homeSpecialOfferListModels, this);
        specialOfferRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        specialOfferRecycler.setAdapter(ecommerseSpecialProductAdapter);
    }

    @Override
    public void onHomeSpecialOfferStartLoading() {
        dialog.show();
    }

    @Override
    public void onHomeSpecialOfferStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onHomeSpecialOfferShowMessage(String msg) {
        showSnackBar(msg);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onHomeCategoryListener(String category) {
        // The tapped category is passed to EcommerceShoppingByCategoryActivity under the
        // "category" extra key.
        Intent intent = new Intent(this, EcommerceShoppingByCategoryActivity.class);
        intent.putExtra("category",category);
        startActivity(intent);
    }
}
