/*
 * Shows a paged list of report rows, requested with "2" as the second argument and appended to one
 * list that backs a RecyclerView adapter. Each onResume clears the list, resets the offset to 0,
 * attaches a new adapter and loads the first page. Reaching the bottom adds ten to the offset and
 * requests the next ten rows. Each request shows a non-cancelable progress dialog that its
 * callback dismisses.
 */
package com.shop.welcome.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.shop.welcome.CallBack.OnBottomReachedListener;
import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.R;
import com.shop.welcome.adapter.TopupReportAdapter;
import com.shop.welcome.helpers.CheckInternetConnection;
import com.shop.welcome.model.TopupReportListModel;
import com.shop.welcome.model.TopupReportModel;
import com.shop.welcome.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MobilePakageReportFragment extends Fragment {
    private RecyclerView topUpReportRecycler;
    private TopupReportAdapter topupReportAdapter;
    private List<TopupReportListModel> topupReportList;
    private AppSessionManager appSessionManager;
    private CheckInternetConnection checkInternetConnection;
    /**
     * Offset of the last requested page; it grows by exactly ten per bottom-reached event, however
     * many rows a page returned, and goes back to 0 on resume.
     */
    private int loadMore =0;

    /**
     * The list is created once here; later resumes only clear it.
     */
    public MobilePakageReportFragment() {
        // Required empty public constructor
        this.topupReportList = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_topup_report, container, false);


        topUpReportRecycler = view.findViewById(R.id.topUpReportRecycler);

        checkInternetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(getContext());

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        initializedFields();
    }

    private void initializedFields(){
        // start over from the first page on every resume
        topupReportList.clear();
        loadMore = 0;
        // The new adapter wraps the same list, so later addAll calls appear after
        // notifyDataSetChanged.
        topupReportAdapter = new TopupReportAdapter(topupReportList,getContext());
        topUpReportRecycler.setLayoutManager(new GridLayoutManager(getContext(),1));
        topUpReportRecycler.setAdapter(topupReportAdapter);

        parseData(0);

        topupReportAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {

                // Example: the first load uses offset 0, then bottom events send "10,10", "20,10"
                // and so on.
                loadMore=loadMore+10;
                parseData(loadMore);
            }
        });
    }

    private void parseData(int loadMoreValue) {
        if (checkInternetConnection.isInternetAvailable(getContext())) {
            final MaterialDialog pdLoading = new MaterialDialog.Builder(getContext())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            // The current offset and a page size of 10 are joined into one "offset,10" string.
            mApiService.getTopupReport(appSessionManager.getUserDetails().get("userid"),
                    "2", loadMoreValue + ",10").enqueue(new Callback<TopupReportModel>() {
                @Override
                public void onResponse(Call<TopupReportModel> call, Response<TopupReportModel> response) {
                    if (response.isSuccessful()) {
                        int errCount = response.body().getError();
                        // A non-zero error shows the limit toast and adds nothing to the list.
                        if (errCount == 0) {
                            topupReportList.addAll(response.body().getReport());
                            topupReportAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getContext(), "Reached the limit!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // An HTTP error logs the status code and leaves the list unchanged.
                        Log.e("MATCHING_REPORT", "Error :" + response.code());
                        Toast.makeText(getContext(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    pdLoading.dismiss();
                }

                @Override
                public void onFailure(Call<TopupReportModel> call, Throwable t) {
                    // A transport failure is only logged; no toast is shown here.
                    pdLoading.dismiss();
                    Log.d("AUTOCLUB_REPORT", "onFailure: " + t.getMessage());
                }
            });


        } else {
            Toast.makeText(getContext(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }
}
