/*
 * Checkout screen that lists the local cart, loads payment methods into a spinner and submits the
 * order in two stages. EcoCustomerInfoPresenter first sends the customer's details, and its reply
 * triggers one EcoOrderPresenter request per cart row in onEcoCustomerInfoReqData; onEcoOrderData
 * then counts the replies. The cart adapter calls back through OnEcoCartItemClickListener to set
 * the total, change a quantity or remove a row, and each of these reloads ecoCartList from
 * BridgeDatabaseAdapter. The same unique_id, built once in onCreate, goes with the customer
 * request and with every row request sent from this screen instance.
 */
package com.shop.welcome.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.shop.welcome.Networks.Model.ECOShoppingCustomerInfoModel;
import com.shop.welcome.Networks.Model.EcoCartListModel;
import com.shop.welcome.Networks.Model.PaymentMethodModelListModel;
import com.shop.welcome.R;
import com.shop.welcome.adapter.BridgeDatabaseAdapter;
import com.shop.welcome.adapter.EcoCartProductAdapter;
import com.shop.welcome.interfaces.OnEcoCartItemClickListener;
import com.shop.welcome.interfaces.OnEcoCustomerInfoView;
import com.shop.welcome.interfaces.OnEcoOrderView;
import com.shop.welcome.interfaces.OnPaymentMethodModelListView;
import com.shop.welcome.presenters.EcoCustomerInfoPresenter;
import com.shop.welcome.presenters.EcoOrderPresenter;
import com.shop.welcome.presenters.PaymentMethodPresenter;
import com.shop.welcome.store.AppSessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EcoCartCheckOutActivity extends AppCompatActivity implements OnEcoCartItemClickListener, OnEcoCustomerInfoView,
        OnEcoOrderView, OnPaymentMethodModelListView {

    private BridgeDatabaseAdapter dbAdapter;
    private ArrayList<EcoCartListModel> ecoCartList;
    private ConstraintLayout contextView;
    private EcoCartProductAdapter ecoCartProductAdapter;
    private RecyclerView ecoCartRecyclerview;
    private TextView ecoCartTotalPrice;
    private MaterialDialog dialog;
    private String deviceId;
    private String unique_id;
    private EcoCustomerInfoPresenter ecoCustomerInfoPresenter;
    private EcoOrderPresenter ecoOrderPresenter;
    private ScrollView scrollView;
    private EditText ecoCustomerName, ecoCustomerMobile, ecoCustomerAddress, ecoCustomerUserName,ecoCustomerTransactionId;
    private LinearLayout ecoPaymentMathodLayout,ecoTransactionIdLayout;
    private ImageView ecoPamentMethodLogo;
    private TextView ecoCustomerPaymentNumber;
    private ArrayList<String> paymentMethodList;
    private PaymentMethodPresenter paymentMethodPresenter;
    private Spinner ecoPaymentSpinner;
    /**
     * Number of order replies received for the current submission; compared against the cart size
     * in onEcoOrderData.
     */
    private int orderSuccessCount=0;
    /**
     * True once any reply in the current submission has a non-"0" error; reset to false with the
     * counter.
     */
    private boolean orderFailed;
    AppSessionManager appSessionManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eco_cart_check_out);
        appSessionManager = new AppSessionManager(this);

        ecoCartRecyclerview = findViewById(R.id.eco_cart_recycler);
        ecoCartTotalPrice = findViewById(R.id.eco_cart_total_price);
        ecoPaymentSpinner = findViewById(R.id.payment_spinner);
        ecoCustomerName = findViewById(R.id.eco_customer_name);
        ecoCustomerMobile = findViewById(R.id.eco_customer_mobile);
        ecoCustomerAddress = findViewById(R.id.eco_customer_address);
        ecoCustomerUserName = findViewById(R.id.eco_user_name);
        ecoCustomerTransactionId = findViewById(R.id.eco_transaction_id);
        ecoPaymentMathodLayout = findViewById(R.id.payment_number_layout);
        ecoTransactionIdLayout = findViewById(R.id.transaction_id_layout);
        ecoPamentMethodLogo = findViewById(R.id.eco_payment_logo);
        ecoCustomerPaymentNumber = findViewById(R.id.eco_payment_number);

        contextView = findViewById(R.id.eco_check_out_contextView);
        scrollView = findViewById(R.id.eco_cart_scrollview);
        dbAdapter = new BridgeDatabaseAdapter(this);
        // The cart is read once here and handed to the adapter below; later changes refill this
        // list with clear and addAll rather than assigning a new list.
        ecoCartList = dbAdapter.getAllEcoCartProduct();
        ecoCustomerInfoPresenter = new EcoCustomerInfoPresenter(this);
        ecoOrderPresenter = new EcoOrderPresenter(this);


        // Status-bar colouring needs API 21, so older devices keep the theme's default bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimary));
        }

        Toolbar myToolbar = findViewById(R.id.toolbar_ecoCart);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setTitle("Checkout Cart");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // With nested scrolling off, the RecyclerView scrolls together with the outer ScrollView
        // instead of on its own.
        ecoCartRecyclerview.setNestedScrollingEnabled(false);
        // Making the ScrollView focusable and giving it focus before its descendants lets it take
        // focus ahead of the EditTexts inside it.
        scrollView.setFocusableInTouchMode(true);
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

        // One indeterminate, non-cancelable progress dialog is shared by the customer-info and
        // order loading callbacks, so each stage's start and stop show and hide the same dialog.
        dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .build();

        deviceId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // Device id followed by the current time in milliseconds, for example "abc" and 12345 give
        // "abc12345"; it is fixed for the life of this activity.
        unique_id = deviceId + System.currentTimeMillis();

        paymentMethodPresenter = new PaymentMethodPresenter(this);
        // The spinner has no adapter until onPaymentMethodResponseData runs, so getSelectedItem in
        // ecoOrderConfirm returns null before that reply arrives.
        paymentMethodPresenter.paymentMethodDataResponse("1");

        ecoCartProductAdapter = new EcoCartProductAdapter(this, ecoCartList, this);
        ecoCartRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        ecoCartRecyclerview.setAdapter(ecoCartProductAdapter);

    }

    @Override
    public void setTotalPrice(String totalPrice) {
        // Receives the total as a ready-made string from the adapter and only adds the label and
        // the taka sign.
        ecoCartTotalPrice.setText("Total Price : " + totalPrice + " ৳");
    }

    @Override
    public void removeSingleEcoCart(int sqlId) {
        // Deletes the row by its database id, then reloads the whole cart from the database so the
        // list matches the table.
        dbAdapter.removeSingleEcoCart(sqlId);
        ecoCartList.clear();
        ecoCartList.addAll(dbAdapter.getAllEcoCartProduct());
        ecoCartProductAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEcoCustomerInfoReqData(ECOShoppingCustomerInfoModel ecoShoppingCustomerInfoModel) {
        // The customer's details are stored; the cart rows go out under the user id of their reply.
        // The cart is re-read right before sending, so the size compared in onEcoOrderData is the
        // number of requests sent.
        ecoCartList = dbAdapter.getAllEcoCartProduct();
        orderSuccessCount = 0;
        orderFailed = false;

        // Each row is sent as its own request with its product id, quantity and price; every other
        // argument is the same for all rows.
        for (int i = 0; i < ecoCartList.size(); i++) {

            ecoOrderPresenter.ecoOrderDataResponse(
                    unique_id,
            ecoCartList.get(i).getEcoCartProductId(),
            ecoCartList.get(i).getQuantity(),
            "0", "0", "0", "0",
            ecoCartList.get(i).getEcoCartProductPrice(),
            deviceId,
            ecoShoppingCustomerInfoModel.getUserid(),
            "50", "0"
            );
        }
    }

    @Override
    public void onEcoCustomerInfoStartLoading() {
        dialog.show();
    }

    @Override
    public void onEcoCustomerInfoStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoCustomerInfoShowMessage(String msg) {
        showSnackBar(msg);
    }


    /**
     * Takes a View so it can serve as a click handler, and reads the five text fields as typed,
     * without trimming.
     */
    public void ecoOrderConfirm(View view) {

       String cusName = ecoCustomerName.getText().toString();
       String cusMobile = ecoCustomerMobile.getText().toString();
       String cusAddress = ecoCustomerAddress.getText().toString();
       String cusUsername = ecoCustomerUserName.getText().toString();
       String tranId = ecoCustomerTransactionId.getText().toString();
       if (TextUtils.isEmpty(tranId)){
       }

        // Orders go out only with a session: first the customer's details (cart_submit), then the
        // cart rows in onEcoCustomerInfoReqData.
        if (!appSessionManager.isLoggedIn()){
            showSnackBar("Please Log in First!");
        }
        else {
            // The selected spinner text is sent as the payment method, and the cart rows go out
            // only after this request's reply.
            ecoCustomerInfoPresenter.customerInfoDataResponse(unique_id, (String) ecoPaymentSpinner.getSelectedItem(),
                    tranId, deviceId, cusUsername, cusName, cusMobile, cusAddress);
        }


    }

    @Override
    public void onEcoOrderData(HashMap hashMap) {

        // one response arrives per cart item; act only when the last one comes in
        orderSuccessCount ++;
        // A reply counts as a success only when its "error" value prints as "0". For example, with
        // 3 rows and replies "0", "1", "0", the count reaches 3 with orderFailed true, so
        // "Something went wrong" is shown.
        orderFailed |= !hashMap.get("error").toString().equals("0");

        // The counter restarts with each submission, so this fires when the response count equals
        // the number of rows just sent. The order is confirmed only if no reply of the submission
        // reported an error.
        if (orderSuccessCount == ecoCartList.size()){
            if (!orderFailed) {
                showSnackBar("Order Confirmed!");
                // The confirmation dialog is the only place where a successful order clears the
                // cart.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Order Confirmed!");
                builder.setPositiveButton("Ok", new
                        DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // The cart table is emptied only after the user taps Ok, not when
                                // the replies arrive.
                                dbAdapter.removeEcoCart();
                                Intent shopIntent = new Intent(getApplicationContext(), EcommerceShoppingActivity.class);
                                // CLEAR_TOP finishes the activities above an existing shop screen
                                // in this task, this checkout included, rather than stacking a
                                // second shop screen.
                                shopIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(shopIntent);
                            }
                        });
                AlertDialog alertDialog = builder.create();
                // Builder.show() creates a new dialog from the builder's current settings, so this
                // setting reaches the dialog that is shown even though create() was already
                // called.
                builder.setCancelable(false);
                builder.show();
            } else {
                showSnackBar("Something went wrong");
            }
        }
    }

    @Override
    public void onEcoOrderStartLoading() {
        dialog.show();
    }

    @Override
    public void onEcoOrderStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoOrderShowMessage(String msg) {
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void updateEcoCartQty(EcoCartListModel ecoCartListModel) {
        // Only a positive row id from the update triggers a reload; any other value leaves the
        // list and the adapter as they were.
        long rowId = dbAdapter.updateEcoCartQty(ecoCartListModel);
        if (rowId > 0) {

            ecoCartList.clear();
            ecoCartList.addAll(dbAdapter.getAllEcoCartProduct());
            ecoCartProductAdapter.notifyDataSetChanged();
        }
    }

    public void clearEcoCart(View view) {

        // Asks for confirmation first; "No" has a null listener, so it only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle("Remove Cart !")
                .setMessage("Do you really want to Clear Cart?")
                .setIcon(android.R.drawable.ic_delete)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dbAdapter.removeEcoCart();
                        Intent intentToEcoShop = new Intent(EcoCartCheckOutActivity.this,EcommerceShoppingActivity.class);
                        // Calling finish before startActivity still starts the shop screen, and it
                        // drops this checkout from the back stack.
                        EcoCartCheckOutActivity.this.finish();
                        EcoCartCheckOutActivity.this.startActivity(intentToEcoShop);
                    }
                })
                .setNegativeButton("No", null).show();

    }

    /**
     * Shows the message on contextView and colours the library's snackbar text view yellow.
     */
    private void showSnackBar(String msg) {
        Snackbar snackbar = Snackbar.make(contextView, msg, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        snackbar.show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves the same as the back button.
        onBackPressed();
        return true;
    }

    @Override
    public void onPaymentMethodStartLoading() {

    }

    @Override
    public void onPaymentMethodStopLoading() {

    }

    @Override
    public void onPaymentMethodShowMessage(String msg) {

    }

    @Override
    public void onPaymentMethodResponseData(List<PaymentMethodModelListModel> paymentMethodModelListModels) {

        paymentMethodList = new ArrayList<>();
        // The placeholder takes position 0, so spinner position n shows the server's method at
        // index n - 1.
        paymentMethodList.add("Select Option");
        for (int i = 0; i <paymentMethodModelListModels.size() ; i++) {
            paymentMethodList.add(paymentMethodModelListModels.get(i).getMethod());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item,paymentMethodList);

        ecoPaymentSpinner.setAdapter(adapter);
        // The panel is chosen by spinner position, not by the method text. Positions 1 to 3 show
        // the account of server entries 0 to 2 with both panels visible. Positions 4 and 5 show
        // fixed text and hide the transaction-id field. Any position above 5 matches no case and
        // leaves the panels as they were.
        ecoPaymentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int index = ecoPaymentSpinner.getSelectedItemPosition();
                switch (index){
                    case 0:
                        ecoPaymentMathodLayout.setVisibility(View.GONE);
                        ecoTransactionIdLayout.setVisibility(View.GONE);
                        break;
                    case 1:
                        ecoPaymentMathodLayout.setVisibility(View.VISIBLE);
                        ecoTransactionIdLayout.setVisibility(View.VISIBLE);
                        ecoPamentMethodLogo.setImageResource(R.drawable.ic_bkash);
                        ecoCustomerPaymentNumber.setText(paymentMethodModelListModels.get(0).getAcc());
                        break;
                    case 2:
                        ecoPaymentMathodLayout.setVisibility(View.VISIBLE);
                        ecoTransactionIdLayout.setVisibility(View.VISIBLE);
                        ecoPamentMethodLogo.setImageResource(R.drawable.ic_ucash);
                        ecoCustomerPaymentNumber.setText(paymentMethodModelListModels.get(1).getAcc());
                        break;
                    case 3:
                        ecoPaymentMathodLayout.setVisibility(View.VISIBLE);
                        ecoTransactionIdLayout.setVisibility(View.VISIBLE);
                        ecoPamentMethodLogo.setImageResource(R.drawable.ic_rocket);
                        ecoCustomerPaymentNumber.setText(paymentMethodModelListModels.get(2).getAcc());
                        break;
                    case 4:
                        ecoPaymentMathodLayout.setVisibility(View.VISIBLE);
                        ecoTransactionIdLayout.setVisibility(View.GONE);
                        ecoPamentMethodLogo.setImageResource(R.drawable.ic_bank);
                        ecoCustomerPaymentNumber.setText("Bank");
                        break;
                    case 5:
                        ecoPaymentMathodLayout.setVisibility(View.VISIBLE);
                        ecoPamentMethodLogo.setImageResource(R.drawable.ic_cash_on_delivery);
                        ecoCustomerPaymentNumber.setText("Cash On Delivery");
                        ecoTransactionIdLayout.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }
}
