/*
 * Lists the member's PIP club report in a RecyclerView, loading it from the server in pages of 10.
 * onCreateView binds the list view and creates the session and connectivity helpers. Then
 * initializedFields attaches the adapter over the shared dataListModels list, fetches the first
 * page and sets a bottom-reached listener that requests the next one. Each successful page is
 * appended to that list, and the adapter is told to redraw.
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
import com.shop.welcome.CallBack.OnBottomReachedListener;
import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Model.PIPClubDataListModel;
import com.shop.welcome.Networks.Model.PIPClubDataModel;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.R;
import com.shop.welcome.adapter.PIPClubReportAdapter;
import com.shop.welcome.helpers.CheckInternetConnection;
import com.shop.welcome.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PIPClubFragment extends Fragment {

    @BindView(R.id.rv_PipClubReport)
    RecyclerView recyclerViewPIPReport;
    View mView;

    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    /**
     * The same list instance the adapter draws from; parseData appends to it, so it must not be
     * swapped for a new list.
     */
    private List<PIPClubDataListModel> dataListModels = new ArrayList<>();
    private PIPClubReportAdapter mAdapter;
    /**
     * Offset of the latest bottom-reached request; the first load uses 0 without touching it.
     */
    int loadMore = 0;

    public PIPClubFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_pipclub, container, false);
        ButterKnife.bind(this, mView);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();
        initializedFields();
        return mView;
    }

    private void initializedFields() {
        mAdapter = new PIPClubReportAdapter(dataListModels, getActivity());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewPIPReport.setAdapter(mAdapter);
        recyclerViewPIPReport.setLayoutManager(mLayoutManager);

        // The first page, at offset 0, is requested before the listener exists.
        parseData(0);

        mAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // The current row count is the next offset: with 10 rows shown, the request string
                // becomes "10,10".
                loadMore = dataListModels.size();
                parseData(loadMore);
            }
        });
    }

    /**
     * Without connectivity, only a snackbar is shown; no dialog opens and no request is sent.
     */
    private void parseData(int loadMoreValue) {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog dialog;
            // The user can't cancel this progress dialog, so each callback below dismisses it.
            dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            // The session's UserName, UserPass and UserCategory go with the paging string, offset
            // then ",10"; callbacks arrive on the main thread.
            mApiService.getPIPClubReportList(
                    appSessionManager.getUserDetails().get("UserName"),
                    appSessionManager.getUserDetails().get("UserPass"),
                    appSessionManager.getUserDetails().get("UserCategory"),
                    loadMoreValue + "," + 10)
                    .enqueue(new Callback<PIPClubDataModel>() {
                        @Override
                        public void onResponse(Call<PIPClubDataModel> call, Response<PIPClubDataModel> response) {
                            if (response.isSuccessful()){
                                int errCount = response.body().getError();
                                // A nonzero error value adds no rows and shows the limit toast
                                // instead.
                                if (errCount == 0){
                                    // Appends rather than replaces, so each page extends what is
                                    // already shown.
                                    dataListModels.addAll(response.body().getReport());
                                    mAdapter.notifyDataSetChanged();
                                }else
                                    Toast.makeText(getActivity(), "Reached the limit!", Toast.LENGTH_SHORT).show();
                            }else{
                                Log.e("PIPCLUB_REPORT", "Error :" + response.code());
                                Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                            dialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<PIPClubDataModel> call, Throwable t) {
                            // On a network or conversion failure, the dialog is closed first, then
                            // the message is logged and a toast is shown.
                            dialog.dismiss();
                            Log.d("PIPCLUB_REPORT", "onFailure: " + t.getMessage());
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        }else {
            // getView() is still null while onCreateView runs the first load
            Snackbar.make(mView, "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

}
