/*
 * Lists the member's payment methods in a RecyclerView, each row with the method as its title and
 * the account as its details. The adapter is built once around paymentList. loadPayments fills
 * that same list from the server and then notifies the adapter, so rows appear only after the
 * answer arrives. The session supplies the base URL and user id.
 */
package com.shop.welcome.fragments.members;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Model.PaymentMethodModel;
import com.shop.welcome.Networks.Model.PaymentMethodModelListModel;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.R;
import com.shop.welcome.adapter.ProfileInfoAdapter;
import com.shop.welcome.helpers.FormCallback;
import com.shop.welcome.model.ProfileListModel;
import com.shop.welcome.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The payment methods of api/online_payment.php for the member, one "method : account" line each.
 */
public class MemberPaymentFragment extends Fragment {

    /**
     * Shared with mAdapter: the adapter reads these rows, and loadPayments appends to them.
     */
    private List<ProfileListModel> paymentList = new ArrayList<>();
    private ProfileInfoAdapter mAdapter;
    private AppSessionManager appSessionManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.rv_reportList);

        // Set before loadPayments runs, because that method reads the base URL and user id from
        // it.
        appSessionManager = new AppSessionManager(getActivity());

        mAdapter = new ProfileInfoAdapter(getActivity(), paymentList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);

        loadPayments();
        return view;
    }

    private void loadPayments() {
        APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
        new FormCallback<PaymentMethodModel>(getActivity(), null) {
            @Override
            public void onAnswer(PaymentMethodModel body) {
                if (body.getError() == 0) {
                    // Each payment becomes one ProfileListModel, and the rows are appended after
                    // any already in the list.
                    for (PaymentMethodModelListModel payment : body.getPayments()) {
                        ProfileListModel line = new ProfileListModel();
                        line.setTitle(payment.getMethod());
                        line.setDetails(payment.getAcc());
                        paymentList.add(line);
                    }
                    // One notification after the loop redraws all the new rows at once.
                    mAdapter.notifyDataSetChanged();
                } else {
                    // A nonzero error shows the server's report and adds no rows.
                    toast(body.getErrorReport());
                }
            }
        }.send(mApiService.getPaymentMethodList(appSessionManager.getUserDetails().get("userid")));
    }
}
