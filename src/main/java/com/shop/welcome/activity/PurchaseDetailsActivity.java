/*
 * Shows the lines of one purchase voucher and their grand total. onCreate reads the "voucher"
 * extra, sets the toolbar title and the list, then hands the voucher to a PurchaseDetailsPresenter
 * with this activity as its OnParsedDataView. The four callbacks share the list, the total label
 * and the progress dialog: onStartLoading creates the dialog, onStopLoading dismisses it,
 * onShowMessage toasts, and onResponseData fills the list and the total.
 */
package com.shop.welcome.activity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.shop.welcome.Networks.Model.PurchaseDetailsListModel;
import com.shop.welcome.R;
import com.shop.welcome.adapter.PurchaseDetailsAdapter;
import com.shop.welcome.interfaces.OnParsedDataView;
import com.shop.welcome.presenters.PurchaseDetailsPresenter;

import java.util.List;

/**
 * The lines of one purchase voucher (String extra "voucher") and their total.
 */
public class PurchaseDetailsActivity extends AppCompatActivity implements OnParsedDataView {
    private RecyclerView recyclerView;
    private TextView textViewTotal;
    /**
     * Created by onStartLoading and dismissed by onStopLoading, so a stop must follow a start.
     */
    private MaterialDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_details);
        Toolbar myToolbar = findViewById(R.id.toolbar_purchaseDetails);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String voucher = getIntent().getStringExtra("voucher");
        getSupportActionBar().setTitle("Voucher " + voucher);
        recyclerView = findViewById(R.id.rv_purchaseDetails);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        textViewTotal = findViewById(R.id.txt_purchaseDetails_Total);
        // Nothing is shown until the presenter answers through the callbacks below.
        new PurchaseDetailsPresenter(this).getPurchaseDetailsDataResponse(voucher);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponseData(Object o) {
        // The presenter's payload is taken to be the voucher's lines; anything else fails on this
        // cast.
        List<PurchaseDetailsListModel> lines = (List<PurchaseDetailsListModel>) o;
        // The total is kept in an int and starts at zero, so a voucher with no lines shows "Total:
        // 0".
        int total = 0;
        for (PurchaseDetailsListModel line : lines) {
            // Each line adds price times quantity. Thousands commas are stripped before parsing,
            // so an amount of "1,250" with quantity "2" adds 2500.
            total += Integer.parseInt(line.getAmount().replace(",", "")) * Integer.parseInt(line.getQnt());
        }
        recyclerView.setAdapter(new PurchaseDetailsAdapter(this, lines));
        textViewTotal.setText("Total: " + total);
    }

    @Override
    public void onShowMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStartLoading() {
        dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
    }

    @Override
    public void onStopLoading() {
        // Works only after onStartLoading has set the dialog.
        dialog.dismiss();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
