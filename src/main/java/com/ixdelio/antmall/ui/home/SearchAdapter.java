/*
 * Shows mixed search results in one list, where each item is a goods entry, a recommended store or
 * an offline store. `getItemViewType` maps the item's class to a number. `onCreateViewHolder`
 * inflates a matching row layout and holder for that number. `onBindViewHolder` then picks its
 * branch from the holder's class, fills the views and sets click listeners that open a detail
 * screen with the item in a `Bundle`. The three codes must stay the same in both methods, or a
 * holder will be paired with the wrong item and the cast will fail.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.widget.BaseRecyclerAdapter;
import com.hy.libs.image.ImageLoader;
import com.hy.libs.utils.ActivityUtils;
import com.hy.libs.utils.ResourceUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.utils.PriceFormatter;
import com.ixdelio.antmall.data.entity.BaseEntity;
import com.ixdelio.antmall.data.entity.GoodEntity;
import com.ixdelio.antmall.data.entity.store.OfflineStoreEntity;
import com.ixdelio.antmall.data.entity.store.RecommendStore;
import com.ixdelio.antmall.ui.home.offline.OfflineStoreDetailActivity;
import com.ixdelio.antmall.ui.store.GoodsDetailActivity;
import com.ixdelio.antmall.ui.store.StoreDetailActivity;

public class SearchAdapter extends BaseRecyclerAdapter<BaseEntity> {
    public SearchAdapter(Context context) {
        super(context);
    }

    /**
     * Type codes: a `RecommendStore` gives 1 and a `GoodEntity` gives 3. Any other item gives 2,
     * so an `OfflineStoreEntity` lands in the default branch, as does any other subclass of
     * `BaseEntity`.
     */
    @Override
    public int getItemViewType(int position) {
        if (getItem(position) instanceof RecommendStore) {
            return 1;
        } else if (getItem(position) instanceof GoodEntity) {
            return 3;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branch is chosen by holder class rather than by item class. The casts of
        // `getItem(position)` below are only valid because the type codes keep the two in step.
        if (holder instanceof OthersBuyGoodViewHolder) {
            //商品
            final OthersBuyGoodViewHolder vh_goods = (OthersBuyGoodViewHolder) holder;
            final GoodEntity goodEntity = (GoodEntity) getItem(position);
            ImageLoader.loadImage(context, goodEntity.getImg_url(), vh_goods.ivGoodsPic, R.drawable.bg_default_pic);
            // An item type of 1 is priced in 蚁贝, with an optional 蚁币 part. For example, if the
            // formatter renders the two prices as "12" and "3", the text is "12蚁贝+3蚁币". If the
            // second price is 0, the text is just "12蚁贝".
            if (goodEntity.getItem_type() == 1) {
                vh_goods.tvGoodsPrice.setText("" + PriceFormatter.format(goodEntity.getAntbeiprice_new()) + (goodEntity.getAntbei_bi_price() > 0 ? "蚁贝+" + PriceFormatter.format(goodEntity.getAntbei_bi_price()) + "蚁币" : "蚁贝"));
                // The coin and discount views are cleared and hidden here because recycled holders
                // may still hold text from a coin-priced item.
                vh_goods.tvGoodsMuch.setText("");
                vh_goods.tvDiscountTip.setVisibility(View.GONE);
                vh_goods.tvDiscount.setText("");
            } else {
                // For any other item type, the price line is emptied and the coin amount plus the
                // discount are shown instead. This is the reverse of the branch above.
                vh_goods.tvGoodsPrice.setText("");
                vh_goods.tvGoodsMuch.setText(String.format(ResourceUtils.getString(context, R.string.format_goods_much_coin), ((GoodEntity) goodEntity).getAntbiprice_new()));
                vh_goods.tvDiscountTip.setVisibility(View.VISIBLE);
                vh_goods.tvDiscount.setText(PriceFormatter.format(goodEntity.getDiscount()));
            }
            vh_goods.tvGoodsRemark.setText(goodEntity.getTitle());
            // The listener captures this position's entity, so a recycled holder gets a new
            // listener on each bind. The id is passed as a string and the type as an int.
            vh_goods.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", "" + goodEntity.getItem_id());
                    bundle.putInt("type", (goodEntity).getItem_type());
                    ActivityUtils.startActivity(context, GoodsDetailActivity.class, bundle);
                }
            });
        } else if (holder instanceof StoreListViewHolder) {
            //推荐店铺列表
            final RecommendStore store = (RecommendStore) getItem(position);
            StoreListViewHolder vh_shop = ((StoreListViewHolder) holder);
            // The top bar is always hidden in search results.
            vh_shop.rlTop.setVisibility(View.GONE);
            // Both the enter button and the whole row open the same store detail screen with the
            // serialized store.
            vh_shop.btIntoStore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("store_entity", store);
                    ActivityUtils.startActivity(context, StoreDetailActivity.class, bundle);
                }
            });
            ImageLoader.loadImage(context, store.getLogo_url(), vh_shop.ivStorePic, R.drawable.bg_default_pic);
            vh_shop.tvName.setText(store.getName());
            vh_shop.tvAmount.setText(String.format(ResourceUtils.getString(context, R.string.format_goods_count), store.getItem_count()));
            // A null or empty image list hides the preview. Otherwise only the first URL is shown.
            if (store.getImg_urls() == null || store.getImg_urls().isEmpty()) {
                vh_shop.ivStoreImg.setVisibility(View.GONE);
            } else {
                vh_shop.ivStoreImg.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(context, store.getImg_urls().get(0), vh_shop.ivStoreImg, R.drawable.bg_default_pic);
            }
            vh_shop.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // Copies `item_count` into the other count field on the same object before it
                    // is serialized into the `Bundle`.
                    store.setItemcount(store.getItem_count());
                    bundle.putSerializable("store_entity", store);
                    ActivityUtils.startActivity(context, StoreDetailActivity.class, bundle);
                }
            });
        } else {
            //线下店铺列表
            NearStoreViewHolder vh_shop = ((NearStoreViewHolder) holder);
                    final OfflineStoreEntity offlineStore = (OfflineStoreEntity) getItem(position);
                    // As with recommended stores, the top bar is hidden for offline stores.
                    vh_shop.rlTop.setVisibility(View.GONE);
                    vh_shop.tvName.setText(offlineStore.getName());
                    ImageLoader.loadImage(context, offlineStore.getLogo_url(), vh_shop.ivPic, R.drawable.bg_default_pic);
                    vh_shop.tvAddress.setText(offlineStore.getAddress());
                    vh_shop.tvPhone.setText(offlineStore.getShop_tel());
                    vh_shop.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("offline_store_entity", offlineStore);
                            ActivityUtils.startActivity(context, OfflineStoreDetailActivity.class, bundle);
                        }
                    });
                }
    }

    /**
     * Inflates with `attachToRoot` false because `RecyclerView` attaches rows itself. Passing the
     * parent still lets the row's layout params resolve against the list.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        RecyclerView.ViewHolder viewHolder;
        if (viewType == 1) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_store_recommend, parent, false);
            viewHolder = new StoreListViewHolder(v);
        } else if (viewType == 3) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_category_goods, parent, false);
            viewHolder = new OthersBuyGoodViewHolder(v);
        } else {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_offline_store_near, parent, false);
            viewHolder = new NearStoreViewHolder(v);
        }
        return viewHolder;
    }

    /**
     * 商品条目
     */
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


        /**
         * `ButterKnife.bind` fills the annotated fields through the matching view binder, so the
         * views are ready by the time the holder is returned.
         */
        public OthersBuyGoodViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 商店列表
     */
    class StoreListViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rl_top)
        RelativeLayout rlTop;
        @Bind(R.id.iv_store_pic)
        ImageView ivStorePic;
        @Bind(R.id.iv_store_img)
        ImageView ivStoreImg;
        @Bind(R.id.bt_store_into)
        Button btIntoStore;
        @Bind(R.id.tv_store_name)
        TextView tvName;
        @Bind(R.id.tv_store_amount)
        TextView tvAmount;
        @Bind(R.id.rv_store_img)
        RecyclerView rvStoreImg;

        /**
         * Binds the seven annotated fields, including the inner list, from the inflated row.
         */
        public StoreListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * 附近商家列表
     */
    class NearStoreViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rl_top)
        RelativeLayout rlTop;
        @Bind(R.id.iv_store_pic)
        ImageView ivPic;
        @Bind(R.id.tv_store_name)
        TextView tvName;
        @Bind(R.id.tv_store_phone)
        TextView tvPhone;
        @Bind(R.id.tv_store_address)
        TextView tvAddress;
        @Bind(R.id.tv_store_distance)
        TextView tvDistance;

        /**
         * Binds the six annotated fields. `tvDistance` is bound, but the adapter does not set it.
         */
        public NearStoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
