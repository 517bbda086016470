/*
 * Shows the recharge countries as a four-column grid and opens TopUpActivity with the tapped
 * country's name and code. The list comes from the static countries method. Subclasses such as the
 * banking hub reuse the grid and override the tap.
 */
package com.shop.welcome.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.welcome.R;
import com.shop.welcome.adapter.FlagAdapter;
import com.shop.welcome.interfaces.OnDashboardClickListener;
import com.shop.welcome.model.FlagModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Mobile recharge: a grid of the countries TopUpActivity serves; a tap opens it for that country.
 */
public class MobileTopupActivity extends AppCompatActivity implements OnDashboardClickListener {

    /**
     * Package-private so subclasses can read the tapped entry; it is filled in onCreate and
     * indexed by grid position.
     */
    List<FlagModel> flagList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_hub);
        flagList = countries();
        RecyclerView recyclerView = findViewById(R.id.hubGrid);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(new FlagAdapter(this, flagList, this));
    }

    /**
     * Builds a new list on every call, so one screen's copy is not shared with another's. The
     * order here is the order of the grid tiles.
     */
    static List<FlagModel> countries() {
        List<FlagModel> list = new ArrayList<>();
        list.add(new FlagModel(R.drawable.flag_my, "Malaysia", "MY"));
        list.add(new FlagModel(R.drawable.flag_bd, "Bangladesh", "BD"));
        list.add(new FlagModel(R.drawable.flag_pk, "Pakistan", "PK"));
        list.add(new FlagModel(R.drawable.flag_in, "India", "IN"));
        list.add(new FlagModel(R.drawable.flag_id, "Indonesia", "ID"));
        list.add(new FlagModel(R.drawable.flag_ph, "Philippines", "PH"));
        list.add(new FlagModel(R.drawable.flag_np, "Nepal", "NP"));
        list.add(new FlagModel(R.drawable.flag_mm, "Myanmar", "MM"));
        return list;
    }

    @Override
    public void onDashBoardItem(int position) {
        Intent intent = new Intent(this, TopUpActivity.class);
        // Both the title and the two-letter code are passed; for position 1 they are "Bangladesh"
        // and "BD".
        intent.putExtra("country", flagList.get(position).getTitle());
        intent.putExtra("countryCode", flagList.get(position).getCode());
        startActivity(intent);
    }
}
