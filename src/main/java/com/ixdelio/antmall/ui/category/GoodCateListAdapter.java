/*
 * Shows GoodsTwoCateEntity categories, each as an item_good_cate view with the category picture
 * and name. onCreateViewHolder inflates the view, and the holder binds its fields through
 * ButterKnife. onBindViewHolder then fills those fields from the item at that position in the
 * BaseRecyclerAdapter list.
 */
package com.ixdelio.antmall.ui.category;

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
import com.hy.libs.image.ImageLoader;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.entity.GoodsTwoCateEntity;

public class GoodCateListAdapter extends BaseRecyclerAdapter<GoodsTwoCateEntity> {
    public GoodCateListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Only non-null holders are cast and filled, and each one comes from onCreateViewHolder as
        // a GoodsCateViewHoder.
        if (holder != null) {
            GoodsCateViewHoder cateViewHoder = (GoodsCateViewHoder) holder;
            ImageLoader.loadImage(context, getItem(position).getImg_url(), cateViewHoder.ivGoodsPic,R.drawable.bg_default_pic);
            cateViewHoder.tvGoodsName.setText(getItem(position).getName());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_good_cate,parent,false);
        return new GoodsCateViewHoder(view);
    }


    /**
     * Holds the two views of one item, bound by ButterKnife in the constructor.
     */
    static class GoodsCateViewHoder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_goods_pic)
        ImageView ivGoodsPic;
        @Bind(R.id.tv_goods_name)
        TextView tvGoodsName;

        public GoodsCateViewHoder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
