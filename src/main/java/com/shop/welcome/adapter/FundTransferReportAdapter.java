/*
 * Shows fund-transfer records in a RecyclerView, one row per list entry, with serial, sender,
 * date, receiver and amount texts. onCreateViewHolder inflates each row from a single layout, and
 * ButterKnife fills the holder's TextView fields from that row. onBindViewHolder then writes the
 * entry at the bound position into those fields. Binding the last entry notifies an
 * OnBottomReachedListener, so the caller can append more records to the same list.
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
import com.shop.welcome.Networks.Model.FundTransferReportDataListModel;
import com.shop.welcome.R;

import java.util.List;

public class FundTransferReportAdapter extends RecyclerView.Adapter<FundTransferReportAdapter.MyViewHolder> {
    /**
     * Holds the caller's own list, not a copy. Entries the caller appends show up once the adapter
     * is notified of the change.
     */
    private List<FundTransferReportDataListModel> dataList;
    private Context context;
    private OnBottomReachedListener onBottomReachedListener;

    public FundTransferReportAdapter(List<FundTransferReportDataListModel> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    /**
     * Must be set before the last row is bound, because onBindViewHolder calls this listener
     * directly at that point.
     */
    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){

        this.onBottomReachedListener = onBottomReachedListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is passed
        // only so the row gets layout params from it.
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_fund_transfer_report,parent,false);
        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // With 10 entries, binding position 9 calls onBottomReached(9). The call repeats each time
        // that last row is bound again, for example after scrolling away and back.
        if (position == dataList.size()-1){
            onBottomReachedListener.onBottomReached(position);
        }
        FundTransferReportDataListModel dataModel = dataList.get(position);
        holder.textViewSL.setText(dataModel.getSerial());
        holder.textViewFrom.setText("From: "+dataModel.getFrom());
        holder.textViewDate.setText("Date: "+dataModel.getDate());
        holder.textViewTo.setText("To: "+dataModel.getTo());
        holder.textViewAmount.setText("Amount: "+dataModel.getAmount());

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_rowFundTransferRepo_SL)
        TextView textViewSL;
        @BindView(R.id.tv_rowFundTransferRepo_From)
        TextView textViewFrom;
        @BindView(R.id.tv_rowFundTransferRepo_Date)
        TextView textViewDate;
        @BindView(R.id.tv_rowFundTransferRepo_To)
        TextView textViewTo;
        @BindView(R.id.tv_rowFundTransferRepo_Amount)
        TextView textViewAmount;


        public MyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife finds the matching ViewBinding class for this holder type and uses it to
            // fill the @BindView fields from itemView.
            ButterKnife.bind(this,itemView);
        }
    }
}
