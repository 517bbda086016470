/*
 * Shows a paged matching report for the logged-in member: a header with the company logo, member
 * name and date line, then a RecyclerView list filled from the server in pages of 10. onCreateView
 * binds the views and creates the session and connectivity helpers before initializedFields runs.
 * initializedFields creates the adapter over the shared dataList, requests the first page and
 * registers a bottom-reached listener. Each later page is requested with the current list size as
 * offset, and parseData appends the returned rows, refreshes the adapter and rewrites the carry
 * summary heading.
 */
package com.shop.welcome.fragments.members;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
import com.shop.welcome.CallBack.OnBottomReachedListener;
import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Model.MatchingReportDataListModel;
import com.shop.welcome.Networks.Model.MatchingReportDataModel;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.R;
import com.shop.welcome.adapter.MatchingReportListAdapter;
import com.shop.welcome.helpers.CheckInternetConnection;
import com.shop.welcome.store.AppSessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MatchingReportFragment extends Fragment {

    @BindView(R.id.img_MatchingRepoLogo)
    ImageView imageViewCompanyLogo;
    @BindView(R.id.txt_MatchingRepoCompanyName)
    TextView textViewCompanyName;
    @BindView(R.id.txt_MatchingRepoDate)
    TextView textViewDate;
    @BindView(R.id.txt_MatchingRepoHeadings)
    TextView textViewHeadings;
    @BindView(R.id.rv_matchingList)
    RecyclerView recyclerViewMatchingList;
    View mView;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    /**
     * Shared by reference with the adapter; parseData only appends to it and calls
     * notifyDataSetChanged, so the adapter must keep using this same list instance.
     */
    private List<MatchingReportDataListModel> dataList = new ArrayList<>();
    private MatchingReportListAdapter mAdapter;
    /**
     * Offset last requested by the bottom-reached listener; the first load passes 0 directly
     * without setting it.
     */
    int loadMore = 0;

    public MatchingReportFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_matching_report, container, false);
        ButterKnife.bind(this, mView);
        // baseURL, the user name, password and category, the company logo and the full name all
        // come from this manager's getUserDetails map.
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();
        // The logo URL is the session's baseURL, then "s/", then the company_logo value; the
        // bundled app logo shows while loading and when loading fails.
        Glide.with(getActivity())
                .load((appSessionManager.getUserDetails().get("baseURL")) + "s/" + (appSessionManager.getUserDetails().get("company_logo")))
                .apply(new RequestOptions()
                        .error(R.drawable.bridge_app_main_logo)
                        .placeholder(R.drawable.bridge_app_main_logo)
                        .fitCenter()).into(imageViewCompanyLogo);
        textViewCompanyName.setText(appSessionManager.getUserDetails().get("userFullName"));
        textViewDate.setText("FOR THE MONTH OF " + currentDate());
        initializedFields();
        return mView;
    }

    /**
     * Formats the device's current time in the default locale as a two-digit day, an abbreviated
     * month name, a comma and a four-digit year.
     */
    private String currentDate() {
        Date c = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("dd MMM, yyyy");
        return df.format(c);
    }

    private void initializedFields() {
        // Cleared because onCreateView can run again on the same fragment instance when its view
        // is recreated, and the list field survives that; without this, the old rows would show
        // and new pages would be added after them.
        dataList.clear();
        mAdapter =  new MatchingReportListAdapter(dataList, getActivity());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewMatchingList.setAdapter(mAdapter);
        recyclerViewMatchingList.setLayoutManager(layoutManager);

        // The first page is requested with offset 0 before the listener is attached; later pages
        // come only through the listener.
        parseData(0);

        mAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // The next offset is the number of rows already held: after two full pages, 20
                // rows give the request string "20,10".
                loadMore = dataList.size();
                parseData(loadMore);
            }
        });
    }

    /**
     * Runs one page request; when the connectivity check fails, only a snackbar is shown, and no
     * dialog or request is made.
     */
    private void parseData(int loadMoreValue) {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog dialog;
            // The non-cancelable progress dialog blocks the screen until a callback dismisses it.
            dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            // Sends the session's UserName, UserPass and UserCategory with the paging string built
            // as offset, comma, 10; Retrofit runs the call off the main thread and delivers the
            // callbacks on it.
            mApiService.getMatchingList(
                    appSessionManager.getUserDetails().get("UserName"),
                    appSessionManager.getUserDetails().get("UserPass"),
                    appSessionManager.getUserDetails().get("UserCategory"),
                    loadMoreValue+ "," + 10)
                    .enqueue(new Callback<MatchingReportDataModel>() {
                        @Override
                        public void onResponse(Call<MatchingReportDataModel> call, Response<MatchingReportDataModel> response) {
                            // Callbacks can arrive after the fragment is detached, when
                            // getActivity() would be null; returning here skips all view and toast
                            // work in that case.
                            if (!isAdded()) return;
                            if (response.isSuccessful()){
                                int errCount = response.body().getError();
                                // A nonzero error value leaves the list and heading unchanged and
                                // shows the limit toast instead.
                                if (errCount == 0){
                                    // Rewritten on every successful page, so the heading shows the
                                    // carry figures from the latest response.
                                    textViewHeadings.setText("AS LAST REFRESH: A CARRY: " + response.body().getACarry()
                                            + ", B CARRY: " + response.body().getBCarry()
                                            + ", REST MATCHING: " + response.body().getRestMatching());
                                    // New rows are appended rather than replacing old ones, so
                                    // repeated bottom-reached calls grow the list page by page.
                                    dataList.addAll(response.body().getReport());
                                    mAdapter.notifyDataSetChanged();
                                }else
                                    Toast.makeText(getActivity(), "Reached the limit!", Toast.LENGTH_SHORT).show();
                            }else{
                                Log.e("MATCHING_REPORT", "Error :" + response.code());
                                Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                            dialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<MatchingReportDataModel> call, Throwable t) {
                            if (!isAdded()) return;
                            dialog.dismiss();
                            Log.d("MATCHING_REPORT", "onFailure: " + t.getMessage());
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        }else {
            // getView() is still null while onCreateView runs the first load
            Snackbar.make(mView, "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

}
