package com.shop.welcome.fragments.members;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Model.FundTransferReportDataListModel;
import com.shop.welcome.Networks.Model.FundTransferReportDataModel;
import com.shop.welcome.R;
import com.shop.welcome.adapter.FundTransferReportAdapter;
import com.shop.welcome.helpers.CheckInternetConnection;
import com.shop.welcome.store.AppSessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Transfers the member sent or received, ten at a time; an empty type asks for every wallet.
 */
public class FundTransferReportFragment extends Fragment {
    View mView;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    private List<FundTransferReportDataListModel> dataList = new ArrayList<>();
    private FundTransferReportAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_withdraw_report, container, false);
        RecyclerView recyclerView = mView.findViewById(R.id.rv_WithdrawReport);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();
        mAdapter = new FundTransferReportAdapter(dataList, getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnBottomReachedListener(position -> parseData(dataList.size()));
        parseData(0);
        return mView;
    }

    private void parseData(int offset) {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            HashMap<String, String> user = appSessionManager.getUserDetails();
            ApiUtils.getApiService(user.get("baseURL"))
                    .getFundTransferReport(user.get("UserName"), user.get("UserPass"), user.get("UserCategory"), offset + ",10", "")
                    .enqueue(new Callback<FundTransferReportDataModel>() {
                        @Override
                        public void onResponse(Call<FundTransferReportDataModel> call, Response<FundTransferReportDataModel> response) {
                            if (response.isSuccessful()) {
                                if (response.body().getError() == 0) {
                                    dataList.addAll(response.body().getReport());
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    Toast.makeText(getActivity(), "Reached the limit!", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                            dialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<FundTransferReportDataModel> call, Throwable t) {
                            dialog.dismiss();
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Snackbar.make(mView, "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }
}
