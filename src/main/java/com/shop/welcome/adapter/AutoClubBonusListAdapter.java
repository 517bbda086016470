/*
 * Lists auto club bonus entries (serial, date, amount), one row per entry, and reports through
 * OnBottomReachedListener when the last row is bound, so the caller can load more. The listener
 * must be set with setOnBottomReachedListener before the last row binds, because onBindViewHolder
 * calls it directly.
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
import com.shop.welcome.Networks.Model.AutoClubDataListModel;
import com.shop.welcome.R;

import java.util.List;

public class AutoClubBonusListAdapter extends RecyclerView.Adapter<AutoClubBonusListAdapter.MyViewHolder> {

    private List<AutoClubDataListModel> dlModel;
    private Context context;
    OnBottomReachedListener onBottomReachedListener;

    public AutoClubBonusListAdapter(List<AutoClubDataListModel> dlModel, Context context) {
        this.dlModel = dlModel;
        this.context = context;
    }

    /**
     * Replaces any earlier listener; only the newest one gets later calls.
     */
    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_auto_club_list, parent, false);

        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Runs on every bind of the last position, including rebinds after scrolling back. For
        // example, with 20 items it fires for position 19, and with a single item it fires on the
        // first bind.
        if (position == dlModel.size() - 1) {
            //calling the method in our interface
            onBottomReachedListener.onBottomReached(position);
        }

        // The bottom check runs before the row is filled, so the listener sees the position before
        // that row's text is set.
        AutoClubDataListModel dModel = dlModel.get(position);

        holder.textViewSL.setText(dModel.getSerial());
        holder.textViewDate.setText(dModel.getDate());
        holder.textViewAmount.setText(dModel.getAmount());

    }

    @Override
    public int getItemCount() {
        return dlModel.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_rowAutoClubSL)
        TextView textViewSL;

        @BindView(R.id.txt_rowAutoClubDate)
        TextView textViewDate;

        @BindView(R.id.txt_rowAutoClubAmountTk)
        TextView textViewAmount;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
