/*
 * Feeds a RecyclerView with member-admin rows and lets the caller narrow them by name. searchList
 * always holds the full list passed to the constructor, while dataListModel holds the rows
 * currently shown. getItemCount and onBindViewHolder read only dataListModel. getFilter builds
 * matches from searchList, and publishResults swaps them into dataListModel before asking the view
 * to redraw. Tapping a row sends its id, name and category to the listener given to the
 * constructor, which each view holder keeps.
 */
package com.shop.welcome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.shop.welcome.Networks.Model.MemberAdminDataListModel;
import com.shop.welcome.R;
import com.shop.welcome.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

public class MemberAdminListAdapter extends RecyclerView.Adapter<MemberAdminListAdapter.MyViewHolder> implements Filterable {
    private List<MemberAdminDataListModel> dataListModel;
    private List<MemberAdminDataListModel> searchList;
    private Context context;
    private MemberAdminListAdapter.onClickEventListner listner;
    AppSessionManager appSessionManager;

    public interface onClickEventListner {
        void onClickItemEvent(String userID, String userName, String userType);
    }

    public MemberAdminListAdapter(List<MemberAdminDataListModel> dataListModel, Context context, MemberAdminListAdapter.onClickEventListner listner) {
        this.dataListModel = dataListModel;
        this.context = context;
        this.listner = listner;
        // Both fields start as the same list. searchList is never reassigned, so every filter pass
        // searches the full set rather than the previous result.
        this.searchList = dataListModel;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                // This runs off the UI thread, so the shown list waits for publishResults.
                List<MemberAdminDataListModel> matches;
                // An empty query brings back the complete list.
                if (charString.isEmpty()) {
                    matches = searchList;
                } else {
                    ArrayList<MemberAdminDataListModel> filteredList = new ArrayList<>();
                    for (MemberAdminDataListModel row : searchList) {
                        // Matching is a case-insensitive substring test on the name only. With
                        // names "north" and "south", the query "TH" keeps both and "nor" keeps
                        // only "north".
                        if (row.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    matches = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = matches;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                dataListModel = (ArrayList<MemberAdminDataListModel>) results.values;
                // Redraws every row, since the shown contents may change completely from one pass
                // to the next.
                notifyDataSetChanged();
            }
        };
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_member_admin_list, parent, false);
        return new MemberAdminListAdapter.MyViewHolder(mView, listner);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        MemberAdminDataListModel mddlModel = dataListModel.get(position);
        holder.textViewID.setText("ID: " + mddlModel.getId());
        holder.textViewName.setText("Name: " + mddlModel.getName());
        holder.textViewCategory.setText("Category: " + mddlModel.getWho());

        // The image URL is the session's stored "baseURL" value followed directly by the item's
        // image path, with no separator inserted. A base of "X/" and an image of "a.jpg" give
        // "X/a.jpg".
        appSessionManager = new AppSessionManager(context);
        String userImageUrl = appSessionManager.getUserDetails().get("baseURL");
        String userImagePostfix = mddlModel.getImage();
        userImageUrl = userImageUrl + userImagePostfix;

        // The app logo shows while the image loads and stays if loading fails. fitCenter scales
        // the picture to fit inside the view.
        Glide.with(context)
                .load(userImageUrl)
                .apply(new RequestOptions().error(R.drawable.bridge_app_main_logo)
                        .placeholder(R.drawable.bridge_app_main_logo)
                        .fitCenter())
                .into(holder.imageViewMemberAdmin);

        // A new handler is attached on each bind, so a recycled holder reports the item it now
        // shows, captured as mddlModel.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.mListner.onClickItemEvent(mddlModel.getId(), mddlModel.getName(), mddlModel.getWho());
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataListModel.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private MemberAdminListAdapter.onClickEventListner mListner;

        @BindView(R.id.img_row_MemberAdminList)
        ImageView imageViewMemberAdmin;

        @BindView(R.id.tv_row_MemberAdminList_ID)
        TextView textViewID;

        @BindView(R.id.tv_row_MemberAdminList_Name)
        TextView textViewName;

        @BindView(R.id.tv_row_MemberAdminList_Category)
        TextView textViewCategory;

        /**
         * Stores the adapter's listener, then ButterKnife fills the annotated view fields from
         * itemView.
         */
        public MyViewHolder(@NonNull View itemView, MemberAdminListAdapter.onClickEventListner mListner) {
            super(itemView);
            this.mListner = mListner;
            ButterKnife.bind(this, itemView);
        }
    }
}
