/*
 * Lists free games with paging support. Binding the last row fires the bottom-reached listener so
 * the caller can load more. Each row shows a serial, an image loaded from a session-stored base
 * URL, the title, the type, a duration given in seconds and a validity date given as Unix seconds.
 * A tap passes the row position to the click listener. Two helpers format the duration and date,
 * and the bottom listener must be set before the last row is bound.
 */
package com.shop.welcome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.shop.welcome.CallBack.OnBottomReachedListener;
import com.shop.welcome.CallBack.RecycleViewItemClickListener;
import com.shop.welcome.Networks.Model.FreeGameListDataListModel;
import com.shop.welcome.R;
import com.shop.welcome.store.AppSessionManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class FreeGameListAdapter extends RecyclerView.Adapter<FreeGameListAdapter.MyViewHolder> {
    /**
     * Held by reference; when the caller appends the next page to this list, the adapter must be
     * notified for new rows to appear.
     */
    private List<FreeGameListDataListModel> dataModel;
    private Context context;
    AppSessionManager appSessionManager;
    private OnBottomReachedListener onBottomReachedListener;
    RecycleViewItemClickListener clickListener;

    /**
     * onBindViewHolder calls this listener without a null check, so it must be set before the last
     * row can be bound.
     */
    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){
        this.onBottomReachedListener = onBottomReachedListener;
    }


    public FreeGameListAdapter(List<FreeGameListDataListModel> dataModel, Context context, RecycleViewItemClickListener clickListener) {
        this.dataModel = dataModel;
        this.context = context;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_free_game_option,parent,false);
        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder,final int position) {
        // Fires when the last index is bound. For example, with 20 items, binding position 19
        // calls onBottomReached(19). It fires again whenever that row is rebound, for example
        // after scrolling away and back.
        if(position == dataModel.size()-1){
            onBottomReachedListener.onBottomReached(position);
        }
        FreeGameListDataListModel mModel = dataModel.get(position);
        holder.textViewSL.setText(mModel.getSerial());
        // A new session manager is created on every bind; the image URL is the stored "baseURL"
        // value followed by the model's image path.
        appSessionManager = new AppSessionManager(context);
        String userImageUrl = appSessionManager.getUserDetails().get("baseURL") + mModel.getImage();
        // The app logo serves as both the loading placeholder and the error image, and fitCenter
        // scales the image to fit inside the ImageView.
        Glide.with(context).load(userImageUrl)
                .apply(new RequestOptions()
                        .error(R.drawable.bridge_app_main_logo)
                        .placeholder(R.drawable.bridge_app_main_logo)
                        .fitCenter()
                )
                .into(holder.imageViewGameImage);
        holder.textViewGameName.setText(mModel.getTitle());
        holder.textViewGameType.setText("Type: " + mModel.getType());
        // The time is parsed as a whole number of seconds; a non-numeric string throws
        // NumberFormatException here, which nothing in this method catches.
        holder.textViewGameTime.setText("Time: " + getSecToFullFormet(Long.parseLong(mModel.getTime())));
        // lastTime is expected as Unix seconds in a string; getDateCurrentTimeZone converts it to
        // milliseconds.
        holder.textViewGameValidity.setText("Validity: " + getDateCurrentTimeZone(mModel.getLastTime()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bind-time position is captured, so the listener receives the index this row
                // had when it was last bound.
                clickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataModel.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_rowFreeGameSL)
        TextView textViewSL;

        @BindView(R.id.img_rowFreeGameImage)
        ImageView imageViewGameImage;

        @BindView(R.id.txt_rowFreeGameName)
        TextView textViewGameName;

        @BindView(R.id.txt_rowFreeGameType)
        TextView textViewGameType;

        @BindView(R.id.txt_rowFreeGameTime)
        TextView textViewGameTime;

        @BindView(R.id.txt_rowFreeGameValidity)
        TextView  textViewGameValidity;

        public MyViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Parsing happens outside the try, so a non-numeric string throws to the caller; any failure
     * inside the try returns an empty string. Seconds become milliseconds, the default zone's
     * offset at that instant is added, and the result is formatted as UTC. For example, timestamp
     * 0 in a UTC+6 zone becomes 21600000 ms and formats as "01 Jan, 1970 06:00:00 AM". HH is
     * 24-hour, so 18:00 shows as "18:00:00 PM".
     */
    public String getDateCurrentTimeZone(String timestp) {
        long timestamp = Long.parseLong(timestp);

        try{
            Calendar calendar = Calendar.getInstance();
            TimeZone tz = TimeZone.getDefault();
            calendar.setTimeInMillis(timestamp * 1000L);
            calendar.add(Calendar.MILLISECOND, tz.getOffset(calendar.getTimeInMillis()));
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, yyyy HH:mm:ss a");
            // The offset is already added above, so formatting in UTC counts it only once.
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date currenTimeZone = (Date) calendar.getTime();
            return sdf.format(currenTimeZone);
        }catch (Exception e) {
        }
        return "";
    }

    /**
     * Splits seconds into hours, minutes and seconds. For example, 3725 gives 1 hour, a remainder
     * of 125, then 2 minutes and 5 seconds, formatted as "1H : 2Min : 5Sec". Hours are not capped,
     * so 90000 gives "25H : 0Min : 0Sec".
     */
    private String getSecToFullFormet(long timeSec)
    {
        // The cast binds to timeSec before the division, so a value beyond int range is narrowed
        // to int first and then divided.
        int hours = (int) timeSec / 3600;
        int temp =(int) timeSec - hours * 3600;
        int mins = temp / 60;
        temp = temp - mins * 60;
        int secs = temp;
        return hours + "H : " + mins + "Min : " + secs + "Sec";
    }
}
