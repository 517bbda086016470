/*
 * Lists sales tree members in a RecyclerView, showing user name, full name and sales, plus
 * labelled rank, position, join and refer values. A tap on a row passes that member's sub id to
 * the OnUniTreeItemClick callback given at construction, so the caller decides what opening a
 * member does. Each holder looks up its views once with findViewById, and binding only copies
 * model values into them.
 */
package com.shop.welcome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.welcome.CallBack.OnUniTreeItemClick;
import com.shop.welcome.R;
import com.shop.welcome.model.SalesTreeModel;

import java.util.List;

public class SalesReportAdapter extends RecyclerView.Adapter<SalesReportAdapter.MyViewHolder> {

    private Context context;
    private List<SalesTreeModel> sList;
    private OnUniTreeItemClick onItemClick;

    public SalesReportAdapter(Context context, List<SalesTreeModel> sList, OnUniTreeItemClick onItemClick) {
        this.context = context;
        this.sList = sList;
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sales_report,
                parent, false);

        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The model is final so that the click listener created below can capture it. Each bind
        // replaces the row's listener, so a recycled row always reports the member it currently
        // shows.
        final SalesTreeModel sModel = sList.get(position);

        holder.textViewUserName.setText(sModel.getUser());
        holder.textViewUserFullName.setText(sModel.getName());
        holder.textViewSales.setText(sModel.getSales());

        holder.textViewRank.setText("Rank: " + sModel.getRank());
        // The Position label shows the model's status value.
        holder.textViewPositiion.setText("Position: " + sModel.getStatus());
        holder.textViewJoin.setText("Join: " + sModel.getJoin());
        holder.textViewRefer.setText("Refer: " + sModel.getRefer());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sub id is sent rather than the adapter position, so the callback does not
                // depend on list order.
                onItemClick.getUniTreeItem(sModel.getSubId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return sList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView textViewUserName;

        private TextView textViewUserFullName;

        private TextView textViewSales;

        private TextView textViewRank;

        private TextView textViewPositiion;

        private TextView textViewJoin;

        private TextView textViewRefer;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Each id must exist in row_sales_report. A missing id leaves its field null, and the
            // setText call in onBindViewHolder then fails on it.
            textViewUserName = itemView.findViewById(R.id.tv_rowSalesReport_Name);
            textViewUserFullName = itemView.findViewById(R.id.tv_rowSalesReport_UserFullName);
            textViewSales = itemView.findViewById(R.id.tv_rowSalesReport_Sales);
            textViewRank = itemView.findViewById(R.id.tv_rowSalesReport_Rank);
            textViewPositiion = itemView.findViewById(R.id.tv_rowSalesReport_Position);
            textViewJoin = itemView.findViewById(R.id.tv_rowSalesReport_Join);
            textViewRefer = itemView.findViewById(R.id.tv_rowSalesReport_Refer);
        }
    }

}
