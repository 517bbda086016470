/*
 * Lists an agent's pending withdraw requests in pages of 10 and sends accept or cancel decisions
 * on them. parseData fetches one page for the session's userid at the given offset. Offset 0
 * replaces the list and any other offset appends to it. The adapter's bottom-reached hook asks for
 * the next page using the current row count. getWithDrawAcceptItem posts a decision and, when the
 * server answers with error 0, calls parseData(0) so the list is rebuilt from the top. The list,
 * adapter and session manager are fields shared by both paths.
 */
package com.shop.welcome.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.shop.welcome.CallBack.OnBottomReachedListener;
import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.R;
import com.shop.welcome.adapter.WithdrawAcceptAdapter;
import com.shop.welcome.helpers.FormCallback;
import com.shop.welcome.interfaces.OnWithDrawAcceptClick;
import com.shop.welcome.model.WithdrawAcceptListModel;
import com.shop.welcome.model.WithdrawAcceptModel;
import com.shop.welcome.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The agent's pending cash-out requests, 10 a page. Accept or Cancel sends the decision and
 * reloads the list from the first page.
 */
public class WithdrawAcceptFragment extends Fragment implements OnWithDrawAcceptClick {

    /**
     * Shared with the adapter; parseData clears it on a first-page answer and appends on every
     * other successful answer.
     */
    private List<WithdrawAcceptListModel> withdrawAcceptList = new ArrayList<>();
    private WithdrawAcceptAdapter withdrawAcceptAdapter;
    private AppSessionManager appSessionManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.rv_reportList);

        appSessionManager = new AppSessionManager(getActivity());

        withdrawAcceptAdapter = new WithdrawAcceptAdapter(getActivity(), withdrawAcceptList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(withdrawAcceptAdapter);
        withdrawAcceptAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // The row count is the next offset: with 20 rows loaded, the request goes out as
                // "20,10".
                parseData(withdrawAcceptList.size());
            }
        });

        parseData(0);
        return view;
    }

    /**
     * offset is the index of the first row wanted; it is sent as "offset,10", so the first page is
     * "0,10".
     */
    private void parseData(final int offset) {
        APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
        new FormCallback<WithdrawAcceptModel>(getActivity(), null) {
            @Override
            public void onAnswer(WithdrawAcceptModel body) {
                if (body.getError() == 0) {
                    // Only a first-page answer clears the list, so a reload after a decision
                    // replaces the old rows instead of adding the fresh first page after them.
                    if (offset == 0) {
                        withdrawAcceptList.clear();
                    }
                    withdrawAcceptList.addAll(body.getReport());
                    withdrawAcceptAdapter.notifyDataSetChanged();
                } else {
                    // Every non-zero error gets this same paging message, and the list is left as
                    // it was.
                    toast("Reached the limit!");
                }
            }
        }.send(mApiService.getWithdrawAcceptList(appSessionManager.getUserDetails().get("userid"), offset + ",10"));
    }

    /** The adapter hands the request id first and the decision ("1" accept, "2" cancel) second. */
    @Override
    public void getWithDrawAcceptItem(String requestId, String condition) {
        APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
        new FormCallback<JsonObject>(getActivity(), null) {
            @Override
            public void onAnswer(JsonObject body) {
                // The server's message is shown on every answer, success or not.
                toast(body.get("error_report").getAsString());
                // Only a success triggers a reload; after a failed decision the list stays as it
                // was.
                if (body.get("error").getAsInt() == 0) {
                    parseData(0);
                }
            }
        }.send(mApiService.submitWithdrawAccept(appSessionManager.getUserDetails().get("userid"), condition, requestId));
    }
}
