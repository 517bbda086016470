package com.shop.welcome.fragments.members;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Model.IncomeBalaceReportDataModel;
import com.shop.welcome.Networks.Model.IncomeBalanceDataListModel;
import com.shop.welcome.R;
import com.shop.welcome.adapter.IncomeReportAdapter;
import com.shop.welcome.helpers.CheckInternetConnection;
import com.shop.welcome.model.IncomeDetailsListModel;
import com.shop.welcome.model.IncomeDetailsModel;
import com.shop.welcome.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The member's ledger: every income and expense head with its sum, the totals and the balance. Tapping a head
 * lists its entries below, ten at a time.
 */
public class IncomeBalanceFragment extends Fragment {
    View mView;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    LinearLayout linearLayoutHeads;
    private List<IncomeDetailsListModel> detailsList = new ArrayList<>();
    private IncomeReportAdapter mAdapter;
    private String headTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_income_balance, container, false);
        linearLayoutHeads = mView.findViewById(R.id.lnr_incomeBalance_Heads);
        RecyclerView recyclerViewDetails = mView.findViewById(R.id.rv_incomeBalance_Details);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        mAdapter = new IncomeReportAdapter(detailsList, getActivity());
        recyclerViewDetails.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewDetails.setAdapter(mAdapter);
        mAdapter.setOnBottomReachedListener(position -> parseDetails(detailsList.size()));
        parseData();
        return mView;
    }

    private MaterialDialog showLoading() {
        return new MaterialDialog.Builder(getActivity())
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
    }

    private void parseData() {
        if (!checkInternetConnection.isInternetAvailable(getActivity())) {
            Snackbar.make(mView, "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
            return;
        }
        final MaterialDialog dialog = showLoading();
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .getIncomeStatus(appSessionManager.getUserDetails().get("userid"))
                .enqueue(new Callback<IncomeBalaceReportDataModel>() {
                    @Override
                    public void onResponse(Call<IncomeBalaceReportDataModel> call, Response<IncomeBalaceReportDataModel> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getError() == 0) {
                                for (IncomeBalanceDataListModel m : response.body().getReport()) {
                                    showLedger(m);
                                }
                            } else {
                                Toast.makeText(getActivity(), response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<IncomeBalaceReportDataModel> call, Throwable t) {
                        dialog.dismiss();
                        Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void showLedger(IncomeBalanceDataListModel m) {
        addHead(null, m.getType());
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
        textView.setPadding(0, 8, 0, 8);
        textView.setText(head == null ? value : head.replace("_", " ") + ": " + value);
        if (head != null) {
            textView.setOnClickListener(v -> {
                headTitle = head;
                detailsList.clear();
                mAdapter.notifyDataSetChanged();
                parseDetails(0);
            });
        }
        linearLayoutHeads.addView(textView);
    }

    private void parseDetails(int offset) {
        if (!checkInternetConnection.isInternetAvailable(getActivity())) {
            Snackbar.make(mView, "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
            return;
        }
        final MaterialDialog dialog = showLoading();
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .getIncomeDetails(appSessionManager.getUserDetails().get("userid"), headTitle, offset + ",10")
                .enqueue(new Callback<IncomeDetailsModel>() {
                    @Override
                    public void onResponse(Call<IncomeDetailsModel> call, Response<IncomeDetailsModel> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getError() == 0) {
                                detailsList.addAll(response.body().getReport());
                                mAdapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(getActivity(), "Reached the limit!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<IncomeDetailsModel> call, Throwable t) {
                        dialog.dismiss();
                        Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
