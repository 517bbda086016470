/*
 * Builds the ledger in two steps. One request returns the member's summary records, and each
 * record is written out as a column of text lines, the clickable ones being heads. A tap on a head
 * stores its key, empties the detail list and loads its first ten entries; reaching the bottom of
 * that list loads the next ten for the same head.
 */
package com.shop.welcome.fragments.members;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Model.IncomeBalaceReportDataModel;
import com.shop.welcome.Networks.Model.IncomeBalanceDataListModel;
import com.shop.welcome.R;
import com.shop.welcome.adapter.IncomeReportAdapter;
import com.shop.welcome.helpers.FormCallback;
import com.shop.welcome.model.IncomeDetailsListModel;
import com.shop.welcome.model.IncomeDetailsModel;
import com.shop.welcome.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's ledger: every income and expense head with its sum, the totals and the balance. Tapping a head
 * lists its entries below, ten at a time.
 */
public class IncomeBalanceFragment extends Fragment {
    View mView;
    AppSessionManager appSessionManager;
    /**
     * Container the ledger lines are appended to, in order.
     */
    LinearLayout linearLayoutHeads;
    private List<IncomeDetailsListModel> detailsList = new ArrayList<>();
    private IncomeReportAdapter mAdapter;
    /**
     * Head key of the detail list in view, sent with every page request; null until a head is
     * tapped.
     */
    private String headTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_income_balance, container, false);
        linearLayoutHeads = mView.findViewById(R.id.lnr_incomeBalance_Heads);
        RecyclerView recyclerViewDetails = mView.findViewById(R.id.rv_incomeBalance_Details);
        appSessionManager = new AppSessionManager(getActivity());

        mAdapter = new IncomeReportAdapter(detailsList, getActivity());
        recyclerViewDetails.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewDetails.setAdapter(mAdapter);
        // The next page starts after the entries already shown, for the head held in headTitle.
        mAdapter.setOnBottomReachedListener(position -> parseDetails(detailsList.size()));
        parseData();
        return mView;
    }

    private void parseData() {
        new FormCallback<IncomeBalaceReportDataModel>(getActivity(), mView) {
            @Override
            public void onAnswer(IncomeBalaceReportDataModel body) {
                if (body.getError() == 0) {
                    // Each record adds its own full block of lines, so two records give two
                    // ledgers one after the other.
                    for (IncomeBalanceDataListModel m : body.getReport()) {
                        showLedger(m);
                    }
                } else {
                    toast(body.getErrorReport());
                }
            }
        }.send(ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .getIncomeStatus(appSessionManager.getUserDetails().get("userid")));
    }

    private void showLedger(IncomeBalanceDataListModel m) {
        // Lines with a null head are plain labels: the record type, then the income, expense and
        // balance totals after their heads.
        addHead(null, m.getType());
        // Head keys keep their underscores because the same string is sent as the head to the
        // details request.
        addHead("Referral_Commission", m.getReferralCommission());
        addHead("Matching_Bonus", m.getMatchingBonus());
        addHead("Generation_Bonus", m.getGenerationBonus());
        addHead("Club_Bonus", m.getClubBonus());
        addHead("Daily_Bonus", m.getDailyBonus());
        addHead("Incentive_Commission", m.getIncentiveCommission());
        addHead("Agent_Commission", m.getAgentCommission());
        addHead("Purchase_Commission", m.getPurchaseCommission());
        addHead(null, "Income: " + m.getIncome());
        addHead("Service_Charge", m.getServiceCharge());
        addHead("Charity_Fund", m.getCharityFund());
        addHead("Withdrawal", m.getWithdrawal());
        addHead("Mobile_Recharge", m.getMobileRecharge());
        addHead("Product_Purchase", m.getProductPurchase());
        addHead("SMS_Consumption", m.getSMSConsumption());
        addHead("Internal_Transfer_(Out)", m.getInternalTransferOut());
        addHead(null, "Expense: " + m.getExpense());
        addHead(null, "Balance: " + m.getBalance());
    }

    /** A head (with its entries behind a tap) or, with no head, a plain line. */
    private void addHead(final String head, String value) {
        TextView textView = new TextView(getActivity());
        // Padding is in pixels: 8 above and 8 below each line.
        textView.setPadding(0, 8, 0, 8);
        // Underscores become spaces only for display, so Internal_Transfer_(Out) reads "Internal
        // Transfer (Out): value".
        textView.setText(head == null ? value : head.replace("_", " ") + ": " + value);
        if (head != null) {
            // The list is emptied and the adapter told before the first page, so entries of the
            // previous head don't stay above the new ones.
            textView.setOnClickListener(v -> {
                headTitle = head;
                detailsList.clear();
                mAdapter.notifyDataSetChanged();
                parseDetails(0);
            });
        }
        linearLayoutHeads.addView(textView);
    }

    /**
     * The limit is "offset,10", so the third page of a head asks for "20,10".
     */
    private void parseDetails(int offset) {
        new FormCallback<IncomeDetailsModel>(getActivity(), mView) {
            @Override
            public void onAnswer(IncomeDetailsModel body) {
                addRows(body.getError(), body.getReport(), detailsList, mAdapter, "Reached the limit!");
            }
        }.send(ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .getIncomeDetails(appSessionManager.getUserDetails().get("userid"), headTitle, offset + ",10"));
    }
}
