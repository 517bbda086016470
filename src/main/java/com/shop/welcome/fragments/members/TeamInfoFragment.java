/*
 * Shows the company header and the member's team report. The company's logo, name, address, phone
 * and email come from the session without a request. The team headings and rows come from a single
 * call made when the view is created. While that call runs, a progress dialog blocks the screen,
 * and each callback path dismisses it: a report to fill, an error to toast, or a failed call.
 */
package com.shop.welcome.fragments.members;

import android.os.Bundle;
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
import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Model.TeamInfoDataListModel;
import com.shop.welcome.Networks.Model.TeamInfoDataModel;
import com.shop.welcome.R;
import com.shop.welcome.adapter.TeamInfoAdapter;
import com.shop.welcome.helpers.CheckInternetConnection;
import com.shop.welcome.store.AppSessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The company header and the member's two legs (team A, team B) side by side.
 */
public class TeamInfoFragment extends Fragment {
    View mView;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    /**
     * Shared with mAdapter; a successful answer appends the report rows here.
     */
    private List<TeamInfoDataListModel> dataList = new ArrayList<>();
    private TeamInfoAdapter mAdapter;

    /**
     * ButterKnife.bind in onCreateView fills these fields, and they stay null before it runs.
     */
    @BindView(R.id.rv_teamInfo) RecyclerView recyclerViewTeamInfo;
    @BindView(R.id.img_teamInfo_CompanyLogo) ImageView imageViewCompanyLogo;
    @BindView(R.id.txt_teamInfo_CompanyName) TextView textViewCompanyName;
    @BindView(R.id.txt_teamInfo_CompanyAddress) TextView textViewCompanyAddress;
    @BindView(R.id.txt_teamInfo_CompanyPhone) TextView textViewCompanyPhone;
    @BindView(R.id.txt_teamInfo_CompanyEmail) TextView textViewCompanyEmail;
    @BindView(R.id.txt_teamInfoReport_TeamA) TextView textViewHeaderTeamA;
    @BindView(R.id.view_teamInfoReport_TeamA) View viewHeaderTeamA;
    @BindView(R.id.txt_teamInfoReport_TeamB) TextView textViewHeaderTeamB;
    @BindView(R.id.view_teamInfoReport_TeamB) View viewHeaderTeamB;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_team_info, container, false);
        // Must run before the header texts are set below, because those calls use the bound views.
        ButterKnife.bind(this, mView);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();
        HashMap<String, String> user = appSessionManager.getUserDetails();

        // The logo address is the session's base URL with the stored logo path appended. The app
        // logo shows while the image loads and if loading fails.
        Glide.with(getActivity())
                .load(user.get("baseURL") + user.get("company_logo"))
                .apply(new RequestOptions().error(R.drawable.bridge_app_main_logo).placeholder(R.drawable.bridge_app_main_logo).fitCenter())
                .into(imageViewCompanyLogo);
        textViewCompanyName.setText(user.get("company_name"));
        textViewCompanyAddress.setText(user.get("full_address"));
        textViewCompanyPhone.setText(user.get("phone_details"));
        textViewCompanyEmail.setText(user.get("company_email"));

        mAdapter = new TeamInfoAdapter(dataList);
        recyclerViewTeamInfo.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewTeamInfo.setAdapter(mAdapter);
        // Runs after the adapter is attached, so rows added by the answer show once the adapter is
        // notified.
        parseData(user.get("userid"));
        return mView;
    }

    private void parseData(String userId) {
        // With no connection nothing is requested, and only a snackbar is shown.
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            // Not cancelable, so the screen stays blocked until a callback dismisses it.
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getTeamInfoData(userId)
                    .enqueue(new Callback<TeamInfoDataModel>() {
                        @Override
                        public void onResponse(Call<TeamInfoDataModel> call, Response<TeamInfoDataModel> response) {
                            if (response.isSuccessful()) {
                                // An HTTP success can still carry a nonzero error code, which is
                                // reported through the server's own message.
                                if (response.body().getError() == 0) {
                                    textViewHeaderTeamA.setText(response.body().getTeamA());
                                    textViewHeaderTeamB.setText(response.body().getTeamB());
                                    dataList.addAll(response.body().getReport());
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    Toast.makeText(getActivity(), response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // A non-success HTTP status gives only a generic toast, and
                                // nothing is added to the list.
                                Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                            // Reached after every branch above, so the dialog closes whatever the
                            // answer held.
                            dialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<TeamInfoDataModel> call, Throwable t) {
                            // Network and response-processing failures end here, and the dialog is
                            // closed before the message.
                            dialog.dismiss();
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Snackbar.make(mView, "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }
}
