/*
 * Lists free games in pages of ten through its own Retrofit callback: each load checks
 * connectivity, shows a blocking progress dialog, appends the returned games and refreshes the
 * adapter. Reaching the bottom advances the offset by ten unless a page has already come back with
 * an error, which marks the end. Tapping a game starts GameStartActivity with the game's title,
 * id, time, last time and image as extras.
 */
package com.shop.welcome.fragments.members;

import android.content.Intent;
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
import com.shop.welcome.CallBack.RecycleViewItemClickListener;
import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Model.FreeGameListDataListModel;
import com.shop.welcome.Networks.Model.FreeGameListDataModel;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.R;
import com.shop.welcome.activity.GameStartActivity;
import com.shop.welcome.adapter.FreeGameListAdapter;
import com.shop.welcome.helpers.CheckInternetConnection;
import com.shop.welcome.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pages the free games open to the member, 10 at a time; a tap opens the game's start screen.
 */
public class GamesFragment extends Fragment implements RecycleViewItemClickListener {
    private RecyclerView recyclerViewGames;
    private FreeGameListAdapter freeGameListAdapter;
    private List<FreeGameListDataListModel> gameList = new ArrayList<>();
    private CheckInternetConnection checkInternetConnection;
    private AppSessionManager appSessionManager;
    /**
     * Offset of the latest page asked for: 0, then 10, 20 and so on, one step per bottom-reached
     * event.
     */
    private int loadMore = 0;
    /**
     * Set once an answer carries a non-zero error; from then on reaching the bottom loads nothing
     * more.
     */
    private boolean reachedEnd = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_games, container, false);
        recyclerViewGames = view.findViewById(R.id.rv_games);
        checkInternetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(getContext());

        freeGameListAdapter = new FreeGameListAdapter(gameList, getContext(), this);
        recyclerViewGames.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewGames.setAdapter(freeGameListAdapter);
        freeGameListAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // The offset grows before the call, so the second page asks for "10,10".
                if (!reachedEnd) {
                    loadMore += 10;
                    parseData(loadMore);
                }
            }
        });
        parseData(0);
        return view;
    }

    private void parseData(final int offset) {
        // Without a connection nothing is sent and only a toast appears.
        if (checkInternetConnection.isInternetAvailable(getContext())) {
            // Not cancelable, so the user waits until the answer or the failure dismisses it.
            final MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            // The service is built per load from the session's baseURL, and the userid goes with
            // the limit "offset,10".
            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            mApiService.getFreeGameList(appSessionManager.getUserDetails().get("userid"), offset + ",10")
                    .enqueue(new Callback<FreeGameListDataModel>() {
                @Override
                public void onResponse(@NonNull Call<FreeGameListDataModel> call, @NonNull Response<FreeGameListDataModel> response) {
                    dialog.dismiss();
                    // An HTTP error status only logs its code and shows a short toast; reachedEnd
                    // is left as it was.
                    if (response.isSuccessful()) {
                        if (response.body().getError() == 0) {
                            gameList.addAll(response.body().getReport());
                            freeGameListAdapter.notifyDataSetChanged();
                        } else {
                            // A non-zero error is taken as the end of the list; its message is
                            // shown only for offset 0, so later pages end silently.
                            reachedEnd = true;
                            if (offset == 0) {
                                Toast.makeText(getContext(), response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Log.e("GAMES", "Error :" + response.code());
                        Toast.makeText(getContext(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<FreeGameListDataModel> call, @NonNull Throwable t) {
                    // On a network failure the dialog closes and a toast appears; the offset
                    // already advanced stays advanced.
                    dialog.dismiss();
                    Log.d("GAMES", "onFailure: " + t.getMessage());
                    Toast.makeText(getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(getContext(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes gameList, the same list the adapter shows.
        FreeGameListDataListModel game = gameList.get(position);
        Intent goGameStart = new Intent(getActivity(), GameStartActivity.class);
        // GameStartActivity is handed the keys GNAME, GID, GTIME, GVALIDATY and GIMAGE; GVALIDATY
        // carries the game's last time.
        goGameStart.putExtra("GNAME", game.getTitle());
        goGameStart.putExtra("GID", game.getId());
        goGameStart.putExtra("GTIME", game.getTime());
        goGameStart.putExtra("GVALIDATY", game.getLastTime());
        goGameStart.putExtra("GIMAGE", game.getImage());
        startActivity(goGameStart);
    }
}
