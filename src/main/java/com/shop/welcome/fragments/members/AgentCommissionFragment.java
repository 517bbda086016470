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

import com.afollestad.materialdialogs.MaterialDialog;
import com.shop.welcome.CallBack.OnBottomReachedListener;
import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.R;
import com.shop.welcome.adapter.IncomeReportAdapter;
import com.shop.welcome.helpers.CheckInternetConnection;
import com.shop.welcome.model.IncomeDetailsListModel;
import com.shop.welcome.model.IncomeDetailsModel;
import com.shop.welcome.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The member's agent commission entries (the ledger head "Agent_Commission"), 10 a page.
 */
public class AgentCommissionFragment extends Fragment {

    private List<IncomeDetailsListModel> commissionList = new ArrayList<>();
    private IncomeReportAdapter mAdapter;
    private CheckInternetConnection checkInternetConnection;
    private AppSessionManager appSessionManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.rv_reportList);

        checkInternetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(getActivity());

        mAdapter = new IncomeReportAdapter(commissionList, getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                parseData(commissionList.size());
            }
        });

        parseData(0);
        return view;
    }

    private void parseData(int offset) {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            mApiService.getIncomeDetails(appSessionManager.getUserDetails().get("userid"), "Agent_Commission", offset + ",10")
                    .enqueue(new Callback<IncomeDetailsModel>() {
                        @Override
                        public void onResponse(Call<IncomeDetailsModel> call, Response<IncomeDetailsModel> response) {
                            if (response.isSuccessful()) {
                                if (response.body().getError() == 0) {
                                    commissionList.addAll(response.body().getReport());
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    Toast.makeText(getActivity(), "Reached the limit!", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Log.e("AGENT_COMMISSION", "Error :" + response.code());
                                Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                            dialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<IncomeDetailsModel> call, Throwable t) {
                            dialog.dismiss();
                            Log.d("AGENT_COMMISSION", "onFailure: " + t.getMessage());
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Toast.makeText(getActivity(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }
}
