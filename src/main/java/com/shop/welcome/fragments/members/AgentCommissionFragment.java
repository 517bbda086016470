/*
 * Lists the member's income entries of the "Agent_Commission" kind, ten at a time. onCreateView
 * attaches an IncomeReportAdapter over commissionList and loads the first page with parseData(0).
 * The adapter's bottom-reached hook then calls parseData with the current row count as the next
 * offset. Each answer goes to addRows with the same list and adapter and the text "Reached the
 * limit!".
 */
package com.shop.welcome.fragments.members;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.welcome.CallBack.OnBottomReachedListener;
import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.R;
import com.shop.welcome.adapter.IncomeReportAdapter;
import com.shop.welcome.helpers.FormCallback;
import com.shop.welcome.model.IncomeDetailsListModel;
import com.shop.welcome.model.IncomeDetailsModel;
import com.shop.welcome.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's agent commission entries (the ledger head "Agent_Commission"), 10 a page.
 */
public class AgentCommissionFragment extends Fragment {

    /**
     * Shared with the adapter; its size doubles as the offset of the next page.
     */
    private List<IncomeDetailsListModel> commissionList = new ArrayList<>();
    private IncomeReportAdapter mAdapter;
    private AppSessionManager appSessionManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.rv_reportList);

        appSessionManager = new AppSessionManager(getActivity());

        mAdapter = new IncomeReportAdapter(commissionList, getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // With 30 rows loaded, the next request asks for "30,10".
                parseData(commissionList.size());
            }
        });

        // The first page is requested only after the adapter and its bottom listener are set.
        parseData(0);
        return view;
    }

    /**
     * The second request argument picks the income kind, and the third is the page as "offset,10";
     * offset 0 asks for the first ten rows.
     */
    private void parseData(int offset) {
        APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
        new FormCallback<IncomeDetailsModel>(getActivity(), null) {
            @Override
            public void onAnswer(IncomeDetailsModel body) {
                addRows(body.getError(), body.getReport(), commissionList, mAdapter, "Reached the limit!");
            }
        }.send(mApiService.getIncomeDetails(appSessionManager.getUserDetails().get("userid"), "Agent_Commission", offset + ",10"));
    }
}
