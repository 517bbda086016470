/*
 * Shows the company's payment methods as a plain list, with one two-line text row for each method
 * and its account number. The base URL and user id come from the session. The list is requested
 * once, when the view is created, and the adapter is set only when the answer arrives.
 */
package com.shop.welcome.fragments.members;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Model.PaymentMethodModel;
import com.shop.welcome.Networks.Model.PaymentMethodModelListModel;
import com.shop.welcome.R;
import com.shop.welcome.helpers.FormCallback;
import com.shop.welcome.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Member Payment: the payment methods a member pays the company through, each with the company's account number.
 */
public class MemberPaymentFormFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root is the ListView itself, so the inflated view is cast and returned as
        // the whole screen.
        ListView listView = (ListView) inflater.inflate(R.layout.fragment_member_payment_form, container, false);
        Map<String, String> user = new AppSessionManager(getActivity()).getUserDetails();
        new FormCallback<PaymentMethodModel>(getActivity()) {
            @Override
            public void onAnswer(PaymentMethodModel body) {
                // A nonzero error shows the server's report and leaves the list without an
                // adapter.
                if (body.getError() != 0) {
                    toast(body.getErrorReport());
                    return;
                }
                List<String> rows = new ArrayList<>();
                for (PaymentMethodModelListModel method : body.getPayments()) {
                    // A method "Bank" with account "123" gives the row "Bank", then "A/C No: 123"
                    // on a second line.
                    rows.add(method.getMethod() + "\nA/C No: " + method.getAcc());
                }
                listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
            }
        }.send(ApiUtils.getApiService(user.get("baseURL")).getPaymentMethodList(user.get("userid")));
        return listView;
    }
}
