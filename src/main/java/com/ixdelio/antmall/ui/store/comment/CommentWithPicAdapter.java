/*
 * Lists comments that carry pictures: each row shows the author's avatar, nickname, date and text,
 * plus a three-column grid of the comment's image URLs. The grid is an inner RecyclerView driven
 * by a GoodsCommentPicAdapter. onBindViewHolder creates a new one for every row it binds, so
 * pictures do not carry over between comments.
 */
package com.ixdelio.antmall.ui.store.comment;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.widget.BaseRecyclerAdapter;
import com.hy.libs.image.ImageLoader;
import com.hy.libs.utils.DateUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.entity.GoodsCommentEntity;

/**
 * 有图评论的adapter
 */
public class CommentWithPicAdapter extends BaseRecyclerAdapter<GoodsCommentEntity> {

    public CommentWithPicAdapter(Context context) {
        super(context);
    }

    /**
     * Parses the stored time string with DateUtils and rewrites it as year-month-day, dropping the
     * time of day.
     */
    private String formatTime(String time){
        return DateUtils.format(DateUtils.toDate(time), "yyyy-MM-dd");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder == null) return;
        CommentWithPicViewHoder hoder = (CommentWithPicViewHoder) holder;
        // bg_default_circle_pic is given to the loader as the avatar's placeholder.
        ImageLoader.loadImage(context,getItem(position).getHead_url(),hoder.ivAvator,R.drawable.bg_default_circle_pic);
        // Empty fields are cleared, so a recycled row does not keep text from its previous item.
        if (!TextUtils.isEmpty(getItem(position).getCreate_time())){
            hoder.tvCommentTime.setText(formatTime(getItem(position).getCreate_time()));
        } else {
            hoder.tvCommentTime.setText("");
        }
        if (!TextUtils.isEmpty(getItem(position).getContent())){
            hoder.tvContent.setText(getItem(position).getContent());
        } else {
            hoder.tvContent.setText("");
        }
        if (!TextUtils.isEmpty(getItem((position)).getNickname())){
            hoder.tvNickname.setText(getItem(position).getNickname());
        } else {
            hoder.tvNickname.setText("");
        }
        // A new layout manager and a new inner adapter are set on every bind, replacing whatever a
        // recycled row held before.
        hoder.rlvCommentPic.setLayoutManager(new GridLayoutManager(context,3));
        GoodsCommentPicAdapter adapter = new GoodsCommentPicAdapter(context);
        hoder.rlvCommentPic.setAdapter(adapter);
        // With no images the fresh adapter stays empty, so the grid shows nothing rather than the
        // previous comment's pictures.
        if (getItem(position).getImgs() != null && !getItem(position).getImgs().isEmpty()){
            adapter.setItems(getItem(position).getImgs());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context and attachToRoot false, so the RecyclerView adds the
        // row itself and the row keeps its layout params from the parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_with_pic_comment, parent, false);
        return new CommentWithPicViewHoder(view);
    }

    /**
     * 有图评论item的图片展示
     */
    class GoodsCommentPicAdapter extends BaseRecyclerAdapter<String>{

        public GoodsCommentPicAdapter(Context context) {
            super(context);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder == null) return;
            GoodsCommentPicViewHolder viewHolder = (GoodsCommentPicViewHolder) holder;
            ImageLoader.loadImage(context,getItem(position),viewHolder.ivPic,R.drawable.bg_default_pic);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upload_pic, parent, false);
            return new GoodsCommentPicViewHolder(view);
        }

        class GoodsCommentPicViewHolder extends RecyclerView.ViewHolder{
            @Bind(R.id.iv_pic)
            ImageView ivPic;

            public GoodsCommentPicViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
            }
        }
    }

    /**
     * Holder for one comment row. ButterKnife fills its five views on construction, before
     * onBindViewHolder uses them.
     */
    class CommentWithPicViewHoder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_avator)
        ImageView ivAvator;
        @Bind(R.id.tv_nickname)
        TextView tvNickname;
        @Bind(R.id.tv_comment_time)
        TextView tvCommentTime;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.rlv_comment_pic)
        RecyclerView rlvCommentPic;

        public CommentWithPicViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
