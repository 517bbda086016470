/*
 * Shows the free-game list through FormCallback, ten at a time, taking each next page's offset
 * from the number of rows already loaded and passing each answer to addRows with "Reached the
 * limit!" as its message. A tap on a row does nothing.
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
import com.shop.welcome.CallBack.RecycleViewItemClickListener;
import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Model.FreeGameListDataListModel;
import com.shop.welcome.Networks.Model.FreeGameListDataModel;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.R;
import com.shop.welcome.adapter.FreeGameListAdapter;
import com.shop.welcome.helpers.FormCallback;
import com.shop.welcome.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The games open to the member (api/game_selection.php) with type, time and validity, 10 a page.
 */
public class GamesReportFragment extends Fragment implements RecycleViewItemClickListener {

    /**
     * Shared with the adapter; its size is the next offset, so 10 rows ask for "10,10".
     */
    private List<FreeGameListDataListModel> gameList = new ArrayList<>();
    private FreeGameListAdapter mAdapter;
    private AppSessionManager appSessionManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.rv_reportList);

        appSessionManager = new AppSessionManager(getActivity());

        // The fragment itself is the adapter's click listener.
        mAdapter = new FreeGameListAdapter(gameList, getActivity(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // Unlike GamesFragment there is no end flag here, so every bottom-reached event
                // sends a request.
                parseData(gameList.size());
            }
        });

        parseData(0);
        return view;
    }

    private void parseData(int offset) {
        // The service is rebuilt from the session's baseURL for each page.
        APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
        new FormCallback<FreeGameListDataModel>(getActivity(), null) {
            @Override
            public void onAnswer(FreeGameListDataModel body) {
                addRows(body.getError(), body.getReport(), gameList, mAdapter, "Reached the limit!");
            }
        }.send(mApiService.getFreeGameList(appSessionManager.getUserDetails().get("userid"), offset + ",10"));
    }

    /**
     * Left empty: the adapter's constructor takes a click listener, and this screen gives taps no
     * action.
     */
    @Override
    public void onItemClick(int position) {
    }
}
