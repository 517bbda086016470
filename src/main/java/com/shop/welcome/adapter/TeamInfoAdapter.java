/*
 * A RecyclerView adapter for a comparison table. Each row shows one figure's title and its values
 * for team A and team B, taken from the model at that position in row_team_info.
 */
package com.shop.welcome.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.welcome.Networks.Model.TeamInfoDataListModel;
import com.shop.welcome.R;

import java.util.List;

/**
 * One figure per row: its title, then its value for team A and for team B.
 */
public class TeamInfoAdapter extends RecyclerView.Adapter<TeamInfoAdapter.MyViewHolder> {
    /**
     * Held as passed in. Row count and contents both come from this list.
     */
    private List<TeamInfoDataListModel> dataList;

    public TeamInfoAdapter(List<TeamInfoDataListModel> dataList) {
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_team_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Each row reads its own position, so a row shows exactly one model's title with its two
        // team values.
        TeamInfoDataListModel dataModel = dataList.get(position);
        holder.textViewTitle.setText(dataModel.getTitle());
        holder.textViewTeamA.setText(dataModel.getTeamA());
        holder.textViewTeamB.setText(dataModel.getTeamB());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textViewTitle, textViewTeamA, textViewTeamB;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewTitle = itemView.findViewById(R.id.txt_row_teamInfo_Title);
            textViewTeamA = itemView.findViewById(R.id.txt_row_teamInfo_TeamA);
            textViewTeamB = itemView.findViewById(R.id.txt_row_teamInfo_TeamB);
        }
    }
}
