/*
 * Loads the member's generation levels in one request, without paging, and shows them in a list;
 * selecting a level opens GenerationDetailsActivity with that level's serial.
 */
package com.shop.welcome.fragments.members;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Model.GenerationDataListModel;
import com.shop.welcome.Networks.Model.GenerationDataModel;
import com.shop.welcome.R;
import com.shop.welcome.activity.GenerationDetailsActivity;
import com.shop.welcome.adapter.GenerationAdapter;
import com.shop.welcome.helpers.FormCallback;
import com.shop.welcome.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * "My Team": the member's generation levels with their member counts; a level opens its members.
 */
public class GenerationFragment extends Fragment {
    View mView;
    AppSessionManager appSessionManager;
    /**
     * List shared with the adapter and filled from the answer.
     */
    private List<GenerationDataListModel> dataList = new ArrayList<>();
    private GenerationAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the withdraw-report layout and its RecyclerView.
        mView = inflater.inflate(R.layout.fragment_withdraw_report, container, false);
        RecyclerView recyclerView = mView.findViewById(R.id.rv_WithdrawReport);
        appSessionManager = new AppSessionManager(getActivity());
        // The adapter hands back a serial, passed on under the key SLNUMBER.
        mAdapter = new GenerationAdapter(dataList, serial -> {
            Intent intent = new Intent(getActivity(), GenerationDetailsActivity.class);
            intent.putExtra("SLNUMBER", serial);
            startActivity(intent);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
        // Called once per view creation; there is no bottom-reached listener, so no further pages
        // are asked for.
        parseData();
        return mView;
    }

    /**
     * A single request by userid; the answer's error code and rows go to addRows with "Error!" as
     * the message, and mView is given to the callback.
     */
    private void parseData() {
        new FormCallback<GenerationDataModel>(getActivity(), mView) {
            @Override
            public void onAnswer(GenerationDataModel body) {
                addRows(body.getError(), body.getReport(), dataList, mAdapter, "Error!");
            }
        }.send(ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .getGeneration(appSessionManager.getUserDetails().get("userid")));
    }
}
