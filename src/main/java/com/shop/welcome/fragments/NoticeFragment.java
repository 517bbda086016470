/*
 * Lists notices from the server in a RecyclerView and fetches the whole list again each time the
 * fragment resumes. onCreateView binds the RecyclerView field through ButterKnife, creates the
 * session and connectivity helpers, and sets up the adapter once. downloadNoticeData then replaces
 * the contents of the adapter's list with the response. The fragment is passed to the adapter as
 * its click callback, and a click shows the notice's ID, employee ID and sending date in a toast.
 */
package com.shop.welcome.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.shop.welcome.CallBack.RecyclerviewItemClickForNotice;
import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Model.NoticeDataListModel;
import com.shop.welcome.Networks.Model.NoticeDataModel;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.R;
import com.shop.welcome.adapter.NoticeListAdapter;
import com.shop.welcome.helpers.CheckInternetConnection;
import com.shop.welcome.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NoticeFragment extends Fragment implements RecyclerviewItemClickForNotice {

    private View mView;
    /**
     * Assigned by ButterKnife.bind in onCreateView and null before that call.
     */
    @BindView(R.id.rv_noticeList)
    RecyclerView recyclerViewNoticeList;

    private AppSessionManager appSessionManager;
    private CheckInternetConnection checkInternetConnection;

    /**
     * List shared with the adapter; it is cleared and refilled in place so the adapter always sees
     * the same instance.
     */
    private List<NoticeDataListModel> ndlModel = new ArrayList<>();
    private NoticeListAdapter nlAdapter;

    public NoticeFragment() { // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_notice, container, false);
        // Binding has to come before initializedFields, which configures the injected
        // RecyclerView.
        ButterKnife.bind(this, mView);
        checkInternetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(getActivity());

        initializedFields();
        return mView;
    }

    private void initializedFields() {
        // Passing this fragment as the listener routes item clicks to onItemClick.
        nlAdapter = new NoticeListAdapter(getActivity(), ndlModel,this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewNoticeList.setLayoutManager(mLayoutManager);
        recyclerViewNoticeList.setItemAnimator(new DefaultItemAnimator());
        recyclerViewNoticeList.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerViewNoticeList.setAdapter(nlAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after returning from another screen.
        downloadNoticeData();
    }

    void downloadNoticeData() { // Hit the API for getting all NOTICE DATA FROM SERVER
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog pdLoading = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            // The user name, password and category come from the stored session on each call; the
            // last argument is the fixed string "100".
            mApiService.getNoticeData(appSessionManager.getUserDetails().get("UserName"),
                    appSessionManager.getUserDetails().get("UserPass"),appSessionManager.getUserDetails().get("UserCategory")
                    ,"100").enqueue(new Callback<NoticeDataModel>() {
                @Override
                public void onResponse(Call<NoticeDataModel> call, Response<NoticeDataModel> response) {
                    if (response.isSuccessful()) {
                        // Clearing before addAll replaces the old notices, so repeated resumes do
                        // not duplicate rows.
                        ndlModel.clear();
                        ndlModel.addAll(response.body().getNotice());
                        nlAdapter.notifyDataSetChanged();
                    } else {
                        Log.e("NOTICELIST", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    pdLoading.dismiss();
                }

                @Override
                public void onFailure(Call<NoticeDataModel> call, Throwable t) {
                    pdLoading.dismiss();
                    Log.d("NOTICELIST", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Offline, a Snackbar is shown on the fragment's root view; getView is non-null here
            // because onResume runs after onCreateView has returned.
            Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemClick(String noticeId, String employeeID, String sendingDate) {
        // Only shows the clicked notice's fields; nothing else happens.
        Toast.makeText(getActivity(), "Notice ID: "+noticeId+" // Employee ID: "+employeeID+" // Sending Date: "+sendingDate, Toast.LENGTH_SHORT).show();

    }
}
