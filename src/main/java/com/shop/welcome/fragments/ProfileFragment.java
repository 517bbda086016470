/*
 * Shows the signed-in member's profile as a list. onCreateView inflates the shared report list
 * layout, attaches a ProfileInfoAdapter over profileList, and then calls loadProfile. loadProfile
 * builds an APIService for the session's baseURL and asks for the profile of the session's userid.
 * It passes the answer's error flag, rows and error text to setRows, along with the same list and
 * adapter. The adapter and session manager must be set before loadProfile runs, because the
 * callback reads both fields.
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
import com.shop.welcome.adapter.ProfileInfoAdapter;
import com.shop.welcome.helpers.FormCallback;
import com.shop.welcome.model.ProfileListModel;
import com.shop.welcome.model.ProfileModel;
import com.shop.welcome.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the member's profile as title/detail lines from api/myprofile.php.
 */
public class ProfileFragment extends Fragment {

    /**
     * The same list object is handed to the adapter, so the rows the callback places here are the
     * ones it draws.
     */
    private List<ProfileListModel> profileList = new ArrayList<>();
    private ProfileInfoAdapter profileInfoAdapter;
    private AppSessionManager appSessionManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.rv_reportList);

        appSessionManager = new AppSessionManager(getActivity());

        profileInfoAdapter = new ProfileInfoAdapter(getActivity(), profileList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(profileInfoAdapter);

        // Loading starts only after the adapter is attached, so the callback always finds
        // profileInfoAdapter set.
        loadProfile();
        return view;
    }

    private void loadProfile() {
        // The base URL is read from the session on each call rather than cached in a field.
        APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
        new FormCallback<ProfileModel>(getActivity(), null) {
            @Override
            public void onAnswer(ProfileModel body) {
                setRows(body.getError(), body.getReport(), profileList, profileInfoAdapter, body.getErrorReport());
            }
        }.send(mApiService.getProfileInfo(appSessionManager.getUserDetails().get("userid")));
    }
}
