/*
 * Shows a list of notices, one row per item, with each notice's date and heading text. The list
 * given to the constructor is used as is and read by position on each bind, so its size is the row
 * count. Tapping anywhere on a row passes that notice's id, student id and date to the click
 * callback.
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

import com.shop.welcome.CallBack.RecyclerviewItemClickForNotice;
import com.shop.welcome.Networks.Model.NoticeDataListModel;
import com.shop.welcome.R;

import java.util.List;

public class NoticeListAdapter extends RecyclerView.Adapter<NoticeListAdapter.MyViewHolder> {
    private List<NoticeDataListModel> ndlModel;
    private Context context;
    private RecyclerviewItemClickForNotice onItemClickListner;

    public NoticeListAdapter(Context context, List<NoticeDataListModel> ndlModel, RecyclerviewItemClickForNotice onItemClickListner) {
        this.context = context;
        this.ndlModel = ndlModel;
        this.onItemClickListner = onItemClickListner;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_noticelist, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Marked final so the click handler can capture it. Because each bind sets a fresh
        // handler, a reused holder reports the notice it now shows.
        final NoticeDataListModel mListItem = (NoticeDataListModel) ndlModel.get(position);
        holder.textViewNoticeDate.setText(mListItem.getDate());
        holder.textViewNoticeHeader.setText(mListItem.getNotice());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                onItemClickListner.onItemClick(mListItem.getNoticeId(), mListItem.getStudentId(), mListItem.getDate());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the live list, so changes to it appear only after the caller notifies the adapter.
        return ndlModel.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.notice_date)
        TextView textViewNoticeDate;
        @BindView(R.id.header_noitce)
        TextView textViewNoticeHeader;

        /**
         * ButterKnife fills the two annotated TextView fields from the inflated row.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
