/*
 * Inbox tab of the mail screen. It binds its own layout and hands the swipe container, the list,
 * the compose button and a MailListAdapter to the shared MailListFragment logic. MailListFragment
 * decides when to load and with which limit; requestMails here only picks the inbox endpoint and
 * routes the answer to showMails or showFailure. Tapping a row opens the mail with markRead set,
 * so after the details dialog the mail is marked read on the server and the list reloads.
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
import com.shop.welcome.CallBack.CallFromInboxMessageList;
import com.shop.welcome.Networks.Model.InboxDataModel;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.R;
import com.shop.welcome.adapter.MailListAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The mails the member received; opening one marks it read.
 */
public class InboxFragment extends MailListFragment implements CallFromInboxMessageList {
    @BindView(R.id.inbox_swipe_container)
    SwipeRefreshLayout refreshLayoutInbox;
    @BindView(R.id.recycler_view_for_inbox)
    RecyclerView recyclerViewInbox;
    @BindView(R.id.fab_compose_mail)
    FloatingActionButton fabComposemail;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inbox, container, false);
        ButterKnife.bind(this, view);
        // The adapter gets this fragment as the inbox click listener and null for the outbox one,
        // so row taps arrive in onItemClickListner. mailList is the list owned by
        // MailListFragment.
        initializedFields(refreshLayoutInbox, recyclerViewInbox, fabComposemail, new MailListAdapter(mailList, this, null));
        return view;
    }

    @Override
    void requestMails(APIService mApiService, String limit) {
        // Called from loadMails with a limit such as 10,10; this callback is the only place a page
        // of inbox mails is delivered.
        mApiService.getInboxData(userDetails.get("UserName"), userDetails.get("UserPass"), userDetails.get("UserCategory"), limit)
                .enqueue(new Callback<InboxDataModel>() {
            @Override
            public void onResponse(@NonNull Call<InboxDataModel> call, @NonNull Response<InboxDataModel> response) {
                if (response.isSuccessful()) {
                    // The body's fields pass through unchanged; showMails uses its own loadMore
                    // state to decide whether to clear the list, append to it or mark the end.
                    showMails(response.body().getError(), response.body().getErrorReport(), response.body().getReport());
                } else {
                    showFailure("Error!");
                }
            }

            @Override
            public void onFailure(@NonNull Call<InboxDataModel> call, @NonNull Throwable t) {
                showFailure("Something went wrong!");
            }
        });
    }

    @Override
    public void onItemClickListner(String messageID, String messageTitle, String messageDes, String messageDate, String sender) {
        // Only the id is used, because openMail fetches the full mail again by id.
        openMail(messageID, true);
    }
}
