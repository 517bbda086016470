/*
 * Lists club report entries with their serial, date and amount, and signals when the last row is
 * bound. The listener for that signal is set through setOnBottomReachedListener, not the
 * constructor. onBindViewHolder calls it without a null check, so it has to be set before the
 * final row is bound.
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
import com.shop.welcome.Networks.Model.PIPClubDataListModel;
import com.shop.welcome.R;

import java.util.List;

public class PIPClubReportAdapter extends RecyclerView.Adapter<PIPClubReportAdapter.MyViewHolder> {
    private List<PIPClubDataListModel> dataListModel;
    private Context context;
    private OnBottomReachedListener onBottomReachedListener;

    public PIPClubReportAdapter(List<PIPClubDataListModel> dataListModel, Context context) {
        this.dataListModel = dataListModel;
        this.context = context;        
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_pipclubreportlist, parent, false);
        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // With 20 items, the call fires when position 19 binds. It fires again each time that row
        // is rebound, and never for an empty list, since no row is bound then.
        if (position == dataListModel.size() - 1) {
            onBottomReachedListener.onBottomReached(position);
        }

        PIPClubDataListModel mModel = dataListModel.get(position);
        holder.textViewSerial.setText(mModel.getSerial());
        holder.textViewPIPDate.setText(mModel.getDate());
        holder.textViewAmount.setText(mModel.getAmount());
    }

    @Override
    public int getItemCount() {
        return dataListModel.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_rowPIPClub_SL)
        TextView textViewSerial;
        @BindView(R.id.txt_rowPIPClub_Date)
        TextView textViewPIPDate;
        @BindView(R.id.txt_rowPIPClub_Amount)
        TextView textViewAmount;

        /**
         * The holder has no click handling. ButterKnife only fills the three TextView fields.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
