/*
 * Recycler adapter that shows a list of image URLs, one ImageView per row. onCreateViewHolder
 * inflates item_store_list_img into a holder whose image field is bound on construction, and
 * onBindViewHolder loads the URL at that position into it.
 */
package com.ixdelio.antmall.ui.store;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.widget.BaseRecyclerAdapter;
import com.hy.libs.image.ImageLoader;
import com.ixdelio.antmall.R;

public class StoreListImgAdapter extends BaseRecyclerAdapter<String> {

    public StoreListImgAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) return;
        super.onBindViewHolder(holder, position);
        StoreListImgViewHolder storeListImgViewHolder = (StoreListImgViewHolder) holder;
        // Each item is the image URL itself, and R.mipmap.store_1 is the placeholder handed to the
        // loader.
        ImageLoader.loadImage(context, getItem(position), storeListImgViewHolder.ivStoreImg, R.mipmap.store_1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_store_list_img, parent, false);
        return new StoreListImgViewHolder(view);
    }

    static class StoreListImgViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_store_img)
        ImageView ivStoreImg;

        public StoreListImgViewHolder(View itemView) {
            super(itemView);
            // Binding here fills ivStoreImg before onBindViewHolder reads it.
            ButterKnife.bind(this, itemView);
        }
    }
}
