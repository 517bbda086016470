/*
 * Shows the signed-in user's repurchase commission rows in a list, fetched from the server ten
 * rows at a time. onCreateView inflates the layout, binds the RecyclerView and creates the session
 * and connectivity helpers. initializedFields then attaches an adapter over the shared mModel list
 * and asks for the first page at offset 0. Each time the adapter reports its bottom row, the next
 * page is requested at offset mModel.size(), and a successful reply is appended to mModel before
 * the adapter is refreshed. Each request opens a progress dialog that can't be cancelled, which
 * the callback dismisses if the fragment is still added; with no connection a snackbar shows
 * instead and nothing is sent.
 */
package com.shop.welcome.fragments.members;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.shop.welcome.CallBack.OnBottomReachedListener;
import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Model.RePurchaseCommissionDataListModel;
import com.shop.welcome.Networks.Model.RePurchaseCommissionDataModel;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.R;
import com.shop.welcome.adapter.RePurchaseCommissionAdapter;
import com.shop.welcome.helpers.CheckInternetConnection;
import com.shop.welcome.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RePurchaseCommissionFragment extends Fragment {
    /**
     * Root view from onCreateView; parseData also uses it as the anchor for the no-connection
     * snackbar, so it must be set before any request.
     */
    View mView;
    @BindView(R.id.rv_rePurchaseComm)
    RecyclerView recyclerViewRePurchaseComm;
    private RePurchaseCommissionAdapter mAdapter;
    /**
     * The adapter is built over this same list, so new rows appear by adding to it and notifying
     * the adapter, not by giving the adapter a new list.
     */
    private List<RePurchaseCommissionDataListModel> mModel=new ArrayList<>();
    /**
     * Offset of the last page requested: the number of rows shown when it was asked for.
     */
    int loadMore=0;
    AppSessionManager appSessionManager ;
    CheckInternetConnection checkInternetConnection;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView=inflater.inflate(R.layout.fragment_re_purchase_commission,container,
                false);
        // Fills the @BindView field from mView; it must run before initializedFields, which uses
        // recyclerViewRePurchaseComm.
        ButterKnife.bind(this,mView);
        // Both helpers must exist before initializedFields, because its first parseData call reads
        // the connection state and the stored user details.
        appSessionManager=new AppSessionManager(getActivity());
        checkInternetConnection=new CheckInternetConnection();
        initializedFields();
        return mView;
    }

    private void initializedFields() {
        // mModel belongs to the fragment instance and outlives a recreated view, so clearing it
        // keeps the first page at offset 0 from being added after old rows.
        mModel.clear();
        mAdapter = new RePurchaseCommissionAdapter(mModel,getActivity());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewRePurchaseComm.setAdapter(mAdapter);
        recyclerViewRePurchaseComm.setLayoutManager(layoutManager);
        // The first page always starts at offset 0; later pages come only from the bottom-reached
        // listener below.
        parseData(0);
        mAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // The next page starts after the rows already shown.
                parseData(loadMore = mModel.size());
            }
        });
    }

    /**
     * loadMoreValue is the row offset; the page argument sent is that offset, a comma and a fixed
     * count of 10, e.g. with 20 rows shown it sends "20,10".
     */
    private void parseData(int loadMoreValue) {
        if(checkInternetConnection.isInternetAvailable(getActivity()))
        {
            // Declared final so the callback can dismiss it; cancelable(false) keeps it on screen
            // until a response or failure arrives.
            final MaterialDialog dialog=new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true,0)
                    .cancelable(false)
                    .show();
            // The base URL and credentials come from the user details stored in the session, read
            // again on every request.
            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            mApiService.getRepurchaseCommisionList(appSessionManager.getUserDetails().get("UserName"),
                    appSessionManager.getUserDetails().get("UserPass"),
                    appSessionManager.getUserDetails().get("UserCategory"),
                    String.valueOf(loadMoreValue)+",10").enqueue(new Callback<RePurchaseCommissionDataModel>() {
                @Override
                public void onResponse(@NonNull Call<RePurchaseCommissionDataModel> call, @NonNull Response<RePurchaseCommissionDataModel> response) {
                    // Once the fragment is detached, getActivity() can be null, and the toasts and
                    // list updates below need it, so the reply is dropped.
                    if (!isAdded()) return;

                    if (response.isSuccessful()) {
                        // An error value of 0 means getReport() holds rows to append; any other
                        // value only shows "Reached the limit!" and adds nothing, so mModel.size()
                        // and the next offset stay the same.
                        int errCount=response.body().getError();
                        if (errCount==0){
                            mModel.addAll(response.body().getReport());
                            // Redraws the whole list rather than only the appended range.
                            mAdapter.notifyDataSetChanged();
                        }
                        else {
                            Toast.makeText(getActivity(),"Reached the limit!",Toast.LENGTH_SHORT).show();
                        }

                    }
                    else {
                        // Reached for a non-2xx HTTP status; only the code is logged and the list
                        // is left as it was.
                        Log.e("REPURCHASE_COMM","Error :"+ response.code());
                        Toast.makeText(getActivity(),"Error!",Toast.LENGTH_SHORT).show();
                    }
                    // Runs after both the success and the error branch, so the dialog closes
                    // whatever the status code.
                    dialog.dismiss();
                }

                @Override
                public void onFailure(@NonNull Call<RePurchaseCommissionDataModel> call, @NonNull Throwable t) {
                    if (!isAdded()) return;
                    // Network or conversion failures end here; the dialog is closed and no rows
                    // are added.
                    dialog.dismiss();
                    Log.d("REPURCHASE_COMM", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(),"Something went wrong!",Toast.LENGTH_SHORT).show();
                }
            });
        }
        else {
            Snackbar.make(mView, "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }
}
