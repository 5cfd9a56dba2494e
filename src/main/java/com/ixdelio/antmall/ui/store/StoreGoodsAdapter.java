/*
 * Shows a store's goods in a RecyclerView. onCreateViewHolder inflates one row layout per holder,
 * and onBindViewHolder fills it from the GoodEntity at that position. The price text and the
 * discount display are chosen by item_type. The holder gets its views through ButterKnife in its
 * constructor. Each bind sets a click listener that opens GoodsDetailActivity with the item's id
 * and type.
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
import com.hy.libs.utils.ResourceUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.utils.PriceFormatter;
import com.ixdelio.antmall.data.entity.GoodEntity;

/**
 * 描述：商铺商品列表适配器
 */

public class StoreGoodsAdapter extends BaseRecyclerAdapter<GoodEntity> {

    public StoreGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params but
        // leaves adding the view to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_store_goods_list, parent, false);
        return new StoreGoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            StoreGoodsViewHolder goodsHolder = (StoreGoodsViewHolder) holder;
            final GoodEntity good = getItem(position);
            goodsHolder.tvGoodsName.setText(good.getTitle());
            // Type 1 shows the bei price format with no discount; any other type shows the coin
            // price and its discount.
            if (good.getItem_type() == 1) {
                goodsHolder.tvGoodsMuch.setText(String.format(ResourceUtils.getString(context, R.string.format_goods_much_bei), good.getAntbeiprice_new()));
                goodsHolder.tvDiscountTip.setVisibility(View.GONE);
                // Holders are reused, so both branches set the discount text and the tip
                // visibility. Otherwise a type-1 row could keep the discount of the item it showed
                // before.
                goodsHolder.tvDiscount.setText("");
            } else {
                goodsHolder.tvGoodsMuch.setText(String.format(ResourceUtils.getString(context, R.string.format_goods_much_coin), good.getAntbiprice_new()));
                goodsHolder.tvDiscountTip.setVisibility(View.VISIBLE);
                goodsHolder.tvDiscount.setText(PriceFormatter.format(good.getDiscount()));
            }

            ImageLoader.loadImage(context, good.getImg_url(), goodsHolder.ivGoodsPic, R.drawable.bg_default_pic);
            // A new listener on each bind replaces the old one and captures this position's good,
            // so a recycled row opens the item it now shows.
            goodsHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 打开商品详情界面
                    Bundle bundle = new Bundle();
                    // The id is sent as a String and the type as an int.
                    bundle.putString("id", good.getItem_id() + "");
                    bundle.putInt("type", good.getItem_type());
                    ActivityUtils.startActivity(context, GoodsDetailActivity.class, bundle);
                }
            });
        }
    }

    class StoreGoodsViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_goods_pic)
        ImageView ivGoodsPic;
        @Bind(R.id.tv_goods_name)
        TextView tvGoodsName;
        @Bind(R.id.tv_goods_much)
        TextView tvGoodsMuch;
        @Bind(R.id.tv_discount)
        TextView tvDiscount;
        @Bind(R.id.tv_discount_tip)
        TextView tvDiscountTip;

        public StoreGoodsViewHolder(View itemView) {
            super(itemView);
            // Fills the five annotated fields from itemView, so they are ready before any
            // onBindViewHolder call.
            ButterKnife.bind(this, itemView);
        }
    }
}
