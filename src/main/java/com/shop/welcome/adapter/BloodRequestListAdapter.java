/*
 * Lists blood requests with title, name and phone. Tapping the call icon dials the request's
 * mobile number directly, but only if the CALL_PHONE permission is held. Tapping anywhere else on
 * the row opens SearchDetailsActivity with the request's id, name and mobile. Both listeners
 * capture the bound model and are replaced on every bind, so a recycled row always acts on the
 * entry it now shows.
 */
package com.shop.welcome.adapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.welcome.Networks.Model.BloodRequstDataListModel;
import com.shop.welcome.R;
import com.shop.welcome.activity.SearchDetailsActivity;

import java.util.List;

public class BloodRequestListAdapter extends RecyclerView.Adapter<BloodRequestListAdapter.MyViewHolder> {

    private List<BloodRequstDataListModel> brdlModel;
    /**
     * Used to check the call permission and to start both the dialer and the details screen.
     */
    private Context context;

    public BloodRequestListAdapter(List<BloodRequstDataListModel> brdlModel, Context context) {
        this.brdlModel = brdlModel;
        this.context = context;
    }

    @Override
    public BloodRequestListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_blood_request_list, parent, false);

        return new BloodRequestListAdapter.MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(BloodRequestListAdapter.MyViewHolder holder, int position) {
        final BloodRequstDataListModel mModel = brdlModel.get(position);

        holder.textViewTitle.setText("Title: " + mModel.getTitle());
        holder.textViewName.setText("Name: " + mModel.getName());
        holder.textViewPhone.setText("Phone: " + mModel.getMobile());

        holder.imageViewCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_CALL places the call without showing the dialer, which is why the
                // permission check is needed. The raw mobile string goes into the URI, so mobile
                // 555 gives "tel:555".
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + mModel.getMobile()));

                // Without the call permission the tap is ignored
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }else {
                    context.startActivity(callIntent);
                }
            }
        });

        // itemView is the whole row, so this handles taps outside the call icon; taps on the icon
        // go to the icon's own listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent goToSearchDetails = new Intent(context, SearchDetailsActivity.class);
                // The caller name sent to the details screen is always the fixed string
                // "MainActivity".
                goToSearchDetails.putExtra("PNAME", "MainActivity");
                // Extras are read back by key, so the receiving screen must use these same key
                // strings.
                goToSearchDetails.putExtra("UID", mModel.getId());
                goToSearchDetails.putExtra("UNAME", mModel.getName());
                goToSearchDetails.putExtra("UMOBILE", mModel.getMobile());

                context.startActivity(goToSearchDetails);

            }
        });
    }

    @Override
    public int getItemCount() {
        return brdlModel.size();
    }

    /**
     * The row's four views are filled in by ButterKnife.bind in the constructor, so they can be
     * used as soon as the holder is created.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_rowBloodReq_Title)
        TextView textViewTitle;

        @BindView(R.id.img_rowBloodReq_Name)
        TextView textViewName;

        @BindView(R.id.img_rowBloodReq_Phone)
        TextView textViewPhone;

        @BindView(R.id.img_rowBloodReq_call)
        ImageView imageViewCall;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
