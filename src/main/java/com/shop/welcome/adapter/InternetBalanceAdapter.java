/*
 * Lists internet packages, each row showing the package title and its amount with ৳ appended.
 * Tapping a row reports its current adapter position to an optional OnItemClickListner, then
 * starts PakageBuyActivity with the package amount under the "amount" extra. Rows find their two
 * TextViews with findViewById once in the holder. The constructor's context both inflates rows and
 * starts the activity.
 */
package com.shop.welcome.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.welcome.R;
import com.shop.welcome.activity.PakageBuyActivity;
import com.shop.welcome.model.InternetPakageListModel;

import java.util.List;

public class InternetBalanceAdapter extends RecyclerView.Adapter<InternetBalanceAdapter.BalanceViewHolder> {

    /**
     * Optional. While it is null, a tap only opens the purchase screen.
     */
    private OnItemClickListner listner;
    public interface OnItemClickListner {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListner mylistener) {
        listner = mylistener;
    }




    /**
     * Used as the caller's list directly; getItemCount and binding read whatever it holds at the
     * time.
     */
    private List<InternetPakageListModel> internetBalanceDetails;
    private Context context;

    public InternetBalanceAdapter(Context myContext, List<InternetPakageListModel> internetBalanceDetails) {
        this.context = myContext;
        this.internetBalanceDetails = internetBalanceDetails;
    }

    @Override
    public BalanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than the parent's. That same context also
        // launches the activity on tap.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_internet_balance_show, parent, false);
        return new BalanceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BalanceViewHolder holder, int position) {
        // Declared final so the click listener created below captures this bind's entry.
        final InternetPakageListModel internetPakageListModel = internetBalanceDetails.get(position);
        holder.dataAmount.setText(internetPakageListModel.getTitle());
        holder.balance.setText(internetPakageListModel.getAmount() + "৳");
        // The click listener is set on every bind, so a recycled holder opens the package it now
        // shows, not the one it showed before. It replaces the holder's, so it tells the registered
        // listener too.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so a row moved by later changes reports its
                // new index. NO_POSITION (-1), seen while a change is pending, skips only the
                // callback; the activity still starts.
                if (listner != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listner.onItemClick(holder.getAdapterPosition());
                }
                Intent intent = new Intent(context, PakageBuyActivity.class);
                // Passes the amount value as returned by the model, without the ৳ added for
                // display.
                intent.putExtra("amount", internetPakageListModel.getAmount());
                // startActivity from a context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK, which is not set here. The adapter therefore needs an
                // Activity context.
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return internetBalanceDetails.size();
    }



    public class BalanceViewHolder extends RecyclerView.ViewHolder {

        TextView dataAmount, balance;

        /**
         * The lookups run once per holder, and every later bind reuses these two views.
         */
        public BalanceViewHolder(View itemView) {
            super(itemView);
            dataAmount = itemView.findViewById(R.id.details_data_adapter);
            balance = itemView.findViewById(R.id.balance_adapter);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listner != null) {
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                           listner.onItemClick(position);

                        }
                    }

                }
            });

        }
    }
}
