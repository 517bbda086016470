/*
 * Lists ranks with their member value and opens RankDetailsActivity for the tapped rank. The
 * constructor receives the list and a Context. onBindViewHolder numbers each row from its adapter
 * position and fills in the rank and member text. It then sets a click listener that passes the
 * rank string under the "rank" extra.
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

import com.shop.welcome.R;
import com.shop.welcome.activity.RankDetailsActivity;
import com.shop.welcome.model.RankGalleryListModel;

import java.util.List;

public class RankGalleryAdapter extends RecyclerView.Adapter<RankGalleryAdapter.MyViewHolder>{
    private Context context;
    private List<RankGalleryListModel> rankGalleryList;

    public RankGalleryAdapter(List<RankGalleryListModel> rankGalleryList, Context context) {
        this.rankGalleryList = rankGalleryList;
        this.context = context;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_generation, parent, false);
        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final RankGalleryListModel model = rankGalleryList.get(position);
        // The serial is the position plus one, so the first row shows 1; it follows display order,
        // not any field of the model.
        holder.textViewSLNo.setText(String.valueOf(position+1));
        holder.textViewGenName.setText(model.getRank());
        holder.textViewPerson.setText(model.getMember());

        // Set again on every bind, so a recycled holder opens the rank of its current row; model
        // is final so that the anonymous class can capture it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No new-task flag is added, so context should be an Activity.
                Intent intent = new Intent(context, RankDetailsActivity.class);
                intent.putExtra("rank", model.getRank());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count comes from the list passed in, held by reference, so changes to it need a
        // notify call to show.
        return rankGalleryList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.txt_row_Generaton_SLNo)
        TextView textViewSLNo;
        @BindView(R.id.txt_row_Generaton_GenerationName)
        TextView textViewGenName;
        @BindView(R.id.txt_row_Generaton_Person)
        TextView textViewPerson;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
