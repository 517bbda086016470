/*
 * Lists the member's fund transfers in pages of ten, fetching the next page when the list's bottom
 * is reached and handing each answer's error code and rows to the callback's addRows together with
 * the shared list and adapter.
 */
package com.shop.welcome.fragments.members;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Model.FundTransferReportDataListModel;
import com.shop.welcome.Networks.Model.FundTransferReportDataModel;
import com.shop.welcome.R;
import com.shop.welcome.adapter.FundTransferReportAdapter;
import com.shop.welcome.helpers.FormCallback;
import com.shop.welcome.store.AppSessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Transfers the member sent or received, ten at a time; an empty type asks for every wallet.
 */
public class FundTransferReportFragment extends Fragment {
    View mView;
    AppSessionManager appSessionManager;
    /**
     * Rows shown by the adapter; their count is the offset of the next page.
     */
    private List<FundTransferReportDataListModel> dataList = new ArrayList<>();
    private FundTransferReportAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_withdraw_report, container, false);
        RecyclerView recyclerView = mView.findViewById(R.id.rv_WithdrawReport);
        appSessionManager = new AppSessionManager(getActivity());
        mAdapter = new FundTransferReportAdapter(dataList, getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
        // Each bottom-reached event asks for the page that starts after the rows already held.
        mAdapter.setOnBottomReachedListener(position -> parseData(dataList.size()));
        parseData(0);
        return mView;
    }

    /**
     * The limit goes as "offset,10", so after 20 rows it is "20,10"; the credentials come from the
     * session, the last argument is the empty type, and "Reached the limit!" is the message given
     * with an error answer.
     */
    private void parseData(int offset) {
        HashMap<String, String> user = appSessionManager.getUserDetails();
        new FormCallback<FundTransferReportDataModel>(getActivity(), mView) {
            @Override
            public void onAnswer(FundTransferReportDataModel body) {
                addRows(body.getError(), body.getReport(), dataList, mAdapter, "Reached the limit!");
            }
        }.send(ApiUtils.getApiService(user.get("baseURL"))
                .getFundTransferReport(user.get("UserName"), user.get("UserPass"), user.get("UserCategory"), offset + ",10", ""));
    }
}
