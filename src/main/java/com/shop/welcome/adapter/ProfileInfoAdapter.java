/*
 * Lists profile entries as pairs of title and detail text in a RecyclerView. Each row inflates
 * layout_profile_info with the Context given to the constructor. onBindViewHolder copies the two
 * strings from the model at that position into the holder's TextViews, which each holder looks up
 * once with findViewById.
 */
package com.shop.welcome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.welcome.R;
import com.shop.welcome.model.ProfileListModel;

import java.util.List;

public class ProfileInfoAdapter extends RecyclerView.Adapter<ProfileInfoAdapter.ProfileInfoViewHolder> {
    private Context context;
    private List<ProfileListModel> profileList;

    public ProfileInfoAdapter(Context context, List<ProfileListModel> profileList) {
        this.context = context;
        this.profileList = profileList;
    }

    @NonNull
    @Override
    public ProfileInfoAdapter.ProfileInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent with attachToRoot false, so the row gets the parent's layout
        // params while RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_profile_info, parent, false);
        return new ProfileInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProfileInfoAdapter.ProfileInfoViewHolder holder, int position) {
        // The position indexes straight into profileList, whose size getItemCount reports, so the
        // list must not shrink without notifying the adapter.
        ProfileListModel profileListModel = profileList.get(position);
        holder.profileTitle.setText(profileListModel.getTitle());
        holder.profileDetails.setText(profileListModel.getDetails());
    }

    @Override
    public int getItemCount() {
        return profileList.size();
    }

    public class ProfileInfoViewHolder extends RecyclerView.ViewHolder {

        private TextView profileTitle, profileDetails;

        public ProfileInfoViewHolder(@NonNull View itemView) {
            super(itemView);

            // The lookups happen once per holder, so rebinding a recycled holder only sets text.
            profileTitle = itemView.findViewById(R.id.profileTitle);
            profileDetails = itemView.findViewById(R.id.profileDetails);
        }
    }
}
