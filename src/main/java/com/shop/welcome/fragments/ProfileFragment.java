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
import com.shop.welcome.adapter.ProfileInfoAdapter;
import com.shop.welcome.helpers.CheckInternetConnection;
import com.shop.welcome.model.ProfileListModel;
import com.shop.welcome.model.ProfileModel;
import com.shop.welcome.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the member's profile as title/detail lines from api/myprofile.php.
 */
public class ProfileFragment extends Fragment {

    private List<ProfileListModel> profileList = new ArrayList<>();
    private ProfileInfoAdapter profileInfoAdapter;
    private CheckInternetConnection checkInternetConnection;
    private AppSessionManager appSessionManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.rv_reportList);

        checkInternetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(getActivity());

        profileInfoAdapter = new ProfileInfoAdapter(getActivity(), profileList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(profileInfoAdapter);

        loadProfile();
        return view;
    }

    private void loadProfile() {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            mApiService.getProfileInfo(appSessionManager.getUserDetails().get("userid")).enqueue(new Callback<ProfileModel>() {
                @Override
                public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getError() == 0) {
                            profileList.clear();
                            profileList.addAll(response.body().getReport());
                            profileInfoAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getActivity(), response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("PROFILE", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<ProfileModel> call, Throwable t) {
                    dialog.dismiss();
                    Log.d("PROFILE", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(getActivity(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }
}
