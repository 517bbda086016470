/*
 * Reuses the country grid of MobileTopupActivity. Taps go to a banking screen instead of top-up,
 * and the transfers report is added under the grid.
 */
package com.shop.welcome.activity;

import android.content.Intent;
import android.os.Bundle;

import com.shop.welcome.R;
import com.shop.welcome.fragments.MobileBankingReportFragment;

/**
 * Mobile banking: the countries' grid opens BdMobileBankingActivity for Bangladesh and OtherCountryBankActivity
 * for the others; below it, the transfers made.
 */
public class MobileBankingActivity extends MobileTopupActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added only on first creation; after a recreation the fragment manager restores the
        // report that is already there.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.hubReport, new MobileBankingReportFragment()).commit();
        }
    }

    @Override
    public void onDashBoardItem(int position) {
        String countryCode = flagList.get(position).getCode();
        // The code "BD" picks BdMobileBankingActivity; every other code goes to
        // OtherCountryBankActivity with the same extras.
        Intent intent = new Intent(this, countryCode.equals("BD") ? BdMobileBankingActivity.class : OtherCountryBankActivity.class);
        intent.putExtra("country", flagList.get(position).getTitle());
        intent.putExtra("countryCode", countryCode);
        startActivity(intent);
    }
}
