/*
 * Lists employees, one row per model, showing the name and the value of getWho in the designation
 * field. The whole row is clickable. A tap passes the employee's id, name and designation to the
 * tracking listener. Views are bound by ButterKnife in the holder constructor.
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

import com.shop.welcome.CallBack.RecyclerviewItemClickForEmployeeTracking;
import com.shop.welcome.Networks.Model.EmployeeListDataModel;
import com.shop.welcome.R;

import java.util.List;

public class EmployeeListAdapter extends RecyclerView.Adapter<EmployeeListAdapter.MyViewHolder> {

    private List<EmployeeListDataModel> eldModel;
    private Context context;
    private RecyclerviewItemClickForEmployeeTracking clickListenerTracking;

    public EmployeeListAdapter(List<EmployeeListDataModel> eldModel, Context context, RecyclerviewItemClickForEmployeeTracking clickListenerTracking) {
        this.eldModel = eldModel;
        this.context = context;
        this.clickListenerTracking = clickListenerTracking;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_for_employeelist, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Final so the click listener captures this model; a tap reports the values of the model
        // bound at that time.
        final EmployeeListDataModel employeeListModel = this.eldModel.get(position);
        holder.textViewEmployeeName.setText(employeeListModel.getName());
        holder.textViewEmployeeDesignation.setText(employeeListModel.getWho());

        // The listener is set on the row root, so a tap anywhere in the row triggers it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The values come from the model rather than the TextViews, so the listener gets
                // the raw getName and getWho strings.
                clickListenerTracking.onItemClick(employeeListModel.getId(),employeeListModel.getName(),employeeListModel.getWho());
            }
        });
    }

    @Override
    public int getItemCount() {
        return eldModel.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.row_EmployeeList_EmployeeName)
        TextView textViewEmployeeName;

        @BindView(R.id.row_Employee_EmployeeDesignation)
        TextView textViewEmployeeDesignation;

        /**
         * ButterKnife.bind fills the two annotated fields; it must run before onBindViewHolder
         * uses them.
         */
        public MyViewHolder(View v) {
            super(v);

            ButterKnife.bind(this, v);
        }
    }
}
