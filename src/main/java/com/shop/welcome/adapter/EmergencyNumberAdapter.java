/*
 * Lists emergency contacts, one row per model. Each row shows the name and phone number and keeps
 * the model's id on the holder. Tapping the row's update or delete area calls the same tracking
 * listener with the id, the displayed name, the displayed number and an action string. The view
 * fields are filled by ButterKnife when the holder is built.
 */
package com.shop.welcome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.welcome.CallBack.RecyclerViewItemClickListenerForTracking;
import com.shop.welcome.R;
import com.shop.welcome.model.EmergencyNumberModel;

import java.util.List;

public class EmergencyNumberAdapter extends RecyclerView.Adapter<EmergencyNumberAdapter.MyViewHolder> {

    private List<EmergencyNumberModel> enList;
    private Context context;
    private RecyclerViewItemClickListenerForTracking clickListenerTracking;

    /**
     * The list is kept by reference; the caller must notify the adapter after changing it, or
     * positions can point past its end.
     */
    public EmergencyNumberAdapter(List<EmergencyNumberModel> enList, Context context, RecyclerViewItemClickListenerForTracking clickListenerTracking) {
        this.enList = enList;
        this.context = context;
        this.clickListenerTracking = clickListenerTracking;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.emergencynumberlist_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        EmergencyNumberModel mModel = enList.get(position);
        // The id is stored on the holder so the click handlers read the id of the row currently
        // bound there, even after the holder is recycled and rebound.
        holder.rowID = mModel.gettID();
        holder.textViewUserName.setText(mModel.gettUserName());
        holder.textViewPhoneNumber.setText(mModel.gettUserPhoneNumber());
        holder.linearLayoutUpdateRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Name and number are read back from the TextViews, so the listener receives the
                // text as displayed, tagged with the action string "update".
                clickListenerTracking.onItemClick(holder.rowID,holder.textViewUserName.getText().toString(),holder.textViewPhoneNumber.getText().toString(),"update");
            }
        });
        holder.linearLayoutDeleteRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same arguments as the update handler, but tagged "delete"; the listener chooses
                // its action from this string.
                clickListenerTracking.onItemClick(holder.rowID,holder.textViewUserName.getText().toString(),holder.textViewPhoneNumber.getText().toString(),"delete");
            }
        });
    }

    @Override
    public int getItemCount() {
        return enList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Plain field with no binding; it is set in onBindViewHolder before any click can occur.
         */
        int rowID;

        @BindView(R.id.txt_userName)
        TextView textViewUserName;

        @BindView(R.id.txt_userPhoneNumber)
        TextView textViewPhoneNumber;

        @BindView(R.id.lnr_updateEmergencyNumber)
        LinearLayout linearLayoutUpdateRow;

        @BindView(R.id.lnr_deleteEmergencyNumber)
        LinearLayout linearLayoutDeleteRow;

        public MyViewHolder(View itemView) {
            super(itemView);

            // Fills the @BindView fields through the generated MyViewHolder_ViewBinding; a missing
            // id in the row layout fails here.
            ButterKnife.bind(this, itemView);
        }
    }
}
