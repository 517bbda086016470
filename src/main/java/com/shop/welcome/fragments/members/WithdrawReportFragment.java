/*
 * Lists the logged-in member's withdraw report in a RecyclerView, fetched in pages of ten rows
 * through FormCallback. FormCallback shows the progress dialog, handles offline and HTTP errors,
 * and passes a good answer to onAnswer. The first page loads at offset 0 when the view is created.
 * Each time the adapter reports that its bottom was reached, the next page is requested at the
 * current row count and appended to the shared dataList.
 */
package com.shop.welcome.fragments.members;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Model.WithdrawReportDataListModel;
import com.shop.welcome.Networks.Model.WithdrawReportDataModel;
import com.shop.welcome.R;
import com.shop.welcome.adapter.WithdrawReportAdapter;
import com.shop.welcome.helpers.FormCallback;
import com.shop.welcome.store.AppSessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The member's cash-out requests with charge, net amount and status, ten at a time.
 */
public class WithdrawReportFragment extends Fragment {
    View mView;
    AppSessionManager appSessionManager;
    /**
     * Shared with the adapter and only ever appended to; addRows calls notifyDataSetChanged after
     * adding.
     */
    private List<WithdrawReportDataListModel> dataList = new ArrayList<>();
    private WithdrawReportAdapter mAdapter;

    @BindView(R.id.rv_WithdrawReport) RecyclerView recyclerViewWithdrawReport;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_withdraw_report, container, false);
        ButterKnife.bind(this, mView);
        appSessionManager = new AppSessionManager(getActivity());
        mAdapter = new WithdrawReportAdapter(dataList, getActivity());
        recyclerViewWithdrawReport.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewWithdrawReport.setAdapter(mAdapter);
        // The offset is the number of rows already held; after two full pages, for example, the
        // third request asks for 20,10.
        mAdapter.setOnBottomReachedListener(position -> parseData(dataList.size()));
        parseData(0);
        return mView;
    }

    /**
     * The limit string is offset,count, such as 0,10 for the first page. A nonzero error adds no
     * rows and shows the Reached the limit! toast instead, which is how the end of the list is
     * reported.
     */
    private void parseData(int offset) {
        HashMap<String, String> user = appSessionManager.getUserDetails();
        new FormCallback<WithdrawReportDataModel>(getActivity(), mView) {
            @Override
            public void onAnswer(WithdrawReportDataModel body) {
                addRows(body.getError(), body.getReport(), dataList, mAdapter, "Reached the limit!");
            }
        }.send(ApiUtils.getApiService(user.get("baseURL"))
                .getWithdrawReport(user.get("UserName"), user.get("UserPass"), user.get("UserCategory"), offset + ",10"));
    }
}
