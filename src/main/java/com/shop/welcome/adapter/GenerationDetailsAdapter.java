/*
 * Lists generation-detail entries in a RecyclerView, one row per entry, showing serial, user name,
 * full name, a join value and rank. Rows are inflated from one layout, their TextViews are bound
 * through ButterKnife, and each row is filled from the entry at its position. Binding the final
 * entry triggers an OnBottomReachedListener so the caller can load and append more entries to the
 * list it passed in.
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
import com.shop.welcome.Networks.Model.GenerationDetailsDataListModel;
import com.shop.welcome.R;

import java.util.List;

public class GenerationDetailsAdapter extends RecyclerView.Adapter<GenerationDetailsAdapter.MyViewHolder> {

    /**
     * Package-private and set only through the setter. It is called without a null check, so it
     * must be set before the last row binds.
     */
    OnBottomReachedListener onBottomReachedListener;
    /**
     * Refers to the caller's list directly, so the caller's later additions are what this adapter
     * counts and binds.
     */
    private List<GenerationDetailsDataListModel> gdList;
    private Context context;

    public GenerationDetailsAdapter(List<GenerationDetailsDataListModel> gdList, Context context) {
        this.gdList = gdList;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // its layout params.
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_generation_details, parent, false);
        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // For a list of 25 entries, binding position 24 calls onBottomReached(24). Rebinding that
        // same row calls it again.
        if (position == gdList.size()-1){
            onBottomReachedListener.onBottomReached(position);
        }
        GenerationDetailsDataListModel dList = gdList.get(position);
        holder.textViewSL.setText(dList.getSerial());
        holder.textViewUserName.setText("User Name: "+dList.getUser());
        holder.textViewFullName.setText("Full Name: "+dList.getName());
        // getPV() is the value shown after the "Join: " label.
        holder.textViewPV.setText("Join: "+dList.getPV());
        holder.generationDetails_rank.setText("Rank: "+dList.getRank());

    }

    @Override
    public int getItemCount() {
        return gdList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_generationDetails_SL)
        TextView textViewSL;
        @BindView(R.id.tv_generationDetails_UserName)
        TextView textViewUserName;
        @BindView(R.id.tv_generationDetails_FullName)
        TextView textViewFullName;
        @BindView(R.id.tv_generationDetails_PV)
        TextView textViewPV;
        @BindView(R.id.tv_generationDetails_rank)
        TextView generationDetails_rank;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Relies on the fields being package-private so the matching ViewBinding class can set
            // them.
            ButterKnife.bind(this, itemView);
        }
    }
}
