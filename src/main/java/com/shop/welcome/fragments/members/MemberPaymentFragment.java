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
import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Model.PaymentMethodModel;
import com.shop.welcome.Networks.Model.PaymentMethodModelListModel;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.R;
import com.shop.welcome.adapter.ProfileInfoAdapter;
import com.shop.welcome.helpers.CheckInternetConnection;
import com.shop.welcome.model.ProfileListModel;
import com.shop.welcome.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The payment methods of api/online_payment.php for the member, one "method : account" line each.
 */
public class MemberPaymentFragment extends Fragment {

    private List<ProfileListModel> paymentList = new ArrayList<>();
    private ProfileInfoAdapter mAdapter;
    private CheckInternetConnection checkInternetConnection;
    private AppSessionManager appSessionManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.rv_reportList);

        checkInternetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(getActivity());

        mAdapter = new ProfileInfoAdapter(getActivity(), paymentList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);

        loadPayments();
        return view;
    }

    private void loadPayments() {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            mApiService.getPaymentMethodList(appSessionManager.getUserDetails().get("userid")).enqueue(new Callback<PaymentMethodModel>() {
                @Override
                public void onResponse(Call<PaymentMethodModel> call, Response<PaymentMethodModel> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getError() == 0) {
                            for (PaymentMethodModelListModel payment : response.body().getPayments()) {
                                ProfileListModel line = new ProfileListModel();
                                line.setTitle(payment.getMethod());
                                line.setDetails(payment.getAcc());
                                paymentList.add(line);
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getActivity(), response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("MEMBER_PAYMENT", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<PaymentMethodModel> call, Throwable t) {
                    dialog.dismiss();
                    Log.d("MEMBER_PAYMENT", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(getActivity(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }
}
