/*
 * Shows repurchase commission records in a RecyclerView, one row per record with serial, date,
 * title, source and amount. The list is held by reference, so the row count and contents follow
 * whatever the caller puts in it. Binding the last row calls the bottom-reached listener so the
 * caller can load more data. That listener must be set through setOnBottomReachedListener before
 * the list is first shown, because it is called without a null check.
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
import com.shop.welcome.Networks.Model.RePurchaseCommissionDataListModel;
import com.shop.welcome.R;

import java.util.List;

public class RePurchaseCommissionAdapter extends RecyclerView.Adapter<RePurchaseCommissionAdapter.MyViewHolder> {

    private List<RePurchaseCommissionDataListModel> dataListModels;
    private Context context;
    private OnBottomReachedListener onBottomReachedListener;

    public RePurchaseCommissionAdapter(List<RePurchaseCommissionDataListModel> dataListModels, Context context) {
        this.dataListModels = dataListModels;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_repurchase_commision_report_list, parent, false);
        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // With a list of 10 items, binding position 9 fires the listener with 9. For an empty list
        // nothing binds, so it never fires. It fires again each time the last row is rebound, for
        // example after scrolling away and back.
        if (position == dataListModels.size() - 1) {
            onBottomReachedListener.onBottomReached(position);
        }
        final RePurchaseCommissionDataListModel mModel = dataListModels.get(position);

        // The serial is shown exactly as the model gives it, with no label, unlike the other four
        // fields.
        holder.textViewSL.setText(mModel.getSerial());

        holder.textViewDate.setText("Date: " + mModel.getDate());
        holder.textViewTitle.setText("Title: " + mModel.getTitle());
        holder.textViewFrom.setText("From: " + mModel.getFrom());
        holder.textViewAmount.setText("Amount: " + mModel.getAmount());

    }

    @Override
    public int getItemCount() {
        return dataListModels.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.row_rePurchaseComm_SL)
        TextView textViewSL;

        @BindView(R.id.row_rePurchaseComm_Date)
        TextView textViewDate;

        @BindView(R.id.row_rePurchaseComm_Title)
        TextView textViewTitle;

        @BindView(R.id.row_rePurchaseComm_From)
        TextView textViewFrom;

        @BindView(R.id.row_rePurchaseComm_Amount)
        TextView textViewAmount;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
