/*
 * Lists the members holding a rank, one row per member with serial, user name, full name, date and
 * an image. The host passes the list and a Context and sets an OnBottomReachedListener. That
 * listener is called when the last row binds, so the next page can be requested. Glide loads each
 * image from a fixed base address followed by the model's image path, showing a placeholder until
 * it arrives.
 */
package com.shop.welcome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.shop.welcome.CallBack.OnBottomReachedListener;
import com.shop.welcome.R;
import com.shop.welcome.model.RankDetailsListModel;

import java.util.List;

public class RankDetailsAdapter extends RecyclerView.Adapter<RankDetailsAdapter.MyViewHolder> {
    private Context context;
    private List<RankDetailsListModel> rankDetailsListModels;
    /**
     * Package-private, unlike the other fields; it is set through setOnBottomReachedListener and
     * must be set before any row binds.
     */
    OnBottomReachedListener onBottomReachedListener;

    public RankDetailsAdapter(List<RankDetailsListModel> rankDetailsListModels, Context context) {
        this.rankDetailsListModels = rankDetailsListModels;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_rank_details , parent, false);
        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Runs each time the last position binds, for example position 49 for 50 items. There is
        // no null check, so the listener must be registered first.
        if (position == rankDetailsListModels.size() -1){
            onBottomReachedListener.onBottomReached(position);
        }
        RankDetailsListModel dList = rankDetailsListModels.get(position);
        holder.textViewSL.setText(dList.getSerial());
        // User name and date carry text prefixes, while serial and full name are shown as given.
        holder.textViewUserName.setText("User Name: "+dList.getUser());
        holder.textViewFullName.setText(dList.getName());
        holder.textViewDate.setText("Date: "+dList.getDate());

        // Passing the application Context ties the Glide request to the app's lifetime rather than
        // the screen's, so leaving the screen does not cancel it.
        Glide.with(context.getApplicationContext())
                .load("https://images.example/private/" + dList.getImage())
                .placeholder(R.drawable.placeholder)
                .into(holder.userImage);
    }

    @Override
    public int getItemCount() {
        return rankDetailsListModels.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rankDetailsSL)
        TextView textViewSL;
        @BindView(R.id.rankDetailsImage)
        ImageView userImage;
        @BindView(R.id.rankDetailsUser)
        TextView textViewUserName;
        @BindView(R.id.rankDetailsName)
        TextView textViewFullName;
        @BindView(R.id.rankDetailsDate)
        TextView textViewDate;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
