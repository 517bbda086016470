/*
 * Shows user search results as rows with a labelled user id and name, and reports the adapter
 * position of a tapped row to a RecycleViewItemClickListener. The callback receives only the
 * position. The receiver therefore has to resolve it against the same list the adapter holds, and
 * the two must stay in step.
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

import com.shop.welcome.CallBack.RecycleViewItemClickListener;
import com.shop.welcome.Networks.Model.SendToSearchDataModel;
import com.shop.welcome.R;

import java.util.List;

public class SendToSearchAdapter extends RecyclerView.Adapter<SendToSearchAdapter.MyViewHolder> {

    private List<SendToSearchDataModel> searchDataList;
    RecycleViewItemClickListener clickListener;
    Context mContext;

    public SendToSearchAdapter(List<SendToSearchDataModel> searchDataList, RecycleViewItemClickListener clickListener, Context mContext) {
        this.searchDataList = searchDataList;
        this.clickListener = clickListener;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sendto_search, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final SendToSearchDataModel mModel = searchDataList.get(position);

        // The text is built by string concatenation, so a null user or name shows as the word
        // null.
        holder.textViewUserID.setText("User: " + mModel.getUser());
        holder.textViewUserName.setText("Name: " + mModel.getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                clickListener.onItemClick(position);

            }
        });


    }

    @Override
    public int getItemCount() {
        return searchDataList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.search_user_id)
        TextView textViewUserID;

        @BindView(R.id.search_user_name)
        TextView textViewUserName;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
