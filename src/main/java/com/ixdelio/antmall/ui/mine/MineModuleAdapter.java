/*
 * Fills the function grid inside the mine page's function row. MineAdapter creates it on each bind
 * and passes it a list of MineItemEntity. Each cell shows the item's name and image resource, and
 * a tap starts the activity class that the item returns from getClazz.
 */
package com.ixdelio.antmall.ui.mine;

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
import com.hy.libs.utils.ActivityUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.entity.MineItemEntity;

/**
 * "我的"页的模块 adapter
 */

public class MineModuleAdapter extends BaseRecyclerAdapter<MineItemEntity> {

    public MineModuleAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_content, viewGroup, false);
        RecyclerView.ViewHolder viewHolder = new MineContentViewHolder(view);
        // The cell's root view is set to not take focus.
        view.setFocusable(false);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A null holder leaves the cell unbound.
        if (holder == null)
            return;
        MineContentViewHolder contentHolder = (MineContentViewHolder) holder;
        contentHolder.tvMineTitle.setText(getItem(position).getItemName());
        contentHolder.ivMinePic.setImageResource(getItem(position).getPicId());
        // The listener captures the position at bind time and calls getItem only when tapped, so
        // it opens the class of whatever item is at that position in the list at that moment.
        contentHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(context, getItem(position).getClazz());
            }
        });
    }

    class MineContentViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_mine_pic)
        ImageView ivMinePic;
        @Bind(R.id.tv_mine_title)
        TextView tvMineTitle;

        public MineContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
