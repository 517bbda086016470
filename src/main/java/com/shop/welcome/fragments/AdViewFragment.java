/*
 * Lists the works (ads) open to the logged-in member and opens a tapped one in AdViewActivity.
 * onCreateView builds the list and the session manager. onResume, which the fragment lifecycle
 * always runs after onCreateView, then requests the list for the member's user id from the
 * session's base URL. adList is shared with the adapter and with getAdPosition, which reads the
 * tapped row's url, id and bonus from it.
 */
package com.shop.welcome.fragments;

import android.content.Intent;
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
import com.shop.welcome.activity.AdViewActivity;
import com.shop.welcome.adapter.AdListAdapter;
import com.shop.welcome.helpers.FormCallback;
import com.shop.welcome.interfaces.OnAdListClick;
import com.shop.welcome.model.AdListModel;
import com.shop.welcome.model.AdModel;
import com.shop.welcome.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The works (ads) open to the member; a tapped work opens in AdViewActivity. Reloads on every
 * resume, so a submitted work drops off the list.
 */
public class AdViewFragment extends Fragment implements OnAdListClick {

    /**
     * Shared by the adapter and the tap handler; the loaded rows are written into it through
     * setRows.
     */
    private List<AdListModel> adList = new ArrayList<>();
    private AdListAdapter adListAdapter;
    private AppSessionManager appSessionManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.rv_reportList);

        // Must exist before onResume, which needs it for the base URL and the user id.
        appSessionManager = new AppSessionManager(getActivity());

        adListAdapter = new AdListAdapter(getActivity(), adList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adListAdapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the return from AdViewActivity, so the list matches
        // the server after a work is done.
        loadAds();
    }

    private void loadAds() {
        APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
        new FormCallback<AdModel>(getActivity(), null) {
            @Override
            public void onAnswer(AdModel body) {
                // Passes the answer's error code, rows and message, together with this fragment's
                // list and adapter, to setRows.
                setRows(body.getError(), body.getReport(), adList, adListAdapter, body.getErrorReport());
            }
        }.send(mApiService.getAdList(appSessionManager.getUserDetails().get("userid")));
    }

    @Override
    public void getAdPosition(int i) {
        // The index comes from the adapter, which shows this same list, so it matches the tapped
        // row.
        AdListModel ad = adList.get(i);
        Intent intent = new Intent(getActivity(), AdViewActivity.class);
        intent.putExtra("url", ad.getUrl());
        intent.putExtra("workId", ad.getId());
        // The work's bonus is passed as the "money" extra, with its url and id as "url" and
        // "workId".
        intent.putExtra("money", ad.getBonus());
        startActivity(intent);
    }
}
