/*
 * Lists generation entries for one serial number in a paged RecyclerView. onCreate sets up the
 * toolbar, binds views, reads the SLNUMBER extra and builds the session and connectivity helpers.
 * initializedFields then requests the first page, and each time the adapter reports the bottom is
 * reached it requests the next page from an offset equal to the rows already loaded. Each page
 * comes through a Retrofit call whose results are appended to the shared list behind the adapter.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.shop.welcome.CallBack.OnBottomReachedListener;
import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Model.GenerationDetailsDataListModel;
import com.shop.welcome.Networks.Model.GenerationDetailsDataModel;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.R;
import com.shop.welcome.adapter.GenerationDetailsAdapter;
import com.shop.welcome.helpers.CheckInternetConnection;
import com.shop.welcome.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GenerationDetailsActivity extends AppCompatActivity {

    //++++++++++++++++++++ All Generation Detiails related Fields and objects Start +++++++++++++++++

    @BindView(R.id.rv_generationDetails)
    RecyclerView recyclerViewGenerationDetails;
    /**
     * Built over genModel, so adding rows to that list and notifying the adapter is how new pages
     * appear.
     */
    private GenerationDetailsAdapter genAdaper;
    /**
     * Grows by one page per successful response and is never cleared, so its size is the offset of
     * the next request.
     */
    private List<GenerationDetailsDataListModel> genModel = new ArrayList<>();

    //++++++++++++++++++++ All Generation Detiails related Fields and objects End +++++++++++++++++

    //####################### Common Fields and Objects Start ###################################//
    CheckInternetConnection checkInternetConnection;
    AppSessionManager appSessionManager;
    /**
     * Sent unchanged with every page request.
     */
    String slNumber;
    //####################### Common Fields and Objects End ###################################//

    // Pagination
    int loadMore = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generation_details);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        // Toolbar Section.......
        Toolbar myToolbar = findViewById(R.id.toolbar_genDetails);
        setSupportActionBar(myToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        getSupportActionBar().setTitle("Generation");

        // Runs after setContentView and before initializedFields, which needs the bound
        // RecyclerView.
        ButterKnife.bind(this);

        slNumber = getIntent().getStringExtra("SLNUMBER");

        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();

        initializedFields();
    }

    /**
     * The adapter is attached before the first request so the appended rows can be shown as soon
     * as the response arrives.
     */
    private void initializedFields() {
        genAdaper = new GenerationDetailsAdapter(genModel, this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerViewGenerationDetails.setAdapter(genAdaper);
        recyclerViewGenerationDetails.setLayoutManager(layoutManager);

        // Offset 0 fetches the first page.
        parseData(0);

        genAdaper.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // The next page starts after the rows already shown.
                parseData(loadMore = genModel.size());
            }
        });
    }

    // Parsing Method ................... All Parsing Method Here .............>>>

    private void parseData(int loadMoreValue) {

        // Without a connection no request is made, and the list keeps whatever pages it already
        // holds.
        if (checkInternetConnection.isInternetAvailable(this)) {
            // A non-cancelable progress dialog blocks the screen until the callback dismisses it.
            final MaterialDialog dialog = new MaterialDialog.Builder(this).title(getResources().getString(R.string.loading)).content(getResources().getString(R.string.pleaseWait)).progress(true, 0).cancelable(false).show();

            // The base URL and user id both come from the session store.
            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            // The last argument is built from the offset, a comma and 10, for example "20,10" once
            // 20 rows are shown.
            final Call<GenerationDetailsDataModel> call = mApiService.getGenerationDetailsList(slNumber, appSessionManager.getUserDetails().get("userid"), loadMoreValue + ",10");
            call.enqueue(new Callback<GenerationDetailsDataModel>() {
                @Override
                public void onResponse(Call<GenerationDetailsDataModel> call, Response<GenerationDetailsDataModel> response) {
                    if (response.isSuccessful()) {
                        int errCount = response.body().getError();
                        // Any nonzero error count is reported as reaching the limit and no rows
                        // are added.
                        if (errCount == 0) {
                            genModel.addAll(response.body().getGenInfo());
                            genAdaper.notifyDataSetChanged();
                        } else {
                            Toast.makeText(GenerationDetailsActivity.this, "Reached the limit!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // On a non-success HTTP status, the code is logged and a generic error
                        // toast is shown.
                        Log.e("MATCHING_REPORT", "Error :" + response.code());
                        Toast.makeText(GenerationDetailsActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                    }
                    // Dismissed after either successful-response branch, and also in onFailure, so
                    // the dialog closes on every callback path.
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<GenerationDetailsDataModel> call, Throwable t) {
                    dialog.dismiss();
                    Log.d("AUTOCLUB_REPORT", "onFailure: " + t.getMessage());
                    Toast.makeText(GenerationDetailsActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // The snackbar is anchored to the content root of the window.
            Snackbar.make(getWindow().getDecorView().findViewById(android.R.id.content), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Toolbar up navigation behaves like the back button.
        onBackPressed();
        return true;
    }
}
