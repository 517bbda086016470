/*
 * Browses the referral tree one level at a time in a single list. onCreateView attaches a
 * SalesReportAdapter that reports taps back through getUniTreeItem, then loads the level under the
 * session's own userid. Each loadLevel call asks the server for the given member's level, always
 * sending the session userid as well. It passes the answer to setRows over the same salesList and
 * adapter. A tap therefore runs the same load for the tapped member's id, and no record of earlier
 * levels is kept here.
 */
package com.shop.welcome.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.welcome.CallBack.OnUniTreeItemClick;
import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.R;
import com.shop.welcome.adapter.SalesReportAdapter;
import com.shop.welcome.helpers.FormCallback;
import com.shop.welcome.model.SalesMainModel;
import com.shop.welcome.model.SalesTreeModel;
import com.shop.welcome.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The uni-level tree one level at a time: the member's direct referrals first, a tapped member's
 * referrals next.
 */
public class SalesReportFragment extends Fragment implements OnUniTreeItemClick {

    /**
     * One list serves every level; each load works on this same object that the adapter draws
     * from.
     */
    private List<SalesTreeModel> salesList = new ArrayList<>();
    private SalesReportAdapter salesReportAdapter;
    private AppSessionManager appSessionManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.rv_reportList);

        appSessionManager = new AppSessionManager(getActivity());

        salesReportAdapter = new SalesReportAdapter(getActivity(), salesList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(salesReportAdapter);

        // The first level is the session member's own, so both ids sent on this call are the same.
        loadLevel(appSessionManager.getUserDetails().get("userid"));
        return view;
    }

    private void loadLevel(String memberId) {
        APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
        new FormCallback<SalesMainModel>(getActivity(), null) {
            @Override
            public void onAnswer(SalesMainModel body) {
                // Every level goes through setRows with the same list and adapter, so no per-level
                // state is held in the fragment.
                setRows(body.getError(), body.getReport(), salesList, salesReportAdapter, body.getErrorReport());
            }
        }.send(mApiService.getSalesReport(appSessionManager.getUserDetails().get("userid"), memberId));
    }

    /**
     * Called by the adapter with the tapped row's member id; it reuses loadLevel, so the next
     * level lands in the same list.
     */
    @Override
    public void getUniTreeItem(String userId) {
        loadLevel(userId);
    }
}
