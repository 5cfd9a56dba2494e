/*
 * Adapts offline store entities to rows of a recycler list. onCreateViewHolder inflates one row
 * layout per holder, and onBindViewHolder fills it from the item at that position: name, formatted
 * distance, logo, address and phone. It also attaches a click that opens the store detail screen
 * with the entity. Only position 0 shows the top header block.
 */
package com.ixdelio.antmall.ui.home.offline;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.widget.BaseRecyclerAdapter;
import com.hy.libs.image.ImageLoader;
import com.hy.libs.utils.ActivityUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.utils.PriceFormatter;
import com.ixdelio.antmall.data.entity.store.OfflineStoreEntity;

public class OfflineStoreCateAdapter extends BaseRecyclerAdapter<OfflineStoreEntity> {


    public OfflineStoreCateAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        NearStoreViewHolder viewHolder = (NearStoreViewHolder) holder;
        // The entity is final because the click listener below captures it to pass it on to the
        // detail screen.
        final OfflineStoreEntity store = getItem(position);
        // Only the first row shows the top header; every other row hides it, so recycled
        // views do not keep it.
        if (position == 0) {
            viewHolder.rlTop.setVisibility(View.VISIBLE);
        } else {
            viewHolder.rlTop.setVisibility(View.GONE);
        }
        viewHolder.tvName.setText(store.getName()); //名称
        // The distance is passed in metres and turned into text by formatDistance.
        viewHolder.tvDistance.setText(formatDistance(store.getDistance())); //距离
        // The default drawable is given as the placeholder image for the logo.
        ImageLoader.loadImage(context, store.getLogo_url(), viewHolder.ivPic, R.drawable.bg_default_pic); //图片
        viewHolder.tvAddress.setText(store.getAddress()); //地址
        viewHolder.tvPhone.setText(store.getShop_tel()); //电话
        // The listener is replaced on every bind, so a recycled row always opens the store it
        // currently shows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The key "offline_store_entity" is the one the detail screen reads in initViews.
                bundle.putSerializable("offline_store_entity", store);
                ActivityUtils.startActivity(context, OfflineStoreDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent without attaching, so the RecyclerView adds it
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offline_store_near, parent, false);
        return new NearStoreViewHolder(view);
    }

    /**
     * 格式化距离
     *
     * @param distance 距离(单位：米)
     * @return 已经格式化距离 例：300m
     */
    private String formatDistance(int distance) {
        String temp;
        // Distances of 2000 m and above are shown in kilometres: 2500 becomes PriceFormatter's
        // text for 2.5 followed by "公里", while 1999 stays "1999m".
        if (distance > 1999) {
            temp = PriceFormatter.format((float) distance / 1000) + "公里";
        } else {
            temp = distance + "m";
        }
        return temp;
    }

    /**
     * Inner, non-static holder; its fields are filled by ButterKnife from the row view.
     */
    class NearStoreViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rl_top)
        RelativeLayout rlTop;
        @Bind(R.id.iv_store_pic)
        ImageView ivPic;
        @Bind(R.id.tv_store_name)
        TextView tvName;
        @Bind(R.id.tv_store_phone)
        TextView tvPhone;
        @Bind(R.id.tv_store_address)
        TextView tvAddress;
        @Bind(R.id.tv_store_distance)
        TextView tvDistance;


        public NearStoreViewHolder(View itemView) {
            super(itemView);
            // Binding happens once per holder, when it is created, not on each bind of a new item.
            ButterKnife.bind(this, itemView);
        }
    }
}
