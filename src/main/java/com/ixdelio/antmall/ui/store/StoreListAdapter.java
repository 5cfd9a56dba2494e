/*
 * Binds recommended stores into list rows showing a logo, name, goods count, a horizontal strip of
 * images and a button that opens StoreDetailActivity. Every bind creates a new horizontal
 * LinearLayoutManager and StoreListImgAdapter for the row's inner list. Because of that, a
 * recycled row starts with an empty strip.
 */
package com.ixdelio.antmall.ui.store;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.hy.libs.utils.ActivityUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.entity.store.RecommendStore;

/**
 * description:  店铺列表适配器
 */
public class StoreListAdapter extends BaseRecyclerAdapter<RecommendStore> {
    public StoreListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_store_list, parent, false);
        final StoreListViewHolder viewHolder = new StoreListViewHolder(view);
        view.setFocusable(false);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder == null) return;
        final RecommendStore data = getItem(position);
        final StoreListViewHolder vh = (StoreListViewHolder) holder;
        // A new listener is set on each bind. It uses the position captured at bind time and looks
        // the item up again when clicked, then passes it as a Serializable under "store_entity".
        vh.btIntoStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("store_entity", getItem(position));
                ActivityUtils.startActivity(context, StoreDetailActivity.class, bundle);
            }
        });

        //店铺头像
        ImageLoader.loadImage(context, data.getLogo_url(), vh.ivStorePic, R.drawable.bg_default_pic);
        vh.tvName.setText(data.getName());//店铺名称
        // The count is converted with String.valueOf because passing an int straight to setText
        // would be read as a string resource id.
        vh.tvAmount.setText(String.valueOf(data.getItemcount()));//商品数量

        //设置图片栏数据
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        vh.rvStoreImg.setLayoutManager(layoutManager);
        StoreListImgAdapter storeImgAdapter = new StoreListImgAdapter(context);
        vh.rvStoreImg.setAdapter(storeImgAdapter);
        // With null img_urls the new inner adapter stays empty, so the strip shows nothing rather
        // than another store's images.
        if (data.getImg_urls() != null) storeImgAdapter.setItems(data.getImg_urls());
    }


    /**
     * 店铺列表ViewHolder
     */
    static class StoreListViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_store_pic)
        ImageView ivStorePic;
        @Bind(R.id.bt_store_into)
        Button btIntoStore;
        @Bind(R.id.tv_store_name)
        TextView tvName;
        @Bind(R.id.tv_store_amount)
        TextView tvAmount;
        @Bind(R.id.rv_store_img)
        RecyclerView rvStoreImg;

        /**
         * ButterKnife.bind fills the five annotated fields from itemView by their ids.
         */
        public StoreListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
