/*
 * Lists the members who hold one rank, ten rows per page. The rank comes from the "rank" extra and
 * is used both as the toolbar title and as the query. rankMembers is shared with the adapter:
 * parseData appends each page to it and refreshes the adapter. When the adapter reports that the
 * bottom was reached, the list's current size becomes the next offset. Each request shows a
 * blocking dialog until it answers, and no request is sent without a connection.
 */
package com.shop.welcome.activity;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.shop.welcome.CallBack.OnBottomReachedListener;
import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.R;
import com.shop.welcome.adapter.RankDetailsAdapter;
import com.shop.welcome.helpers.CheckInternetConnection;
import com.shop.welcome.model.RankDetailsListModel;
import com.shop.welcome.model.RankDetailsModel;
import com.shop.welcome.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The members holding the rank of the "rank" extra, ten rows per page.
 */
public class RankDetailsActivity extends AppCompatActivity {

    private RankDetailsAdapter rankDetailsAdapter;
    /**
     * Grows page by page. The adapter reads this same list, so appending to it and calling
     * notifyDataSetChanged is enough to show new rows.
     */
    private List<RankDetailsListModel> rankMembers = new ArrayList<>();
    private CheckInternetConnection checkInternetConnection;
    private AppSessionManager appSessionManager;
    /**
     * Set once from the intent; every page request sends it.
     */
    private String rank;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_details);

        // Status bar colouring is only available from Lollipop on, so older devices keep their
        // default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        rank = getIntent().getStringExtra("rank");

        Toolbar myToolbar = findViewById(R.id.toolbar_rankDetails);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(rank);

        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();

        RecyclerView recyclerView = findViewById(R.id.rv_rankDetails);
        rankDetailsAdapter = new RankDetailsAdapter(rankMembers, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(rankDetailsAdapter);
        rankDetailsAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // The number of rows already loaded is the next offset: after two full pages this
                // is 20, asking for rows 20 to 29.
                parseData(rankMembers.size());
            }
        });

        // The first page starts at offset 0.
        parseData(0);
    }

    private void parseData(int offset) {
        if (checkInternetConnection.isInternetAvailable(this)) {
            // Not cancelable, so the screen is blocked until onResponse or onFailure dismisses it.
            final MaterialDialog dialog = new MaterialDialog.Builder(this).title(getResources().getString(R.string.loading)).content(getResources().getString(R.string.pleaseWait)).progress(true, 0).cancelable(false).show();

            // The server address is the "baseURL" kept in the session.
            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            // The paging argument is "offset,count", for example "20,10" for the third page.
            mApiService.getRankDetails(rank, offset + ",10").enqueue(new Callback<RankDetailsModel>() {
                @Override
                public void onResponse(Call<RankDetailsModel> call, Response<RankDetailsModel> response) {
                    if (response.isSuccessful()) {
                        // Error 0 means the page holds rows to append; any other code is shown as
                        // the end of the list, and nothing is added.
                        if (response.body().getError() == 0) {
                            rankMembers.addAll(response.body().getReport());
                            rankDetailsAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(RankDetailsActivity.this, "Reached the limit!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("RANK_DETAILS", "Error :" + response.code());
                        Toast.makeText(RankDetailsActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                    }
                    // Reached after both the success and the HTTP-error branches, so the dialog
                    // closes whatever the server answered.
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<RankDetailsModel> call, Throwable t) {
                    dialog.dismiss();
                    Log.d("RANK_DETAILS", "onFailure: " + t.getMessage());
                    Toast.makeText(RankDetailsActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Offline, no request is sent and the list stays as it is.
            Toast.makeText(this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
