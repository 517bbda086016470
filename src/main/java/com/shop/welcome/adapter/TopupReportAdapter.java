/*
 * Shows a top-up history in a RecyclerView, one row per record with a serial, amount, mobile
 * number, status and date. The serial comes from the row position rather than the model, so rows
 * renumber whenever the list changes. Binding the last row calls the bottom-reached listener so
 * the caller can fetch more. The listener must be set beforehand, because it is used without a
 * null check.
 */
package com.shop.welcome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.welcome.CallBack.OnBottomReachedListener;
import com.shop.welcome.R;
import com.shop.welcome.model.TopupReportListModel;

import java.util.List;

public class TopupReportAdapter extends RecyclerView.Adapter<TopupReportAdapter.MyViewAdapter> {

    List<TopupReportListModel> dataModel;
    Context context;
    OnBottomReachedListener onBottomReachedListener;

    public TopupReportAdapter(List<TopupReportListModel> dataModel, Context context) {
        this.dataModel = dataModel;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public MyViewAdapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_topup_report, parent, false);

        return new MyViewAdapter(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewAdapter holder, int position) {
        // This fires on every bind of the last row, so scrolling away and back can report the same
        // position again.
        if (position == dataModel.size() - 1) {
            onBottomReachedListener.onBottomReached(position);
        }

        final TopupReportListModel dModel = dataModel.get(position);
        // The serial is one-based: position 0 shows Sl: 1 and position 9 shows Sl: 10.
        holder.topupReportSL.setText("Sl: " + (position + 1));
        holder.topupReportAmount.setText("Amount: " + dModel.getAmount());
        holder.topupReportMobile.setText("Mobile: " + dModel.getMobile());
        holder.topupReportStatus.setText("Status: " + dModel.getStatus());
        holder.topupReportDate.setText("Datw: " + dModel.getDate());

    }

    @Override
    public int getItemCount() {
        return dataModel.size();
    }


    public class MyViewAdapter extends RecyclerView.ViewHolder {

        @BindView(R.id.topupReportAmount)
        TextView topupReportAmount;

        @BindView(R.id.topupReportDate)
        TextView topupReportDate;

        @BindView(R.id.topupReportMobile)
        TextView topupReportMobile;

        @BindView(R.id.topupReportStatus)
        TextView topupReportStatus;

        @BindView(R.id.topupReportSL)
        TextView topupReportSL;

        public MyViewAdapter(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
