/*
 * Lists the sign-in gifts in a RecyclerView. Each row shows the gift image and name, and sets the
 * claim button's label, background and enabled state from the gift's status. A tap on the button
 * posts a GetGiftEvent carrying that gift, which SignActivity picks up to claim it; a tap
 * elsewhere on the row opens the gift's detail page in HomeWebActivity.
 */
package com.ixdelio.antmall.ui.mine.sign;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.widget.BaseRecyclerAdapter;
import com.hy.libs.image.ImageLoader;
import com.hy.libs.utils.ActivityUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.event.GetGiftEvent;
import com.ixdelio.antmall.data.entity.mine.SignEntity;
import com.ixdelio.antmall.ui.home.HomeWebActivity;

import org.greenrobot.eventbus.EventBus;

public class SignGiftAdapter extends BaseRecyclerAdapter<SignEntity.GiftListBean> {
 
    public SignGiftAdapter(Context context) {
        super(context);
    }
 
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast assumes every holder comes from onCreateViewHolder below.
        if (holder != null){
            SignGiftViewHolder viewHolder = (SignGiftViewHolder) holder;
            ImageLoader.loadImage(context, getItem(position).getImg_url(), viewHolder.ivGiftPic, R.drawable.bg_default_pic);
            viewHolder.tvGiftTitle.setText(getItem(position).getAct_name());
            // Status 0 is the only claimable state: enabled with the pink background. 1 keeps the
            // label disabled, 2 shows it as claimed, and any other value, such as 3, shows the
            // gift as gone.
            if (getItem(position).getStatus() == 0){
                viewHolder.tvGiftGet.setEnabled(true);
                viewHolder.tvGiftGet.setText("领取");
                viewHolder.tvGiftGet.setBackgroundResource(R.drawable.bg_pink_radius_btn);
            }else if(getItem(position).getStatus() == 1){
                viewHolder.tvGiftGet.setEnabled(false);
                viewHolder.tvGiftGet.setText("领取");
                viewHolder.tvGiftGet.setBackgroundResource(R.drawable.bg_radius_btn);
            }else if(getItem(position).getStatus() == 2){
                viewHolder.tvGiftGet.setEnabled(false);
                viewHolder.tvGiftGet.setText("已领取");
                viewHolder.tvGiftGet.setBackgroundResource(R.drawable.bg_radius_btn);
            }else {
                viewHolder.tvGiftGet.setEnabled(false);
                viewHolder.tvGiftGet.setText("已领完");
                viewHolder.tvGiftGet.setBackgroundResource(R.drawable.bg_radius_btn);
            }
            // A disabled view does not deliver taps to this listener, so only rows with status 0
            // post an event.
            viewHolder.tvGiftGet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GetGiftEvent event = new GetGiftEvent();
                    // The bound position is captured, so the gift sent is whichever item sits at
                    // that index when the tap happens.
                    event.setGift(getItem(position));
                    EventBus.getDefault().post(event);
                }
            });
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // The row detail page is addressed by the gift's said value and titled with
                    // its name.
                    bundle.putString("url", String.format("http://api.mall.example/gift/sign/act-detail?said=%s", getItem(position).getSaid()));
                    bundle.putString("title", getItem(position).getAct_name());
                    ActivityUtils.startActivity(context, HomeWebActivity.class, bundle);
                }
            });
        }
    }
 
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so layout params are read.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sign_gift, parent, false);
        return new SignGiftViewHolder(view);
    }
 
    class SignGiftViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_gift_pic)
        ImageView ivGiftPic;
        @Bind(R.id.tv_gift_title)
        TextView tvGiftTitle;
        @Bind(R.id.tv_gift_get)
        TextView tvGiftGet;

        public SignGiftViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor runs once per holder; recycled holders keep their fields,
            // and onBindViewHolder only updates content.
            ButterKnife.bind(this, itemView);
        }
    }
 
}
