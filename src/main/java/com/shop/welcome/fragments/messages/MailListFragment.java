/*
 * Shared paging and display logic for the two mail tabs. A subclass binds its views and calls
 * initializedFields; after that, loadMails starts a page request through the subclass's
 * requestMails, whose callback ends in showMails or showFailure. loadMore and reachedEnd carry
 * state between these steps. loadMore holds the offset of the latest request and decides whether
 * the list is replaced or extended, while reachedEnd stops bottom-reached loads once a page comes
 * back with an error. Opening a mail is a separate request chain: openMail, then optionally
 * markMailRead, which reloads the first page.
 */
package com.shop.welcome.fragments.messages;

import android.content.Intent;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonObject;
import com.shop.welcome.CallBack.OnBottomReachedListener;
import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Model.MailDataListModel;
import com.shop.welcome.Networks.Model.MailDetailsModel;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.activity.ComposeMailActivity;
import com.shop.welcome.adapter.MailListAdapter;
import com.shop.welcome.helpers.CheckInternetConnection;
import com.shop.welcome.store.AppSessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * What the inbox and outbox tabs share: a paged mail list reloaded on resume and on pull, the compose button,
 * and opening a mail with its details.
 */
abstract class MailListFragment extends Fragment {
    /**
     * Owned here and handed by subclasses to their adapter, so it is cleared and refilled in place
     * and never replaced.
     */
    final List<MailDataListModel> mailList = new ArrayList<>();
    HashMap<String, String> userDetails;
    private SwipeRefreshLayout refreshLayout;
    private MailListAdapter mailListAdapter;
    private CheckInternetConnection checkInternetConnection = new CheckInternetConnection();
    /**
     * Offset of the most recent request; a value of 0 makes the next showMails replace the list.
     */
    private int loadMore = 0;
    /**
     * Set when the server answers a page with an error, which is taken as no more mails; every new
     * loadMails resets it.
     */
    private boolean reachedEnd = false;

    abstract void requestMails(APIService mApiService, String limit);

    /**
     * Must run in onCreateView, before onResume, because onResume calls loadMails, which uses the
     * refreshLayout and userDetails set here.
     */
    void initializedFields(SwipeRefreshLayout refresh, RecyclerView recyclerView, FloatingActionButton fab, MailListAdapter adapter) {
        userDetails = new AppSessionManager(getActivity()).getUserDetails();
        refreshLayout = refresh;
        mailListAdapter = adapter;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
        adapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // Skipped while a load is in flight, so repeated bottom-reached events do not
                // queue duplicate pages.
                if (!reachedEnd && !refreshLayout.isRefreshing()) {
                    // The next offset steps by the page size of ten: 0, then 10, then 20.
                    loadMails(loadMore + 10);
                }
            }
        });
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMails(0);
            }
        });
        fab.setOnClickListener(v -> startActivity(new Intent(getActivity(), ComposeMailActivity.class)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page each time the tab is resumed, for example after returning from
        // the compose screen.
        loadMails(0);
    }

    APIService apiService() {
        return ApiUtils.getApiService(userDetails.get("baseURL"));
    }

    void loadMails(int offset) {
        if (!checkInternetConnection.isInternetAvailable(getActivity())) {
            refreshLayout.setRefreshing(false);
            Toast.makeText(getActivity(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
            return;
        }
        // State is set before the request so that showMails, called later from the callback, knows
        // which page the answer belongs to.
        loadMore = offset;
        reachedEnd = false;
        refreshLayout.setRefreshing(true);
        // The limit format is offset,count; for offset 20 this gives 20,10.
        requestMails(apiService(), offset + ",10");
    }

    void showMails(Integer error, String errorReport, List<MailDataListModel> report) {
        // The answer can arrive after the fragment is detached; in that case nothing is touched.
        if (getActivity() == null) {
            return;
        }
        refreshLayout.setRefreshing(false);
        // A first-page answer replaces the list even when it is an error, so a refresh that
        // returns an error leaves the list empty.
        if (loadMore == 0) {
            mailList.clear();
        }
        if (error == 0) {
            mailList.addAll(report);
        } else {
            reachedEnd = true;
            // The error toast shows only for the first page; on later pages an error just marks
            // the end without a message.
            if (loadMore == 0) {
                Toast.makeText(getActivity(), errorReport, Toast.LENGTH_SHORT).show();
            }
        }
        mailListAdapter.notifyDataSetChanged();
    }

    void showFailure(String message) {
        if (getActivity() == null) {
            return;
        }
        refreshLayout.setRefreshing(false);
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /** Shows the mail's details; from the inbox it is then marked read and the list reloaded. */
    void openMail(final String mailID, final boolean markRead) {
        // The details are requested fresh by id rather than taken from the row.
        apiService().getDetailsMail(userDetails.get("UserName"), userDetails.get("UserPass"), userDetails.get("UserCategory"), mailID)
                .enqueue(new Callback<MailDetailsModel>() {
            @Override
            public void onResponse(@NonNull Call<MailDetailsModel> call, @NonNull Response<MailDetailsModel> response) {
                if (!response.isSuccessful()) {
                    showFailure("Error!");
                    return;
                }
                MailDetailsModel mail = response.body();
                // A detached fragment is also routed to showFailure, which returns early when
                // there is no activity.
                if (mail.getError() != 0 || getActivity() == null) {
                    showFailure(mail.getErrorReport());
                    return;
                }
                new AlertDialog.Builder(getActivity())
                        .setTitle(mail.getSubject())
                        .setMessage("From: " + mail.getSender() + "\nTo: " + mail.getReceiver() + "\nDate: " + mail.getDate() + "\n\n" + mail.getMessage())
                        .setPositiveButton("OK", null)
                        .show();
                // Sent only after a successful details answer, so a failed open never marks the
                // mail read.
                if (markRead) {
                    markMailRead(mailID);
                }
            }

            @Override
            public void onFailure(@NonNull Call<MailDetailsModel> call, @NonNull Throwable t) {
                showFailure("Something went wrong!");
            }
        });
    }

    /**
     * Marks the mail read in the inbox folder and, on success with error 0 while still attached,
     * fetches the first page again. Failures are ignored without a message.
     */
    private void markMailRead(String mailID) {
        apiService().getReadMailData(userDetails.get("UserName"), userDetails.get("UserPass"), userDetails.get("UserCategory"), mailID, "inbox")
                .enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (response.isSuccessful() && response.body().get("error").getAsInt() == 0 && getActivity() != null) {
                    loadMails(0);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
            }
        });
    }
}
