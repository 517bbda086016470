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
import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.R;
import com.shop.welcome.adapter.RankGalleryAdapter;
import com.shop.welcome.helpers.CheckInternetConnection;
import com.shop.welcome.model.RankGalleryListModel;
import com.shop.welcome.model.RankGalleryModel;
import com.shop.welcome.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The ranks with their member counts; the adapter opens a tapped rank's members.
 */
public class RankGalleryFragment extends Fragment {

    private List<RankGalleryListModel> rankList = new ArrayList<>();
    private RankGalleryAdapter rankGalleryAdapter;
    private CheckInternetConnection checkInternetConnection;
    private AppSessionManager appSessionManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.rv_reportList);

        checkInternetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(getActivity());

        rankGalleryAdapter = new RankGalleryAdapter(rankList, getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(rankGalleryAdapter);

        loadRanks();
        return view;
    }

    private void loadRanks() {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            mApiService.getRankGalleryList().enqueue(new Callback<RankGalleryModel>() {
                @Override
                public void onResponse(Call<RankGalleryModel> call, Response<RankGalleryModel> response) {
                    if (response.isSuccessful() && response.body().getError() == 0) {
                        rankList.addAll(response.body().getReport());
                        rankGalleryAdapter.notifyDataSetChanged();
                    } else {
                        Log.e("RANK_GALLERY", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<RankGalleryModel> call, Throwable t) {
                    dialog.dismiss();
                    Log.d("RANK_GALLERY", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(getActivity(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }
}
