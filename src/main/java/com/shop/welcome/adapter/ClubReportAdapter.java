/*
 * A RecyclerView adapter that lists club report rows. Each bound row shows its model's serial,
 * date and amount, using the shared row_pipclubreportlist layout and that layout's view ids.
 */
package com.shop.welcome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.welcome.Networks.Model.ClubReportDataListModel;
import com.shop.welcome.R;

import java.util.List;

/**
 * Lists club report rows (serial, date, amount) in the row layout of the other club reports.
 */
public class ClubReportAdapter extends RecyclerView.Adapter<ClubReportAdapter.MyViewHolder> {
    /**
     * Kept as passed in, so the caller's later changes to this list show up after a notify call.
     */
    private List<ClubReportDataListModel> dataListModel;
    private Context context;

    public ClubReportAdapter(List<ClubReportDataListModel> dataListModel, Context context) {
        this.dataListModel = dataListModel;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context, not the stored one, and with attachToRoot false, as
        // RecyclerView requires.
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_pipclubreportlist, parent, false);
        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Rows are looked up by position in the same list that getItemCount measures.
        ClubReportDataListModel mModel = dataListModel.get(position);
        holder.textViewSerial.setText(mModel.getSerial());
        holder.textViewDate.setText(mModel.getDate());
        holder.textViewAmount.setText(mModel.getAmount());
    }

    @Override
    public int getItemCount() {
        return dataListModel.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * The views are found once per holder and reused for each row bound into it.
         */
        TextView textViewSerial, textViewDate, textViewAmount;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewSerial = itemView.findViewById(R.id.txt_rowPIPClub_SL);
            textViewDate = itemView.findViewById(R.id.txt_rowPIPClub_Date);
            textViewAmount = itemView.findViewById(R.id.txt_rowPIPClub_Amount);
        }
    }
}
