/*
 * Recycler adapter for store categories: each row shows the category name and picture, and a tap
 * opens StoreCategoryListActivity with the tapped StoreCategoryEntity in a Bundle. Rows are
 * inflated from item_store_menu, and their views are bound when the holder is constructed.
 */
package com.ixdelio.antmall.ui.store;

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
import com.ixdelio.antmall.data.entity.store.StoreCategoryEntity;

public class StoreMenuAdapter extends BaseRecyclerAdapter<StoreCategoryEntity> {

    public StoreMenuAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null holder is ignored; any other holder is cast to StoreMenuViewHolder, the only type
        // onCreateViewHolder produces.
        if (holder == null) return;
        StoreMenuViewHolder storeMenuViewHolder = (StoreMenuViewHolder) holder;
        // The entity is final so the click listener created below can capture the item at this
        // exact position. Each rebind replaces the row's old listener with a fresh one.
        final StoreCategoryEntity entity = getItem(position);
        storeMenuViewHolder.tvStoreTitle.setText(entity.getName());
        ImageLoader.loadImage(context, entity.getImg_url(), storeMenuViewHolder.ivStorePic, R.drawable.bg_default_pic);
        storeMenuViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The receiving activity must read the entity under this same key.
                bundle.putSerializable("category_entity", entity);
                ActivityUtils.startActivity(context, StoreCategoryListActivity.class,bundle);
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_store_menu, parent, false);
        StoreMenuViewHolder storeMenuViewHolder = new StoreMenuViewHolder(view);
        view.setFocusable(false);
        return storeMenuViewHolder;
    }

    static class StoreMenuViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_store_pic)
        ImageView ivStorePic;
        @Bind(R.id.tv_store_title)
        TextView tvStoreTitle;

        public StoreMenuViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
