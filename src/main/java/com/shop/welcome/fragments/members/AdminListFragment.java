/*
 * Shows a searchable list of admins for the signed-in member. onCreateView attaches a
 * MemberAdminListAdapter over adminList, sends every text change in the search box to that
 * adapter's filter, and then calls loadAdmins. loadAdmins asks the server at the session's baseURL
 * for the list, sending the session's userid and UserCategory. It passes the answer's error flag,
 * rows and error text to addRows with the same list and adapter.
 */
package com.shop.welcome.fragments.members;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Model.MemberAdminDataListModel;
import com.shop.welcome.Networks.Model.MemberAdminDataModel;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.R;
import com.shop.welcome.adapter.MemberAdminListAdapter;
import com.shop.welcome.helpers.FormCallback;
import com.shop.welcome.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The hot line: the admin list of api/teacher_list.php, filtered by the name typed above it.
 */
public class AdminListFragment extends Fragment implements MemberAdminListAdapter.onClickEventListner {

    /**
     * Shared with the adapter, which both draws and filters from the rows placed here.
     */
    private List<MemberAdminDataListModel> adminList = new ArrayList<>();
    private MemberAdminListAdapter mAdapter;
    private AppSessionManager appSessionManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_admin_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.rv_adminList);
        EditText editTextSearch = view.findViewById(R.id.et_adminList_Search);

        appSessionManager = new AppSessionManager(getActivity());

        // Passing this registers the fragment as the adapter's row click listener through
        // onClickItemEvent.
        mAdapter = new MemberAdminListAdapter(adminList, getActivity(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);

        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole current text is filtered on each change, so deleting characters widens
                // the match again; Android's Filter does the filtering off the main thread and
                // then publishes the results.
                mAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Loading starts after the adapter and search box are wired, so the callback always finds
        // mAdapter set.
        loadAdmins();
        return view;
    }

    private void loadAdmins() {
        APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
        new FormCallback<MemberAdminDataModel>(getActivity(), null) {
            @Override
            public void onAnswer(MemberAdminDataModel body) {
                // The error text here comes from the answer itself, unlike the fixed message used
                // for the rank list.
                addRows(body.getError(), body.getReport(), adminList, mAdapter, body.getErrorReport());
            }
        }.send(mApiService.getAdminList(appSessionManager.getUserDetails().get("userid"),
                appSessionManager.getUserDetails().get("UserCategory")));
    }

    @Override
    public void onClickItemEvent(String userID, String userName, String userType) {
    }
}
