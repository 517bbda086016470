/*
 * Lists pending withdrawal requests. Each row shows a serial, name, time, method and amount, and
 * has an expandable section with accept and cancel buttons. The expansion state lives in each
 * model, not in the holder, so a recycled row shows the right open or closed state for the item it
 * is bound to. Tapping the title flips that flag and asks RecyclerView to rebind the row. The
 * buttons send the request id with a status code to OnWithDrawAcceptClick. Binding the last row
 * calls the bottom-reached listener, which must be set before the list is shown.
 */
package com.shop.welcome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.welcome.CallBack.OnBottomReachedListener;
import com.shop.welcome.R;
import com.shop.welcome.interfaces.OnWithDrawAcceptClick;
import com.shop.welcome.model.WithdrawAcceptListModel;

import java.util.List;

public class WithdrawAcceptAdapter extends RecyclerView.Adapter<WithdrawAcceptAdapter.WithDrawAcceptViewHolder> {

    private Context context;
    private List<WithdrawAcceptListModel> withdrawAcceptList;
    private OnWithDrawAcceptClick onWithDrawAcceptClick;
    private OnBottomReachedListener onBottomReachedListener;

    public WithdrawAcceptAdapter(Context context, List<WithdrawAcceptListModel> withdrawAcceptList, OnWithDrawAcceptClick onWithDrawAcceptClick) {
        this.context = context;
        this.withdrawAcceptList = withdrawAcceptList;
        this.onWithDrawAcceptClick = onWithDrawAcceptClick;
    }

    @NonNull
    @Override
    public WithDrawAcceptViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's stored context rather than the parent's, so rows take their
        // theme from the context passed to the constructor.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_withdraw_accept, parent, false);
        return new WithDrawAcceptViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WithDrawAcceptViewHolder holder, final int position) {
        if (position == withdrawAcceptList.size() - 1) {
            onBottomReachedListener.onBottomReached(position);
        }
        final WithdrawAcceptListModel withdrawAcceptListModel = withdrawAcceptList.get(position);
        // Visibility is set on every bind, in both directions, because a recycled holder may still
        // show the previous item's expanded state.
        final boolean expanded = withdrawAcceptListModel.isExpanded();
        holder.expandableLayout.setVisibility(expanded? View.VISIBLE: View.GONE);
        // The serial is one-based and comes from the position: position 4 shows 5.
        holder.withdrawAcceptSL.setText(String.valueOf(position + 1));
        holder.withdrawAcceptName.setText(withdrawAcceptListModel.getName());
        holder.withdrawAcceptDate.setText(withdrawAcceptListModel.getTime());
        holder.withdrawAcceptMethod.setText("Method : "+withdrawAcceptListModel.getMethod());
        holder.withdrawAcceptAmount.setText("Amount : "+withdrawAcceptListModel.getWithdraw());
        holder.titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read at click time rather than taken from the bind-time value, so
                // the toggle starts from the current state. notifyItemChanged then reruns
                // onBindViewHolder, which applies the new visibility.
                boolean expand = withdrawAcceptListModel.isExpanded();
                withdrawAcceptListModel.setExpanded(!expand);
                notifyItemChanged(position);
            }
        });
        holder.withdrawAcceptAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The accept button sends the request id with "1", and the cancel button below
                // sends it with "2"; only this code differs between the two callbacks.
                onWithDrawAcceptClick.getWithDrawAcceptItem(withdrawAcceptListModel.getId(),"1");
            }
        });
        holder.withdrawAcceptCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onWithDrawAcceptClick.getWithDrawAcceptItem(withdrawAcceptListModel.getId(),"2");
            }
        });

    }

    @Override
    public int getItemCount() {
        return withdrawAcceptList.size();
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    public class WithDrawAcceptViewHolder extends RecyclerView.ViewHolder {

        private TextView withdrawAcceptName;
        private TextView withdrawAcceptDate;
        private TextView withdrawAcceptMethod;
        private TextView withdrawAcceptAmount;
        private TextView withdrawAcceptSL;

        /**
         * expandableLayout is shown or hidden according to the model's flag, and titleLayout is
         * the tap target that flips that flag.
         */
        private ConstraintLayout expandableLayout;
        private ConstraintLayout titleLayout;
        private Button withdrawAcceptAccept;
        private Button withdrawAcceptCancel;

        /**
         * All nine views come from findViewById. An id missing from layout_withdraw_accept leaves
         * its field null, and onBindViewHolder then fails when it uses that field.
         */
        public WithDrawAcceptViewHolder(View itemView) {
            super(itemView);
            withdrawAcceptName = itemView.findViewById(R.id.withdrawAcceptName);
            withdrawAcceptDate = itemView.findViewById(R.id.withdrawAcceptDate);
            withdrawAcceptMethod = itemView.findViewById(R.id.withdrawAcceptMethod);
            withdrawAcceptAmount = itemView.findViewById(R.id.withdrawAcceptAmount);
            withdrawAcceptSL = itemView.findViewById(R.id.withdrawAcceptSL);
            expandableLayout = itemView.findViewById(R.id.expandableLayout);
            titleLayout = itemView.findViewById(R.id.titleLayout);
            withdrawAcceptAccept = itemView.findViewById(R.id.withdrawAcceptAccept);
            withdrawAcceptCancel = itemView.findViewById(R.id.withdrawAcceptCancel);
        }
    }
}
