/*
 * Shows a list of accounts for adding funds, one row per list entry, and passes the id of the
 * chosen account back through a FundAddIDPass callback. The adapter keeps the caller's list by
 * reference, so getItemCount and onBindViewHolder see whatever the list holds when they run. Rows
 * are inflated in onCreateViewHolder and filled in onBindViewHolder.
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

import com.shop.welcome.CallBack.FundAddIDPass;
import com.shop.welcome.Networks.Model.AddFundDataListModel;
import com.shop.welcome.R;

import java.util.List;

public class AddFundAccListAdapter extends RecyclerView.Adapter<AddFundAccListAdapter.MyViewHolder> {

    private List<AddFundDataListModel> fundList;
    private Context context;
    /**
     * Called on every button tap, so it must be set by the time a row is tapped.
     */
    FundAddIDPass fundAddIDPass;

    public AddFundAccListAdapter(List<AddFundDataListModel> fundList, Context context, FundAddIDPass fundAddIDPass) {
        this.fundList = fundList;
        this.context = context;
        this.fundAddIDPass=fundAddIDPass;
    }

    @Override
    public AddFundAccListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot false lets RecyclerView attach the row itself, while parent still
        // supplies the layout params for the row's root.
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_add_fund_acc_list, parent, false);

        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final AddFundDataListModel dModel = fundList.get(position);

        // The match ignores case, so method "Bank Account" with bank "City" shows "A/C Name: Bank
        // Account (City)". Any other method shows only its name.
        if (dModel.getMethod().toLowerCase().equals("bank account")){
            holder.textViewAcName.setText("A/C Name: " + dModel.getMethod() +" (" + dModel.getBank() + ')');
        }else {
            holder.textViewAcName.setText("A/C Name: " + dModel.getMethod());
        }
        holder.textViewAcNo.setText("A/C No: "+dModel.getAcc());

        // A new listener replaces the old one on every bind, so a recycled row reports the id of
        // the entry it now shows.
        holder.btnAddFund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fundAddIDPass.onFundMethodIDPass(dModel.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return fundList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_row_addFund_AcName)
        TextView textViewAcName;

        @BindView(R.id.tv_row_addFund_AcNo)
        TextView textViewAcNo;

        @BindView(R.id.btn_row_addFund_AddFund)
        TextView btnAddFund;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
