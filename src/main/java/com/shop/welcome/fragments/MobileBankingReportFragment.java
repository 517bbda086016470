/*
 * Shows a paged list of report rows, requested with "3" as the second argument and appended to one
 * list that backs a RecyclerView adapter. Every onResume clears the list, builds a new adapter,
 * loads the first page and registers a bottom-reached listener on that adapter. When the user
 * reaches the end, the next request uses the current row count as its offset, so each page follows
 * the rows already on screen. Each request asks for ten rows and shows a non-cancelable progress
 * dialog until its callback runs.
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

public class MobileBankingReportFragment extends Fragment {
    private RecyclerView topUpReportRecycler;
    private TopupReportAdapter topupReportAdapter;
    /**
     * One list instance created in the constructor and passed to each new adapter, so adding rows
     * to it and then notifying the adapter updates the screen.
     */
    private List<TopupReportListModel> topupReportList;
    private AppSessionManager appSessionManager;
    private CheckInternetConnection checkInternetConnection;
    /**
     * Offset of the most recently requested page: the number of rows shown when it was asked for. It
     * is reset to 0 on resume.
     */
    private int loadMore =0;

    public MobileBankingReportFragment() {
        // Required empty public constructor
        this.topupReportList = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_topup_report, container, false);


        topUpReportRecycler = view.findViewById(R.id.topUpReportRecycler);

        // onResume runs after onCreateView, so these helpers exist before the first request.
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
        // A fresh adapter on every resume means the bottom-reached listener is registered again
        // below on the new instance.
        topupReportAdapter = new TopupReportAdapter(topupReportList,getContext());
        topUpReportRecycler.setLayoutManager(new GridLayoutManager(getContext(),1));
        topUpReportRecycler.setAdapter(topupReportAdapter);

        parseData(0);

        topupReportAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {

                // The next page starts after the rows already shown.
                loadMore=topupReportList.size();
                // Example: after a first page of 10 rows the string sent is "10,10"; if the next
                // page brought only 4 rows, the following offset is 14.
                parseData(loadMore);
            }
        });
    }

    private void parseData(int loadMoreValue) {
        // Offline, only a toast is shown and no rows are added.
        if(checkInternetConnection.isInternetAvailable(getContext())) {

            final MaterialDialog pdLoading = new MaterialDialog.Builder(getContext())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            // Offset and page size travel as one "offset,count" string; for example, offset 20
            // gives "20,10".
            mApiService.getTopupReport(appSessionManager.getUserDetails().get("userid"),
                    "3",loadMoreValue+",10").enqueue(new Callback<TopupReportModel>() {
                @Override
                public void onResponse(Call<TopupReportModel> call, Response<TopupReportModel> response) {
                    // No UI work is done once the fragment is no longer attached.
                    if (!isAdded()) return;
                    if (response.isSuccessful()) {
                        int errCount=response.body().getError();
                        // A non-zero error is reported as reaching the limit, and the list stays
                        // as it was.
                        if(errCount==0){
                            topupReportList.addAll(response.body().getReport());
                            topupReportAdapter.notifyDataSetChanged();
                        }
                        else {
                           Toast.makeText(getContext(),"Reached the limit!",Toast.LENGTH_SHORT).show();
                        }
                    }
                    else {
                        Log.e("MATCHING_REPORT", "Error :" + response.code());
                        Toast.makeText(getContext(),"Error!",Toast.LENGTH_SHORT).show();
                    }
                    // Runs after both the success branch and the HTTP-error branch.
                    pdLoading.dismiss();
                }
                @Override
                public void onFailure(Call<TopupReportModel> call, Throwable t) {
                    if (!isAdded()) return;
                    pdLoading.dismiss();
                    Log.d("AUTOCLUB_REPORT", "onFailure: " + t.getMessage());
                    Toast.makeText(getContext(),"Something went wrong!",Toast.LENGTH_SHORT).show();
                }
            });


        }
        else {
            Toast.makeText(getContext(),"(*_*) Internet connection problem!",Toast.LENGTH_SHORT).show();
        }
    }
}
