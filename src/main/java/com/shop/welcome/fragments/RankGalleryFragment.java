/*
 * Lists the ranks. onCreateView attaches a RankGalleryAdapter over rankList in the shared report
 * list layout and then calls loadRanks. loadRanks requests the rank list from the server at the
 * session's baseURL. The request carries no user id, so it is the same for every member. The
 * answer goes to addRows together with rankList and the adapter, with the fixed text "Error!"
 * rather than a message taken from the answer.
 */
package com.shop.welcome.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.R;
import com.shop.welcome.adapter.RankGalleryAdapter;
import com.shop.welcome.helpers.FormCallback;
import com.shop.welcome.model.RankGalleryListModel;
import com.shop.welcome.model.RankGalleryModel;
import com.shop.welcome.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The ranks with their member counts; the adapter opens a tapped rank's members.
 */
public class RankGalleryFragment extends Fragment {

    /**
     * Shared by reference with the adapter; the callback fills this list and the adapter draws
     * from it.
     */
    private List<RankGalleryListModel> rankList = new ArrayList<>();
    private RankGalleryAdapter rankGalleryAdapter;
    private AppSessionManager appSessionManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.rv_reportList);

        appSessionManager = new AppSessionManager(getActivity());

        rankGalleryAdapter = new RankGalleryAdapter(rankList, getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(rankGalleryAdapter);

        // Runs after the adapter is attached, so the callback never sees rankGalleryAdapter unset.
        loadRanks();
        return view;
    }

    private void loadRanks() {
        APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
        new FormCallback<RankGalleryModel>(getActivity(), null) {
            @Override
            public void onAnswer(RankGalleryModel body) {
                addRows(body.getError(), body.getReport(), rankList, rankGalleryAdapter, "Error!");
            }
        }.send(mApiService.getRankGalleryList());
    }
}
