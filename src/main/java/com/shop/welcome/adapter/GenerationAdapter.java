/*
 * A RecyclerView adapter that lists generation rows. Each row shows a serial, a generation name
 * and a person count. A tap on a row passes that row's serial to the GenerationItemClickListner
 * given to the constructor, and the caller uses it to open the chosen level.
 */
package com.shop.welcome.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.welcome.CallBack.GenerationItemClickListner;
import com.shop.welcome.Networks.Model.GenerationDataListModel;
import com.shop.welcome.R;

import java.util.List;

/**
 * Generation levels with their member counts; tapping a row hands its level number to the listener.
 */
public class GenerationAdapter extends RecyclerView.Adapter<GenerationAdapter.MyViewHolder> {
    private List<GenerationDataListModel> dataList;
    /**
     * Receives every row tap; it must not be null, because binding sets a click handler that calls
     * it.
     */
    private GenerationItemClickListner listener;

    public GenerationAdapter(List<GenerationDataListModel> dataList, GenerationItemClickListner listener) {
        this.dataList = dataList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_generation, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Final so the click lambda can capture the model of this exact position.
        final GenerationDataListModel model = dataList.get(position);
        holder.textViewSLNo.setText(model.getSerial());
        holder.textViewGenName.setText(model.getGeneration());
        holder.textViewPerson.setText(model.getPerson());
        // The listener gets the serial value shown in the first column, not the adapter position.
        holder.itemView.setOnClickListener(v -> listener.onItemClickListner(model.getSerial()));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Serial, generation name and person count, found once per holder.
         */
        TextView textViewSLNo, textViewGenName, textViewPerson;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewSLNo = itemView.findViewById(R.id.txt_row_Generaton_SLNo);
            textViewGenName = itemView.findViewById(R.id.txt_row_Generaton_GenerationName);
            textViewPerson = itemView.findViewById(R.id.txt_row_Generaton_Person);
        }
    }
}
