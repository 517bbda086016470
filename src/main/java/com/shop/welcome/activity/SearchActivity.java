/*
 * Lets the user pick a member of his team by typing. Each change of the search text sends a search
 * with that text and the logged-in user's id to the session's base URL. Each answer replaces the
 * shared members list, which the adapter displays. Tapping a row returns that member's user field
 * as the "id" extra with RESULT_OK and closes the screen.
 */
package com.shop.welcome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Model.SearchModel;
import com.shop.welcome.Networks.Model.SendToSearchDataModel;
import com.shop.welcome.R;
import com.shop.welcome.adapter.SendToSearchAdapter;
import com.shop.welcome.helpers.FormCallback;
import com.shop.welcome.helpers.TextChange;
import com.shop.welcome.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Finds a member of the logged-in member's team by user name or name; a tap returns his user id as the "id" extra.
 */
public class SearchActivity extends AppCompatActivity {

    /**
     * Shared with the adapter, and the tap handler looks rows up in it by position; it always
     * holds only the latest answer's rows.
     */
    private final List<SendToSearchDataModel> members = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        setTitle("Search Member");
        Map<String, String> user = new AppSessionManager(this).getUserDetails();
        RecyclerView recyclerView = findViewById(R.id.rv_Search_Member);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new SendToSearchAdapter(members, position -> {
            // The position indexes members, so the result belongs to the row the adapter drew from
            // that same list.
            setResult(RESULT_OK, new Intent().putExtra("id", members.get(position).getUser()));
            finish();
        }, this));
        ((EditText) findViewById(R.id.et_Search_Member)).addTextChangedListener((TextChange) text ->
                ApiUtils.getApiService(user.get("baseURL")).searchUser(text.toString(), user.get("userid"))
                        .enqueue(new FormCallback<SearchModel>(this) {
                            @Override
                            public void onAnswer(SearchModel body) {
                                // Clearing first makes each answer replace the previous results
                                // rather than add to them.
                                members.clear();
                                members.addAll(body.getReport());
                                recyclerView.getAdapter().notifyDataSetChanged();
                            }
                        }));
    }
}
