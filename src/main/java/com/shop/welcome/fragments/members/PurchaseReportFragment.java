/*
 * Shows the member's purchase list in pages of ten and fetches more whenever the adapter reports
 * that its bottom was reached. Each request carries the user's name, the category and a range
 * string that starts at the current row count. The answer's error code and rows are handed to
 * addRows, along with dataList and mAdapter, which the screen displays.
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
import com.shop.welcome.Networks.Model.PurchaseListDataListModel;
import com.shop.welcome.Networks.Model.PurchaseListDataModel;
import com.shop.welcome.R;
import com.shop.welcome.adapter.PurchaseListAdapter;
import com.shop.welcome.helpers.FormCallback;
import com.shop.welcome.store.AppSessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The member's purchase vouchers, ten at a time; a voucher opens its lines.
 */
public class PurchaseReportFragment extends Fragment {
    View mView;
    AppSessionManager appSessionManager;
    private List<PurchaseListDataListModel> dataList = new ArrayList<>();
    private PurchaseListAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the withdraw report layout and its RecyclerView id.
        mView = inflater.inflate(R.layout.fragment_withdraw_report, container, false);
        RecyclerView recyclerView = mView.findViewById(R.id.rv_WithdrawReport);
        appSessionManager = new AppSessionManager(getActivity());
        mAdapter = new PurchaseListAdapter(dataList, getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
        // Passing dataList.size() makes each page start where the list ends: with 20 rows held,
        // the request asks for "20,10".
        mAdapter.setOnBottomReachedListener(position -> parseData(dataList.size()));
        parseData(0);
        return mView;
    }

    /**
     * parseData(0) loads the first page as "0,10", and the base URL and user are read from the
     * session on every call.
     */
    private void parseData(int offset) {
        HashMap<String, String> user = appSessionManager.getUserDetails();
        new FormCallback<PurchaseListDataModel>(getActivity(), mView) {
            @Override
            public void onAnswer(PurchaseListDataModel body) {
                addRows(body.getError(), body.getReport(), dataList, mAdapter, "Reached the limit!");
            }
        }.send(ApiUtils.getApiService(user.get("baseURL"))
                .getPurchaseList(user.get("UserName"), user.get("UserCategory"), offset + ",10"));
    }
}
