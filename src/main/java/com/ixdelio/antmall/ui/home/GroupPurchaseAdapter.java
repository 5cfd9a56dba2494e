/*
 * Adapts AntGroupsEntity items to rows of the group purchase list. onCreateViewHolder inflates the
 * row layout into a GroupPurchaseHolder, which binds its views through ButterKnife.
 * onBindViewHolder fills those views from the entity at that position and sets the join button's
 * label, background and click handler from the entity's status.
 */
package com.ixdelio.antmall.ui.home;

import android.content.Context;
import android.os.Bundle;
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
import com.hy.libs.utils.ResourceUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.utils.PriceFormatter;
import com.ixdelio.antmall.data.entity.AntGroupsEntity;

public class GroupPurchaseAdapter extends BaseRecyclerAdapter<AntGroupsEntity> {

    /**
     * Protected, so only this package and subclasses can create the adapter.
     */
    protected GroupPurchaseAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_group_purchase, parent, false);
        return new GroupPurchaseHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base class's own binding runs first, before the row is filled.
        super.onBindViewHolder(holder, position);
        if (holder != null) {
            GroupPurchaseHolder groupPurchaseHolder = (GroupPurchaseHolder) holder;
            // Final so the click listener below reads the entity of this binding.
            final AntGroupsEntity entity = getItem(position);
            ImageLoader.loadImage(context, entity.getImg_url(), groupPurchaseHolder.ivIcon, R.drawable.bg_default_pic);
            groupPurchaseHolder.tvName.setText(entity.getTitle());
            String coin = ResourceUtils.getString(context, R.string.format_goods_much_coin);
            // Groupon type 1 selects the bei format and any other type the coin format; both
            // receive the price text from PriceFormatter.
            String format = entity.getGroupon_type() == 1 ? ResourceUtils.getString(context, R.string.format_goods_much_bei) : coin;
            groupPurchaseHolder.tvPrice.setText(String.format(format, PriceFormatter.format(entity.getGroupon_price_new())));
            groupPurchaseHolder.tvGoal.setText(String.format(ResourceUtils.getString(context, R.string.format_group_people), entity.getLimit_num()));
            // Two lines: the current participant count, then the deadline from getLimit_et after a
            // line break.
            groupPurchaseHolder.tvJoinPeople.setText(String.format(ResourceUtils.getString(context, R.string.format_group_purchase_people), entity.getNow_num()) + "\n截止：" + entity.getLimit_et());
            groupPurchaseHolder.btJoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The id is passed as a string, built by concatenation with an empty string.
                    bundle.putString("group_id", entity.getId() + "");
                    // Status 1 tells the detail screen the user has already joined; the same check
                    // picks the button style below.
                    bundle.putBoolean("group_join", entity.getStatus() == 1);
                    ActivityUtils.startActivity(context, GroupPurchaseDetailActivity.class, bundle);
                }
            });
            // Set on every bind because rows are reused, so a row switching to another entity
            // cannot keep the previous label or background.
            if (entity.getStatus() == 1) {
                groupPurchaseHolder.btJoin.setText("已参团");
                groupPurchaseHolder.btJoin.setBackgroundResource(R.drawable.bg_gray_radius_btn);
            } else {
                groupPurchaseHolder.btJoin.setText("去参团");
                groupPurchaseHolder.btJoin.setBackgroundResource(R.drawable.bg_orange_radius_btn);
            }
        }
    }

    static class GroupPurchaseHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_goal)
        TextView tvGoal;
        @Bind(R.id.tv_join_people)
        TextView tvJoinPeople;
        @Bind(R.id.bt_join)
        Button btJoin;

        public GroupPurchaseHolder(View itemView) {
            super(itemView);
            // Binds the annotated fields against this row view once, when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
