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
import com.shop.welcome.CallBack.OnUniTreeItemClick;
import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.R;
import com.shop.welcome.adapter.SalesReportAdapter;
import com.shop.welcome.helpers.CheckInternetConnection;
import com.shop.welcome.model.SalesMainModel;
import com.shop.welcome.model.SalesTreeModel;
import com.shop.welcome.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The uni-level tree one level at a time: the member's direct referrals first, a tapped member's
 * referrals next.
 */
public class SalesReportFragment extends Fragment implements OnUniTreeItemClick {

    private List<SalesTreeModel> salesList = new ArrayList<>();
    private SalesReportAdapter salesReportAdapter;
    private CheckInternetConnection checkInternetConnection;
    private AppSessionManager appSessionManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.rv_reportList);

        checkInternetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(getActivity());

        salesReportAdapter = new SalesReportAdapter(getActivity(), salesList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(salesReportAdapter);

        loadLevel(appSessionManager.getUserDetails().get("userid"));
        return view;
    }

    private void loadLevel(String memberId) {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            mApiService.getSalesReport(appSessionManager.getUserDetails().get("userid"), memberId).enqueue(new Callback<SalesMainModel>() {
                @Override
                public void onResponse(Call<SalesMainModel> call, Response<SalesMainModel> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getError() == 0) {
                            salesList.clear();
                            salesList.addAll(response.body().getReport());
                            salesReportAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getActivity(), response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("UNI_TREE", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<SalesMainModel> call, Throwable t) {
                    dialog.dismiss();
                    Log.d("UNI_TREE", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(getActivity(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getUniTreeItem(String userId) {
        loadLevel(userId);
    }
}
