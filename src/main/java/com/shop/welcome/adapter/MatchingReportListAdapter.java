/*
 * Shows matching-report entries in a RecyclerView, filling each row with serial, matching value,
 * date, per-matching amount and total amount texts. Rows come from one layout, ButterKnife binds
 * their views in the holder, and onBindViewHolder copies the entry at the row's position into
 * them. When the last entry binds, an OnBottomReachedListener is told so the caller can load more
 * entries into the same list.
 */
package com.shop.welcome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.welcome.CallBack.OnBottomReachedListener;
import com.shop.welcome.Networks.Model.MatchingReportDataListModel;
import com.shop.welcome.R;

import java.util.List;

public class MatchingReportListAdapter extends RecyclerView.Adapter<MatchingReportListAdapter.ViewHolder> {

    /**
     * The caller's list, kept by reference; entries appended to it appear after the adapter is
     * notified.
     */
    private List<MatchingReportDataListModel> modelList;
    private Context context;
    /**
     * Package-private and assigned through the setter. onBindViewHolder calls it directly, so it
     * needs a value before the last row binds.
     */
    OnBottomReachedListener onBottomReachedListener;

    public MatchingReportListAdapter(List<MatchingReportDataListModel> modelList, Context context) {
        this.modelList = modelList;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @Override
    public MatchingReportListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false since RecyclerView adds the row; parent still supplies layout
        // params.
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_matching_list, parent, false);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(MatchingReportListAdapter.ViewHolder holder, int position) {

        // With 30 entries, binding position 29 calls onBottomReached(29). The call happens again
        // each time that row is rebound.
        if (position==modelList.size()-1){
            onBottomReachedListener.onBottomReached(position);
        }
        MatchingReportDataListModel dModel = modelList.get(position);

        // Every value is copied straight from the model with no label. The row layout alone tells
        // the user which column is which.
        holder.textViewSL.setText(dModel.getSerial());
        holder.textViewMatch.setText(dModel.getMatching());
        holder.textViewDate.setText(dModel.getDate());
        holder.textViewMatchingTK.setText(dModel.getPerMatching());
        holder.textViewTotalAmo.setText(dModel.getAmount());

    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_rowMatchingSL)
        TextView textViewSL;
        @BindView(R.id.txt_rowMatchingMatch)
        TextView textViewMatch;
        @BindView(R.id.txt_rowMatchingDate)
        TextView textViewDate;
        @BindView(R.id.txt_rowMatchingPerMatchingTK)
        TextView textViewMatchingTK;
        @BindView(R.id.txt_rowMatchingTotalAmountTk)
        TextView textViewTotalAmo;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching ViewBinding class, which assigns
            // these package-private fields directly.
            ButterKnife.bind(this, itemView);
        }
    }
}
