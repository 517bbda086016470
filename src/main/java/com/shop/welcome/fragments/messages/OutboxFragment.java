/*
 * Outbox tab of the mail screen. It binds its layout and passes its views to MailListFragment,
 * which handles paging, refreshing and the compose button. requestMails uses the outbox endpoint
 * and forwards the answer to showMails or showFailure. Tapping a row opens the mail without
 * marking it read.
 */
package com.shop.welcome.fragments.messages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.shop.welcome.CallBack.CallFromMessageList;
import com.shop.welcome.Networks.Model.OutboxDataModel;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.R;
import com.shop.welcome.adapter.MailListAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The mails the member sent.
 */
public class OutboxFragment extends MailListFragment implements CallFromMessageList {
    @BindView(R.id.outbox_swipe_container)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recycler_view_for_outbox)
    RecyclerView recyclerViewOutbox;
    @BindView(R.id.fab_compose_mail_outbox)
    FloatingActionButton fabCompose;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_outbox, container, false);
        ButterKnife.bind(this, view);
        // Here the adapter gets null for the inbox listener and this fragment for the outbox one,
        // the reverse of InboxFragment, so row taps arrive through CallFromMessageList.
        initializedFields(swipeLayout, recyclerViewOutbox, fabCompose, new MailListAdapter(mailList, null, this));
        return view;
    }

    @Override
    void requestMails(APIService mApiService, String limit) {
        // The limit comes from loadMails, for example 0,10 on a refresh or 10,10 for the second
        // page.
        mApiService.getOutboxData(userDetails.get("UserName"), userDetails.get("UserPass"), userDetails.get("UserCategory"), limit)
                .enqueue(new Callback<OutboxDataModel>() {
            @Override
            public void onResponse(@NonNull Call<OutboxDataModel> call, @NonNull Response<OutboxDataModel> response) {
                if (response.isSuccessful()) {
                    showMails(response.body().getError(), response.body().getErrorReport(), response.body().getReport());
                } else {
                    showFailure("Error!");
                }
            }

            @Override
            public void onFailure(@NonNull Call<OutboxDataModel> call, @NonNull Throwable t) {
                showFailure("Something went wrong!");
            }
        });
    }

    /**
     * The parameter order differs from the inbox callback, with sender second; only messageID is
     * used.
     */
    @Override
    public void onItemClickListner(String messageID, String messageTitle, String sender, String messageDes, String messageDate) {
        // Passing false means the read-marking request, which names the inbox folder, is not sent
        // for sent mail.
        openMail(messageID, false);
    }
}
