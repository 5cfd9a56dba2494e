/*
 * Turns a list of FloorItmEntity into rows that each show one image. onCreateViewHolder inflates
 * the row layout, and the holder binds its image view through ButterKnife. onBindViewHolder then
 * loads the item's image, with a default picture as placeholder, and sets a tap handler. A tap
 * packs the item's title, param and type into a HomeModuleEntity and lets HomeModuleClickListener
 * open the matching target. items and context come from BaseRecyclerAdapter.
 */
package com.ixdelio.antmall.ui.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.hy.libs.image.ImageLoader;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.entity.FloorItmEntity;
import com.ixdelio.antmall.data.entity.home.HomeModuleEntity;
import com.widget.BaseRecyclerAdapter;

/**
 * 功能描述:   首页多楼层商品列表适配器
 */

public class HomeMultiFloorAdapter extends BaseRecyclerAdapter<FloorItmEntity> {
    public HomeMultiFloorAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_multi_floor, parent, false);
        return new BrandManagerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderBase, int position) {
        if (holderBase == null) {
            return;
        }
        BrandManagerViewHolder holder = (BrandManagerViewHolder) holderBase;
        final FloorItmEntity item = items.get(position);
        ImageLoader.loadImage(context, item.getImg_url(), holder.ivGoodsPic, R.drawable.bg_default_pic);
        // The listener is replaced on every bind, so a recycled row always opens the item now at
        // this position, not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*跳转至相关页面*/
                new HomeModuleClickListener(context,
                        new HomeModuleEntity(item.getTitle(), item.getParam(), item.getType())).openModuleTarget();
            }
        });
    }

    class BrandManagerViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_goods_pic)
        ImageView ivGoodsPic;

        public BrandManagerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
