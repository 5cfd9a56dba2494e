/*
 * Renders a list of MemberGiftEntity rows, each with an image, a name and a claim button.
 * onBindViewHolder enables the button only while the entity's status is zero or below. It then
 * gives the button a listener that disables it and passes the row position to the item listener
 * set by the owning screen. That screen's presenter callback raises the status and redraws the
 * row, which keeps the button disabled.
 */
package com.ixdelio.antmall.ui.mine.member;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.widget.BaseRecyclerAdapter;
import com.hy.libs.image.ImageLoader;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.entity.mine.MemberGiftEntity;

public class MemberTaskAdapter extends BaseRecyclerAdapter<MemberGiftEntity> {
    public MemberTaskAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_member_gift, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder != null) {
            MyHolder holder1 = (MyHolder) holder;
            final MemberGiftEntity entity = getItem(position);
            ImageLoader.loadImage(context, entity.getImg_url(), holder1.ivPhoto, R.drawable.bg_default_pic);
            holder1.tvGift.setText(entity.getAct_name());
            // Rows are recycled, so both branches set the enabled state explicitly. A listener
            // left over from an earlier binding stays on a disabled button but cannot fire.
            if (entity.getStatus()>0){
                holder1.btGift.setEnabled(false);
            }else {
                holder1.btGift.setEnabled(true);
                holder1.btGift.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Disabling the button before notifying blocks a second tap while the
                        // claim is pending.
                        v.setEnabled(false);
                        if (itemClickListener != null) itemClickListener.onItemClick(v,position);

                    }
                });
            }
            // The button text always comes from status_msg, for example the claimed text that
            // showMemberGift sets.
            holder1.btGift.setText(entity.getStatus_msg());
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_photo)
        ImageView ivPhoto;
        @Bind(R.id.tv_gift)
        TextView tvGift;
        @Bind(R.id.bt_gift)
        Button btGift;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
