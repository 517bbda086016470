package com.shop.welcome.fragments;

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
import com.google.gson.JsonObject;
import com.shop.welcome.CallBack.OnBottomReachedListener;
import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.R;
import com.shop.welcome.adapter.WithdrawAcceptAdapter;
import com.shop.welcome.helpers.CheckInternetConnection;
import com.shop.welcome.interfaces.OnWithDrawAcceptClick;
import com.shop.welcome.model.WithdrawAcceptListModel;
import com.shop.welcome.model.WithdrawAcceptModel;
import com.shop.welcome.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The agent's pending cash-out requests, 10 a page. Accept or Cancel sends the decision and
 * reloads the list from the first page.
 */
public class WithdrawAcceptFragment extends Fragment implements OnWithDrawAcceptClick {

    private List<WithdrawAcceptListModel> withdrawAcceptList = new ArrayList<>();
    private WithdrawAcceptAdapter withdrawAcceptAdapter;
    private CheckInternetConnection checkInternetConnection;
    private AppSessionManager appSessionManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.rv_reportList);

        checkInternetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(getActivity());

        withdrawAcceptAdapter = new WithdrawAcceptAdapter(getActivity(), withdrawAcceptList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(withdrawAcceptAdapter);
        withdrawAcceptAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                parseData(withdrawAcceptList.size());
            }
        });

        parseData(0);
        return view;
    }

    private void parseData(final int offset) {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            mApiService.getWithdrawAcceptList(appSessionManager.getUserDetails().get("userid"), offset + ",10")
                    .enqueue(new Callback<WithdrawAcceptModel>() {
                        @Override
                        public void onResponse(Call<WithdrawAcceptModel> call, Response<WithdrawAcceptModel> response) {
                            if (response.isSuccessful()) {
                                if (response.body().getError() == 0) {
                                    if (offset == 0) {
                                        withdrawAcceptList.clear();
                                    }
                                    withdrawAcceptList.addAll(response.body().getReport());
                                    withdrawAcceptAdapter.notifyDataSetChanged();
                                } else {
                                    Toast.makeText(getActivity(), "Reached the limit!", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Log.e("WITHDRAW_ACCEPT", "Error :" + response.code());
                                Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                            dialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<WithdrawAcceptModel> call, Throwable t) {
                            dialog.dismiss();
                            Log.d("WITHDRAW_ACCEPT", "onFailure: " + t.getMessage());
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Toast.makeText(getActivity(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }

    /** The adapter hands the request id first and the decision ("1" accept, "2" cancel) second. */
    @Override
    public void getWithDrawAcceptItem(String requestId, String condition) {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            mApiService.submitWithdrawAccept(appSessionManager.getUserDetails().get("userid"), condition, requestId)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            dialog.dismiss();
                            if (response.isSuccessful()) {
                                Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                                if (response.body().get("error").getAsInt() == 0) {
                                    parseData(0);
                                }
                            } else {
                                Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            dialog.dismiss();
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Toast.makeText(getActivity(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }
}
