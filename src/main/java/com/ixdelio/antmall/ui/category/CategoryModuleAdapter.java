/*
 * Fills the two-column category grid with GoodEntity items, one item_category_goods view per item.
 * Each bind loads the picture and chooses between two price layouts by item type. It also sets a
 * click listener that opens GoodsDetailActivity with the item's id, the item itself and its type.
 * Items come from the BaseRecyclerAdapter list, which the activity fills with setItems and
 * addItems.
 */
package com.ixdelio.antmall.ui.category;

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
import com.ixdelio.antmall.ui.store.GoodsDetailActivity;

public class CategoryModuleAdapter extends BaseRecyclerAdapter<GoodEntity> {

    public CategoryModuleAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // Only non-null holders are cast and filled, and each one made by onCreateViewHolder is an
        // OthersBuyGoodViewHolder.
        if (holder != null) {
            OthersBuyGoodViewHolder holders = (OthersBuyGoodViewHolder) holder;
            ImageLoader.loadImage(context, getItem(position).getImg_url(), holders.ivGoodsPic, R.drawable.bg_default_pic);
            // Type 1 items show a combined two-part price in tvGoodsPrice and blank the coin and
            // discount views. Any other type shows the coin price through the
            // format_goods_much_coin string and the discount with its tip.
            if(getItem(position).getItem_type()==1){
                holders.tvGoodsPrice.setText(PriceFormatter.format(getItem(position).getAntbeiprice_new())+"蚁贝+"+PriceFormatter.format(getItem(position).getAntbei_bi_price())+"蚁币");
                // Views are recycled, so each branch resets the views the other branch fills.
                holders.tvGoodsMuch.setText("");
                holders.tvDiscountTip.setVisibility(View.GONE);
                holders.tvDiscount.setText("");
            }else{
                holders.tvGoodsPrice.setText("");
                holders.tvGoodsMuch.setText(String.format(ResourceUtils.getString(context,R.string.format_goods_much_coin),getItem(position).getAntbiprice_new()));
                holders.tvDiscountTip.setVisibility(View.VISIBLE);
                holders.tvDiscount.setText(PriceFormatter.format(getItem(position).getDiscount()));
            }

            holders.tvGoodsRemark.setText(getItem(position).getTitle());

            holders.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // The id is passed as a string, built by appending an empty string to the item
                    // id.
                    bundle.putString("id", getItem(position).getItem_id() + "");
                    bundle.putSerializable("info", getItem(position));
                    bundle.putInt("type", getItem(position).getItem_type());
                    ActivityUtils.startActivity(context, GoodsDetailActivity.class, bundle);
                }
            });

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false gives the item the parent's layout
        // params but leaves the attaching to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_goods,parent,false);
        return new OthersBuyGoodViewHolder(view);
    }


    static class OthersBuyGoodViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_goods_pic)
        ImageView ivGoodsPic;
        @Bind(R.id.tv_goods_remark)
        TextView tvGoodsRemark;
        @Bind(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @Bind(R.id.tv_goods_much)
        TextView tvGoodsMuch;
        @Bind(R.id.tv_discount)
        TextView tvDiscount;
        @Bind(R.id.tv_discount_tip)
        TextView tvDiscountTip;
        public OthersBuyGoodViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
