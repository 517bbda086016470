/*
 * Shows a list of flag items, each with an image from a drawable resource and a title, in a
 * RecyclerView. Holders are built from layout_flag with plain findViewById lookups. A tap on a row
 * tells the dashboard listener which list index was tapped. The adapter keeps the caller's list by
 * reference.
 */
package com.shop.welcome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.welcome.R;
import com.shop.welcome.interfaces.OnDashboardClickListener;
import com.shop.welcome.model.FlagModel;

import java.util.List;

public class FlagAdapter extends RecyclerView.Adapter<FlagAdapter.DashboardViewHolder> {

    private Context context;
    private List<FlagModel> dashboardItemList;
    private OnDashboardClickListener onDashboardClickListener;

    public FlagAdapter(Context context, List<FlagModel> dashboardItemList, OnDashboardClickListener onDashboardClickListener) {
        this.context = context;
        this.dashboardItemList = dashboardItemList;
        this.onDashboardClickListener = onDashboardClickListener;
    }

    @NonNull
    @Override
    public DashboardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor rather than the parent's, so that
        // context's theme applies to the row.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_flag, parent, false);
        return new DashboardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DashboardViewHolder holder, int position) {

        final FlagModel dashboardItemModel = dashboardItemList.get(position);

        // getImage supplies an int resource id, since setImageResource takes one; a value that is
        // not a drawable id fails when it is set.
        holder.dashItemImage.setImageResource(dashboardItemModel.getImage());
        holder.dashItemTitle.setText(dashboardItemModel.getTitle());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bind-time position is captured, so the listener gets the index as of the
                // last bind; the receiver maps it back to dashboardItemList itself.
                onDashboardClickListener.onDashBoardItem(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return dashboardItemList.size();
    }

    /**
     * The three lookups run once per inflated row; binding then only sets the image, title and
     * click listener.
     */
    public class DashboardViewHolder extends RecyclerView.ViewHolder {

        private ImageView dashItemImage;
        private TextView dashItemTitle;
        private CardView cardView;

        public DashboardViewHolder(@NonNull View itemView) {
            super(itemView);

            dashItemImage = itemView.findViewById(R.id.flagImg);
            dashItemTitle = itemView.findViewById(R.id.flagTitle);
            cardView = itemView.findViewById(R.id.dashboard_card);
        }

    }


}
