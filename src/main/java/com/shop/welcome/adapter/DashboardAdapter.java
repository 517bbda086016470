/*
 * Shows a list of dashboard tiles in a RecyclerView, each with an icon, a title and a second
 * image, and reports taps by item id. The constructor keeps the caller's list and click listener
 * as given, so the caller must notify the adapter after changing that list. onCreateViewHolder
 * inflates layout_dashboard and the holder looks up its views once; onBindViewHolder then fills
 * them for each position.
 */
package com.shop.welcome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.welcome.R;
import com.shop.welcome.interfaces.OnDashboardClickListener;
import com.shop.welcome.model.DashboardItemModel;

import java.util.List;

public class DashboardAdapter extends RecyclerView.Adapter<DashboardAdapter.DashboardViewHolder> {
    private Context context;
    private List<DashboardItemModel> dashboardItemList;
    private OnDashboardClickListener onDashboardClickListener;

    public DashboardAdapter(Context context, List<DashboardItemModel> dashboardItemList, OnDashboardClickListener onDashboardClickListener) {
        this.context = context;
        this.dashboardItemList = dashboardItemList;
        this.onDashboardClickListener = onDashboardClickListener;
    }

    @NonNull
    @Override
    public DashboardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params while leaving
        // RecyclerView to attach the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dashboard, parent, false);
        return new DashboardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DashboardViewHolder holder, int position) {
        final DashboardItemModel dashboardItemModel = dashboardItemList.get(position);

        holder.dashItemImage.setImageResource(dashboardItemModel.getDashImage());
        holder.dashItemTitle.setText(dashboardItemModel.getTitle());

        // The value from getColor is passed as a drawable resource id, so it must name a drawable
        // rather than hold a color value.
        holder.clrimage.setImageResource(dashboardItemModel.getColor());

        // Every bind sets a new listener in place of the old one, so a recycled row reports the id
        // of the item it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDashboardClickListener.onDashBoardItem(dashboardItemModel.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return dashboardItemList.size();
    }

    public class DashboardViewHolder extends RecyclerView.ViewHolder {
        private ImageView dashItemImage,clrimage;
        private TextView dashItemTitle;
        private LinearLayout cardView;

        public DashboardViewHolder(View itemView) {
            super(itemView);

            dashItemImage = itemView.findViewById(R.id.img_row_HomeMenu);
            dashItemTitle = itemView.findViewById(R.id.tv_row_HomeMenu_Title);
            clrimage=itemView.findViewById(R.id.img_row);
        }
    }
}
