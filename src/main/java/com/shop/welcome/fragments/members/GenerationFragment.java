package com.shop.welcome.fragments.members;

import android.content.Intent;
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
import com.shop.welcome.Networks.Model.GenerationDataListModel;
import com.shop.welcome.Networks.Model.GenerationDataModel;
import com.shop.welcome.R;
import com.shop.welcome.activity.GenerationDetailsActivity;
import com.shop.welcome.adapter.GenerationAdapter;
import com.shop.welcome.helpers.CheckInternetConnection;
import com.shop.welcome.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * "My Team": the member's generation levels with their member counts; a level opens its members.
 */
public class GenerationFragment extends Fragment {
    View mView;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    private List<GenerationDataListModel> dataList = new ArrayList<>();
    private GenerationAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_withdraw_report, container, false);
        RecyclerView recyclerView = mView.findViewById(R.id.rv_WithdrawReport);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();
        mAdapter = new GenerationAdapter(dataList, serial -> {
            Intent intent = new Intent(getActivity(), GenerationDetailsActivity.class);
            intent.putExtra("SLNUMBER", serial);
            startActivity(intent);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
        parseData();
        return mView;
    }

    private void parseData() {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getGeneration(appSessionManager.getUserDetails().get("userid"))
                    .enqueue(new Callback<GenerationDataModel>() {
                        @Override
                        public void onResponse(Call<GenerationDataModel> call, Response<GenerationDataModel> response) {
                            if (response.isSuccessful() && response.body().getError() == 0) {
                                dataList.addAll(response.body().getReport());
                                mAdapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                            dialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<GenerationDataModel> call, Throwable t) {
                            dialog.dismiss();
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Snackbar.make(mView, "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }
}
