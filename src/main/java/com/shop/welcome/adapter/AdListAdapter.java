/*
 * Lists ads as rows showing a 1-based serial, the title and the bonus, and reports taps on a row's
 * title to the OnAdListClick callback given at construction. The adapter reads the shared list
 * each time it binds or counts, so it shows the caller's list as last notified.
 */
package com.shop.welcome.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.welcome.R;
import com.shop.welcome.interfaces.OnAdListClick;
import com.shop.welcome.model.AdListModel;

import java.util.List;

public class AdListAdapter extends RecyclerView.Adapter<AdListAdapter.AdListViewHolder> {

    private Context context;
    private List<AdListModel> adList;
    private OnAdListClick onAdListClick;

    public AdListAdapter(Context context, List<AdListModel> adList, OnAdListClick onAdListClick) {
        this.context = context;
        this.adList = adList;
        this.onAdListClick = onAdListClick;
    }

    @NonNull
    @Override
    public AdListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_ad_list, parent, false);
        return new AdListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdListViewHolder holder, int position) {
        // Logs the whole list size on every bind, whatever the position.
        Log.d("sizde", "" + adList.size());
        AdListModel adListModel = adList.get(position);
        holder.adSL.setText(String.valueOf(position + 1));
        holder.adTitle.setText(adListModel.getTitle());
        holder.adBonus.setText(adListModel.getBonus());

        // Only the title view is clickable. The listener passes the position from this bind; for
        // example, tapping the third row's title reports 2, while its serial shows 3.
        holder.adTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAdListClick.getAdPosition(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return adList.size();
    }

    /**
     * Holds the three row TextViews, looked up once for each created row view.
     */
    public class AdListViewHolder extends RecyclerView.ViewHolder {
        private TextView adSL, adTitle, adBonus;

        public AdListViewHolder(View itemView) {
            super(itemView);

            adSL = itemView.findViewById(R.id.adSL);
            adTitle = itemView.findViewById(R.id.adTitle);
            adBonus = itemView.findViewById(R.id.adBonus);

        }
    }
}
