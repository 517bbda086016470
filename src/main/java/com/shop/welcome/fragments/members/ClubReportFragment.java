/*
 * Shows a club report for the signed-in user as a single, unpaged list. onCreateView inflates the
 * withdraw report layout, binds its RecyclerView, creates the session and connectivity helpers,
 * and then calls initializedFields. That method hooks a ClubReportAdapter to the shared
 * dataListModel list and asks for the report once. parseData sends only the stored user id, behind
 * a blocking progress dialog, and on a successful response swaps the list contents for the
 * returned rows. The helpers must be created before initializedFields, because parseData uses both
 * of them.
 */
package com.shop.welcome.fragments.members;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Model.ClubReportDataListModel;
import com.shop.welcome.Networks.Model.ClubReportDataModel;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.R;
import com.shop.welcome.adapter.ClubReportAdapter;
import com.shop.welcome.helpers.CheckInternetConnection;
import com.shop.welcome.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClubReportFragment extends Fragment {
    View mView;
    CheckInternetConnection checkInternetConnection;
    AppSessionManager appSessionManager;
    /**
     * This same list object is given to the adapter and refilled in place by each successful
     * response.
     */
    private List<ClubReportDataListModel> dataListModel = new ArrayList<>();
    private ClubReportAdapter mAdapter;
    int loadMore = 0;

    @BindView(R.id.rv_WithdrawReport) RecyclerView recyclerViewWithdrawReport;


    public ClubReportFragment() {

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.fragment_withdraw_report, container, false);
        // The recyclerViewWithdrawReport field is filled here, and initializedFields relies on it.
        ButterKnife.bind(this, mView);

        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        initializedFields();
        return mView;
    }

    private void initializedFields() {
        mAdapter = new ClubReportAdapter(dataListModel, getActivity());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewWithdrawReport.setAdapter(mAdapter);
        recyclerViewWithdrawReport.setLayoutManager(layoutManager);

        // Called once per view creation; the request below does not use the value passed in.
        parseData(0);
    }
    private void parseData(int loadMoreValue) {

        if (checkInternetConnection.isInternetAvailable(getActivity())) {

            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            // The report is requested by the stored "userid" alone, with no page window.
            mApiService.clubReport(appSessionManager.getUserDetails().get("userid"))
                    .enqueue(new Callback<ClubReportDataModel>() {
                        @Override
                        public void onResponse(Call<ClubReportDataModel> call, Response<ClubReportDataModel> response) {
                            // Stops the callback from touching getActivity() or the list once the
                            // fragment is detached.
                            if (!isAdded()) return;
                            if (response.isSuccessful()) {
                                // The list is cleared on every successful HTTP response before the
                                // error flag is checked, so each load replaces the rows instead of
                                // appending to them.
                                dataListModel.clear();
                                int errCount = response.body().getError();
                                // A nonzero error value is treated as an empty report and shown as
                                // "No items found".
                                if (errCount == 0) {
                                    dataListModel.addAll(response.body().getReport());
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    Toast.makeText(getActivity(), "No items found", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Log.e("WITHDRAW_REPORT", "Error :" + response.code());
                                Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                            // Closes the dialog for both a successful and a failed HTTP status.
                            dialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<ClubReportDataModel> call, Throwable t) {
                            // As in onResponse, the dialog is dismissed only while the fragment is
                            // still attached.
                            if (!isAdded()) return;
                            dialog.dismiss();
                            Log.d("WITHDRAW_REPORT", "onFailure: " + t.getMessage());
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            // getView() is still null while onCreateView runs
            Snackbar.make(mView, "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }
}
