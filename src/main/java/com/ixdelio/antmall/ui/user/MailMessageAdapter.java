/*
 * Lists mail messages, one row per MessageEntity in the adapter's items, with no placeholder rows.
 * onCreateViewHolder inflates a single row layout. onBindViewHolder shows the title, the creation
 * time and a state icon that is visible only for status 0, then forwards taps to the registered
 * item click listener.
 */
package com.ixdelio.antmall.ui.user;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.widget.BaseRecyclerAdapter;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.entity.MessageEntity;

public class MailMessageAdapter extends BaseRecyclerAdapter<MessageEntity> {

    public MailMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder == null) return;
        final MailMessageViewHoder viewHolder=(MailMessageViewHoder) holder;
        MessageEntity entity = items.get(position);
        // A null entry returns early, leaving whatever the recycled holder showed before,
        // including its old click listener.
        if (entity == null) return;
        if (entity.getStatus() == 0) {
            viewHolder.ivMailState.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivMailState.setVisibility(View.INVISIBLE);
        }
        viewHolder.tvMailTitle.setText(entity.getTitle());
        viewHolder.tvMailDate.setText(entity.getCreate_time());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the icon on tap changes only the view. The entity's status stays as it
                // was, so a rebind shows the icon again until the data reloads.
                viewHolder.ivMailState.setVisibility(View.INVISIBLE);
                // This has no null check, so a listener must be registered before rows are tapped,
                // as MailMessageActivity does in initViews.
                itemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mail_message, parent, false);
        return new MailMessageViewHoder(view);
    }

    class MailMessageViewHoder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_mail_state)
        ImageView ivMailState;
        @Bind(R.id.tv_mail_title)
        TextView tvMailTitle;
        @Bind(R.id.tv_mail_date)
        TextView tvMailDate;

        public MailMessageViewHoder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
