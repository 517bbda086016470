/*
 * Shows withdraw-report records in a RecyclerView, one row per list element, and signals when the
 * last row is bound so the owner can fetch more. onCreateViewHolder inflates the row layout, and
 * the holder binds its text views. onBindViewHolder fills six labels from the record at that
 * position. The list is held by reference, so items the owner adds appear once it notifies the
 * adapter.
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
import com.shop.welcome.Networks.Model.WithdrawReportDataListModel;
import com.shop.welcome.R;

import java.util.List;

public class WithdrawReportAdapter extends RecyclerView.Adapter<WithdrawReportAdapter.MyViewAdapter> {


  /**
   * Shared with the caller. getItemCount and onBindViewHolder read it directly, so its size sets
   * the row count.
   */
  List<WithdrawReportDataListModel> dataModel;
  Context context;
  OnBottomReachedListener onBottomReachedListener;

  public WithdrawReportAdapter(List<WithdrawReportDataListModel> dataModel, Context context) {
    this.dataModel = dataModel;
    this.context = context;
  }

  /**
   * Must be set before the last row is bound, because onBindViewHolder calls it without a null
   * check.
   */
  public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
    this.onBottomReachedListener = onBottomReachedListener;
  }

  @NonNull
  @Override
  public WithdrawReportAdapter.MyViewAdapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View mView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.row_withdraw_report, parent, false);
    return new MyViewAdapter(mView);
  }

  @Override
  public void onBindViewHolder(@NonNull WithdrawReportAdapter.MyViewAdapter holder, int position) {

    // With 5 items, binding position 4 calls the listener. It does so each time that row is bound,
    // including rebinds after scrolling back.
    if (position == dataModel.size() - 1) {
      onBottomReachedListener.onBottomReached(position);
    }

    WithdrawReportDataListModel dModel = dataModel.get(position);

    // Each label is a fixed prefix followed by the model value joined as text.
    holder.textViewID.setText("ID: "+dModel.getId());
    holder.textViewReqAmount.setText("Request: "+dModel.getRequest());
    holder.textViewCharge.setText("Charge: "+dModel.getCharge());
    holder.textViewStatus.setText("Status: "+dModel.getStatus());
    holder.textViewWithdrawAmount.setText("Withdraw: "+dModel.getWithdraw());
    holder.textViewDate.setText("Date: "+dModel.getDate());
  }

  @Override
  public int getItemCount() {
    return dataModel.size();
  }

  public class MyViewAdapter extends RecyclerView.ViewHolder {

    @BindView(R.id.txt_rowWithdrawReport_ID)
    TextView textViewID;

    @BindView(R.id.txt_rowWithdraw_ReqAmount)
    TextView textViewReqAmount;

    @BindView(R.id.txt_rowWithdrawReport_Charge)
    TextView textViewCharge;

    @BindView(R.id.txt_rowWithdrawReport_Status)
    TextView textViewStatus;

    @BindView(R.id.txt_rowWithdrawReport_WithdrawAmo)
    TextView textViewWithdrawAmount;

    @BindView(R.id.txt_rowWithdrawReport_Date)
    TextView textViewDate;

    public MyViewAdapter(@NonNull View itemView) {
      super(itemView);
      // Fills the six annotated fields from this row view. onBindViewHolder reads them, so every
      // holder must be built through this constructor.
      ButterKnife.bind(this,itemView);
    }
  }
}
