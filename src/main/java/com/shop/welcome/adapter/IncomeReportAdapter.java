/*
 * Shows income-report entries in a RecyclerView, with date, user, title and amount per row. The
 * row's serial number comes from its position rather than from the entry. Rows are inflated from
 * one layout and bound through ButterKnife, and each bind copies the entry at that position into
 * the row. Binding the last entry calls an OnBottomReachedListener so the caller can append
 * further pages to the shared list.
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
import com.shop.welcome.R;
import com.shop.welcome.model.IncomeDetailsListModel;

import java.util.List;

public class IncomeReportAdapter extends RecyclerView.Adapter<IncomeReportAdapter.MyViewHolder> {

    /**
     * The caller's list itself, not a copy. Appending to it and notifying the adapter extends the
     * report.
     */
    private List<IncomeDetailsListModel> incomeDetailsList;
    private Context context;
    private OnBottomReachedListener onBottomReachedListener;

    public IncomeReportAdapter(List<IncomeDetailsListModel> incomeDetailsList, Context context) {
        this.incomeDetailsList = incomeDetailsList;
        this.context = context;
    }

    /**
     * Must be set before the final row binds; onBindViewHolder invokes it unconditionally at that
     * position.
     */
    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){

        this.onBottomReachedListener = onBottomReachedListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false: RecyclerView attaches the row, and parent only provides layout
        // params.
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_income_report,parent,false);
        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // With 15 entries, position 14 triggers onBottomReached(14). The call repeats whenever
        // that row is bound again.
        if (position == incomeDetailsList.size()-1){

            onBottomReachedListener.onBottomReached(position);
        }

        IncomeDetailsListModel dataModel = incomeDetailsList.get(position);
        // The serial is one-based and tracks the row's position, so position 0 shows "1". A
        // record's serial stays correct only while the list is appended to rather than reordered.
        holder.textViewSerial.setText(String.valueOf(position+1));
        holder.textViewDate.setText(dataModel.getDate());
        holder.textViewUser.setText(dataModel.getUser());
        holder.textViewTitle.setText(dataModel.getTitle());
        holder.textViewBonus.setText(dataModel.getAmount());

    }

    @Override
    public int getItemCount() {
        return incomeDetailsList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.incomeReportSL)
        TextView textViewSerial;
        @BindView(R.id.incomeReportDate)
        TextView textViewDate;
        @BindView(R.id.incomeReportUser)
        TextView textViewUser;
        @BindView(R.id.incomeReportTitle)
        TextView textViewTitle;
        @BindView(R.id.incomeReportBonus)
        TextView textViewBonus;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
