/*
 * Lists purchases as rows showing serial, date, unit and amount, and opens PurchaseDetailsActivity
 * for the tapped purchase. The host supplies the list and a Context. It also sets an
 * OnBottomReachedListener, which is called when the last row binds so further pages can be loaded.
 * A tap passes the row's voucher to the details screen under the "voucher" extra.
 */
package com.shop.welcome.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.welcome.CallBack.OnBottomReachedListener;
import com.shop.welcome.Networks.Model.PurchaseListDataListModel;
import com.shop.welcome.R;
import com.shop.welcome.activity.PurchaseDetailsActivity;

import java.util.List;

public class PurchaseListAdapter extends RecyclerView.Adapter<PurchaseListAdapter.MyViewHolder> {
    private List<PurchaseListDataListModel> dataListModel;
    private Context context;
    private OnBottomReachedListener onBottomReachedListener;

    public PurchaseListAdapter(List<PurchaseListDataListModel> dataListModel, Context context) {
        this.dataListModel = dataListModel;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public PurchaseListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_purchase_list, parent, false);
        return new PurchaseListAdapter.MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull PurchaseListAdapter.MyViewHolder holder, int position) {

        // Called on every bind of the final position, such as position 9 in a 10-item list, so it
        // repeats whenever that row rebinds. There is no null check, so the listener must be set
        // beforehand.
        if (position == dataListModel.size() - 1) {
            onBottomReachedListener.onBottomReached(position);
        }

        final PurchaseListDataListModel dataModel = dataListModel.get(position);
        holder.textViewSerial.setText(dataModel.getSerial());
        holder.textViewDate.setText(dataModel.getDate());
        // The Point column shows the model's unit value.
        holder.textViewPoint.setText(dataModel.getUnit());
        holder.textViewAmount.setText(dataModel.getAmount());

        // The listener is replaced on each bind and captures this row's dataModel, so a recycled
        // holder opens the voucher of the row it now shows.
        holder.itemView.setOnClickListener(v -> {
            // The activity is started from context without FLAG_ACTIVITY_NEW_TASK, so context
            // should be an Activity.
            Intent intent = new Intent(context, PurchaseDetailsActivity.class);
            intent.putExtra("voucher", dataModel.getVoucher());
            context.startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        return dataListModel.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_row_purchaseList_SL)
        TextView textViewSerial;
        @BindView(R.id.tv_row_purchaseList_Date)
        TextView textViewDate;
        @BindView(R.id.tv_row_purchaseList_Point)
        TextView textViewPoint;
        @BindView(R.id.tv_row_purchaseList_Amount)
        TextView textViewAmount;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
