/*
 * Shows the operators in a three-column grid and opens the package details for the tapped one. The
 * packages-bought report is added beneath, in the hub layout the recharge screens also use.
 */
package com.shop.welcome.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.welcome.R;
import com.shop.welcome.adapter.FlagAdapter;
import com.shop.welcome.fragments.MobilePakageReportFragment;
import com.shop.welcome.interfaces.OnDashboardClickListener;
import com.shop.welcome.model.FlagModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Internet packages: a grid of the operators; a tap opens MobilePakageDetailsActivity with its packages. Below it,
 * the packages bought.
 */
public class MobilePakageActivity extends AppCompatActivity implements OnDashboardClickListener {

    /**
     * Grid position equals list index, so the order of the adds below fixes which tile maps to
     * which operator id.
     */
    List<FlagModel> operatorList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_hub);
        // The third value is the operator id passed to the details screen, "1" to "5" in this
        // order.
        operatorList.add(new FlagModel(R.drawable.operator_gp, "Grameenphone", "1"));
        operatorList.add(new FlagModel(R.drawable.operator_robi, "Robi", "2"));
        operatorList.add(new FlagModel(R.drawable.operator_banglalink, "Banglalink", "3"));
        operatorList.add(new FlagModel(R.drawable.operator_airtel, "Airtel", "4"));
        operatorList.add(new FlagModel(R.drawable.operator_teletalk, "TeleTalk", "5"));
        RecyclerView recyclerView = findViewById(R.id.hubGrid);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new FlagAdapter(this, operatorList, this));
        // Added only on first creation; after a recreation the fragment manager brings back the
        // report already attached.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.hubReport, new MobilePakageReportFragment()).commit();
        }
    }

    @Override
    public void onDashBoardItem(int position) {
        Intent intent = new Intent(this, MobilePakageDetailsActivity.class);
        // Only the operator id is passed; the tile's title is not sent.
        intent.putExtra("operatorId", operatorList.get(position).getCode());
        startActivity(intent);
    }
}
