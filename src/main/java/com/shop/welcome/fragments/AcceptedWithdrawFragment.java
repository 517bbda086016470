/*
 * Shows accepted withdrawals in a list that grows page by page as the user scrolls to its end.
 * initializedFields empties the shared list, attaches an adapter over it and requests the first
 * page. After that, the adapter's bottom callback requests the next page, starting at the current
 * row count. parseData sends the user id and a paging string of offset and count, adds the
 * returned rows to the same list and notifies the adapter. A nonzero error field is treated as the
 * end of the data.
 */
package com.shop.welcome.fragments;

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

import com.afollestad.materialdialogs.MaterialDialog;
import com.shop.welcome.CallBack.OnBottomReachedListener;
import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.R;
import com.shop.welcome.adapter.AcceptedWithdrawAdapter;
import com.shop.welcome.helpers.CheckInternetConnection;
import com.shop.welcome.model.AcceptedWithdrawListModel;
import com.shop.welcome.model.AcceptedWithdrawModel;
import com.shop.welcome.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AcceptedWithdrawFragment extends Fragment {
  private RecyclerView acceptedWithdrawRecycler;
  private AcceptedWithdrawAdapter acceptedWithdrawAdapter;
  /**
   * Shared by reference with the adapter. Only parseData adds to it, and only initializedFields
   * clears it.
   */
  private List<AcceptedWithdrawListModel> acceptedWithdrawList = new ArrayList<>();

  private CheckInternetConnection checkInternetConnection;
  private AppSessionManager appSessionManager;

  /**
   * Offset of the most recently requested page: the number of rows shown when it was asked for.
   */
  private int loadMore = 0;

  @Override
  public View onCreateView (LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState){

    View view = inflater.inflate(R.layout.fragment_accepted_withdraw, container, false);

    acceptedWithdrawRecycler = view.findViewById(R.id.acceptedWithdrawRecycler);

    checkInternetConnection = new CheckInternetConnection();
    // Supplies the base URL and the user id for each page request.
    appSessionManager = new AppSessionManager(getContext());

    initializedFields();

    return view;
  }

  private void initializedFields() {
    // The field lives as long as the fragment, not its view, so clearing it stops rows from an
    // earlier view from showing again.
    acceptedWithdrawList.clear();
    acceptedWithdrawAdapter = new AcceptedWithdrawAdapter(acceptedWithdrawList, getContext());
    acceptedWithdrawRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    acceptedWithdrawRecycler.setAdapter(acceptedWithdrawAdapter);


    // Load the first batch starting at offset 0
    parseData(0);

    // Load the next 10 items each time the list reaches its bottom
    acceptedWithdrawAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
      @Override
      public void onBottomReached(int position) {
        // The next page starts after the rows already shown.
        loadMore = acceptedWithdrawList.size();
        // With 10 rows shown, this asks for offset 10, which gives the paging string "10,10".
        parseData(loadMore);
      }
    });

  }// initializedFields method

  /**
   * The parameter hides the field of the same name. The field is updated only by the bottom
   * callback.
   */
  private void parseData (int loadMore) {

    if (checkInternetConnection.isInternetAvailable(getContext())) {

      final MaterialDialog dialog = new MaterialDialog.Builder(getContext())
          .title(getResources().getString(R.string.loading))
          .content(getResources().getString(R.string.pleaseWait))
          .progress(true, 0)
          .cancelable(false)
          .show();

      APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
      // The second argument is offset then count, for example "0,10" for the first page and
      // "20,10" for the third.
      mApiService.getAcceptedAgentWithdraw(appSessionManager.getUserDetails().get("userid"),
          loadMore + ",10").enqueue(new Callback<AcceptedWithdrawModel>() {

        @Override
        public void onResponse(@NonNull Call<AcceptedWithdrawModel> call,
                               @NonNull Response<AcceptedWithdrawModel> response) {
          if (!isAdded()) return;
          if (response.isSuccessful()) {

            // A nonzero value means no more rows, so the list and adapter stay unchanged.
            int errCount = response.body().getError();
            if (errCount == 0) {
              // Rows are added rather than replaced, so earlier pages stay in place. The adapter
              // reads this same list.
              acceptedWithdrawList.addAll(response.body().getAgentResult());
              acceptedWithdrawAdapter.notifyDataSetChanged();

            } else {
              Toast.makeText(getContext(), "Reached the limit!", Toast.LENGTH_SHORT).show();

            }

          } else {
            // Logs the HTTP status code of a reply outside the 2xx range.
            Log.e("MATCHING_REPORT", "Error :" + response.code());
            Toast.makeText(getContext(), "Error!", Toast.LENGTH_SHORT).show();
          }

          // Dismissed for every response to a shown screen, whether successful or not.
          dialog.dismiss();
        }

        @Override
        public void onFailure(@NonNull Call<AcceptedWithdrawModel> call, @NonNull Throwable t) {
          // A detached fragment has no context for the toast, so the callback returns before doing
          // anything.
          if (!isAdded()) return;
          dialog.dismiss();
          Log.d("AUTOCLUB_REPORT", "onFailure: " + t.getMessage());
          Toast.makeText(getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
        }
      });
    } else {
      // No request is sent. The list did not grow, so the next bottom reach asks again from the
      // same row count.
      Toast.makeText(getContext(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
    }
  }// parseData method
} // MainClass
