package com.shop.welcome.fragments;

import android.content.Intent;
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
import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.R;
import com.shop.welcome.activity.AdViewActivity;
import com.shop.welcome.adapter.AdListAdapter;
import com.shop.welcome.helpers.CheckInternetConnection;
import com.shop.welcome.interfaces.OnAdListClick;
import com.shop.welcome.model.AdListModel;
import com.shop.welcome.model.AdModel;
import com.shop.welcome.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The works (ads) open to the member; a tapped work opens in AdViewActivity. Reloads on every
 * resume, so a submitted work drops off the list.
 */
public class AdViewFragment extends Fragment implements OnAdListClick {

    private List<AdListModel> adList = new ArrayList<>();
    private AdListAdapter adListAdapter;
    private CheckInternetConnection checkInternetConnection;
    private AppSessionManager appSessionManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.rv_reportList);

        checkInternetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(getActivity());

        adListAdapter = new AdListAdapter(getActivity(), adList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adListAdapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadAds();
    }

    private void loadAds() {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            mApiService.getAdList(appSessionManager.getUserDetails().get("userid")).enqueue(new Callback<AdModel>() {
                @Override
                public void onResponse(Call<AdModel> call, Response<AdModel> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getError() == 0) {
                            adList.clear();
                            adList.addAll(response.body().getReport());
                            adListAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getActivity(), response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("AD_LIST", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<AdModel> call, Throwable t) {
                    dialog.dismiss();
                    Log.d("AD_LIST", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(getActivity(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getAdPosition(int i) {
        AdListModel ad = adList.get(i);
        Intent intent = new Intent(getActivity(), AdViewActivity.class);
        intent.putExtra("url", ad.getUrl());
        intent.putExtra("workId", ad.getId());
        intent.putExtra("money", ad.getBonus());
        startActivity(intent);
    }
}
