/*
 * Lists accepted withdrawals, one row per model, with a 1-based serial number and labelled name,
 * amount, status, method and time. Row views come from ButterKnife bindings in MyViewAdapter.
 * Binding the last row calls the OnBottomReachedListener, which gives the caller a hook at the end
 * of the list.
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
import com.shop.welcome.model.AcceptedWithdrawListModel;

import java.util.List;

public class AcceptedWithdrawAdapter extends RecyclerView.Adapter<AcceptedWithdrawAdapter.MyViewAdapter> {

    /**
     * Must be set through setOnBottomReachedListener before the last row is bound, because
     * onBindViewHolder calls it without a null check.
     */
    OnBottomReachedListener onBottomReachedListener;
    List<AcceptedWithdrawListModel> dataModel;
    Context context;
    public AcceptedWithdrawAdapter(List<AcceptedWithdrawListModel> dataModel, Context context) {
        this.dataModel = dataModel;
        this.context = context;
    }
    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public AcceptedWithdrawAdapter.MyViewAdapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_accept_withdraw_list, parent, false);
        return new AcceptedWithdrawAdapter.MyViewAdapter(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewAdapter holder, int position) {
        // Fires on every bind of the final position, so scrolling back to the end or rebinding
        // that row calls the listener again. With 10 items it fires for position 9.
        if (position == dataModel.size()-1){
            onBottomReachedListener.onBottomReached(position);
        }
        // The serial shown is position + 1, so position 0 displays "SL: 1".
        AcceptedWithdrawListModel dModel = dataModel.get(position);

        //set data
        holder.acceptWithdrawSl.setText("SL: "+ String.valueOf(position + 1));
        holder.acceptWithdrawName.setText("Name: "+ dModel.getName());
        holder.acceptWithdrawAmount.setText("Withdraw: "+dModel.getWithdraw());
        holder.acceptWithdrawStatus.setText("Status: "+dModel.getStatus());
        holder.acceptWithdrawMethod.setText("Method: "+dModel.getMethod());
        holder.acceptWithdrawDate.setText("Date: "+dModel.getTime());
    }

    @Override
    public int getItemCount() {
        return dataModel.size();
    }

    public class MyViewAdapter extends RecyclerView.ViewHolder{
        @BindView(R.id.acceptWithdrawSl)
        TextView acceptWithdrawSl;
        @BindView(R.id.acceptWithdrawName)
        TextView acceptWithdrawName;
        @BindView(R.id.acceptWithdrawAmount)
        TextView acceptWithdrawAmount;
        @BindView(R.id.acceptWithdrawStatus)
        TextView acceptWithdrawStatus;
        @BindView(R.id.acceptWithdrawMethod)
        TextView acceptWithdrawMethod;
        @BindView(R.id.acceptWithdrawDate)
        TextView acceptWithdrawDate;

        public MyViewAdapter(@NonNull View itemView) {
            // The @BindView fields stay null until ButterKnife.bind below fills them from
            // itemView.
            super(itemView);

            //bind butter knife
            ButterKnife.bind(this,itemView);
        }
    }
}
