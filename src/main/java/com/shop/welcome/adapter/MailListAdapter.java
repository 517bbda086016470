/*
 * A RecyclerView adapter for a mail list that serves both the inbox and the outbox. Each row shows
 * the sender or receiver name, the title and the date, with unread titles in bold. Binding the
 * last row calls the bottom listener so the screen can load the next page. A tap goes to the inbox
 * listener when one was given, and to the outbox listener otherwise.
 */
package com.shop.welcome.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.welcome.CallBack.CallFromInboxMessageList;
import com.shop.welcome.CallBack.CallFromMessageList;
import com.shop.welcome.CallBack.OnBottomReachedListener;
import com.shop.welcome.Networks.Model.MailDataListModel;
import com.shop.welcome.R;

import java.util.List;

/**
 * Lists inbox or outbox mails; unread ones are bold. A tap goes to the inbox or the outbox callback, whichever is set.
 */
public class MailListAdapter extends RecyclerView.Adapter<MailListAdapter.MyViewHolder> {
    private List<MailDataListModel> mails;
    /**
     * Non-null on the inbox screen; its presence alone routes taps to the inbox callback.
     */
    private CallFromInboxMessageList inboxListener;
    /**
     * Used only when inboxListener is null, so that case needs this one set.
     */
    private CallFromMessageList outboxListener;
    /**
     * Must be set before the first bind, because binding the last row calls it without a null
     * check.
     */
    private OnBottomReachedListener onBottomReachedListener;

    public MailListAdapter(List<MailDataListModel> mails, CallFromInboxMessageList inboxListener, CallFromMessageList outboxListener) {
        this.mails = mails;
        this.inboxListener = inboxListener;
        this.outboxListener = outboxListener;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_mail_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Fires each time the last row is bound, for example at position 9 of a 10-row list.
        // Scrolling back and forth can therefore fire it more than once.
        if (position == mails.size() - 1) {
            onBottomReachedListener.onBottomReached(position);
        }
        final MailDataListModel mail = mails.get(position);
        holder.textViewName.setText(mail.getName());
        holder.textViewTitle.setText(mail.getTitle());
        // A status of "0" marks a mail as unread and makes its title bold. The typeface is set on
        // every bind, because a recycled holder may still carry bold from another row.
        holder.textViewTitle.setTypeface(Typeface.DEFAULT, "0".equals(mail.getStatus()) ? Typeface.BOLD : Typeface.NORMAL);
        holder.textViewDate.setText(mail.getDate());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inboxListener != null) {
                    // The inbox callback takes the fields in the order id, title, description,
                    // date, name.
                    inboxListener.onItemClickListner(mail.getId(), mail.getTitle(), mail.getDescription(), mail.getDate(), mail.getName());
                } else {
                    // The outbox callback takes a different order: id, title, name, description,
                    // date.
                    outboxListener.onItemClickListner(mail.getId(), mail.getTitle(), mail.getName(), mail.getDescription(), mail.getDate());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mails.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textViewName, textViewTitle, textViewDate;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewName = itemView.findViewById(R.id.txt_rowMail_Name);
            textViewTitle = itemView.findViewById(R.id.txt_rowMail_Title);
            textViewDate = itemView.findViewById(R.id.txt_rowMail_Date);
        }
    }
}
