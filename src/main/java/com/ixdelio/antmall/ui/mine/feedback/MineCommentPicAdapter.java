/*
 * Extends the base adapter's item list with an optional trailing add cell, whose presence is
 * worked out again each time the list is replaced.
 */
package com.ixdelio.antmall.ui.mine.feedback;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.widget.BaseRecyclerAdapter;
import com.hy.libs.image.ImageLoader;
import com.ixdelio.antmall.R;

import java.util.List;

/**
 * 选择图片的网格：每张已选的本地图片一格；未达到上限时末尾多一个“添加”格（canAddMore）。
 * 点击任一格都通过 OnItemClickListener 回报位置，图片格的位置与所选图片列表一致。
 */
public class MineCommentPicAdapter extends BaseRecyclerAdapter<String> {

    /**
     * Same value as FeedbackActivity's picker cap, so picking the maximum removes the add cell.
     */
    private static final int MAX_PICS = 3;

    // 末尾是否有“添加”格
    public boolean canAddMore = true;

    public MineCommentPicAdapter(Context context) {
        super(context);
    }

    @Override
    public void setItems(List<String> items) {
        // e.g. 2 pictures keep the add cell and 3 remove it.
        canAddMore = items.size() < MAX_PICS;
        super.setItems(items);
    }

    @Override
    public int getItemCount() {
        // items is the base class's list; the extra cell sits at index items.size().
        return items.size() + (canAddMore ? 1 : 0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base binding runs first, then the cell's content is set.
        super.onBindViewHolder(holder, position);
        PicViewHolder vh = (PicViewHolder) holder;
        if (position < items.size()) {
            vh.tvAdd.setVisibility(View.GONE);
            ImageLoader.loadImage(context, getItem(position), vh.ivPic, R.drawable.bg_default_pic);
        } else {
            // Clear the image so a recycled picture cell does not show an old photo under the add
            // label.
            vh.ivPic.setImageDrawable(null);
            vh.tvAdd.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_pic, parent, false));
    }

    static class PicViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        TextView tvAdd;

        PicViewHolder(View itemView) {
            super(itemView);
            ivPic = (ImageView) itemView.findViewById(R.id.iv_pic);
            tvAdd = (TextView) itemView.findViewById(R.id.tv_add);
        }
    }
}
