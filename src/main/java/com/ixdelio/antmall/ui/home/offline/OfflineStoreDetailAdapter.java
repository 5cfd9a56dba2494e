/*
 * Renders a store detail page as one list. Position 0 holds the store detail: an image banner,
 * text fields and a two-column grid of store pictures. Every later position is a nearby store row
 * that opens another detail page when tapped. getItemViewType picks the holder type by position,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the item to the
 * entity for that type. The field bannerPosition links onViewRecycled and the next bind of the
 * header: recycling saves the banner page and stops auto-scrolling, and binding restores that
 * page.
 */
package com.ixdelio.antmall.ui.home.offline;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.widget.BaseRecyclerAdapter;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.foamtrace.photopicker.PhotoPreviewActivity;
import com.hy.libs.image.ImageLoader;
import com.hy.libs.utils.ActivityUtils;
import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.utils.CallUtils;
import com.ixdelio.antmall.utils.PriceFormatter;
import com.ixdelio.antmall.data.entity.BannerEntity;
import com.ixdelio.antmall.data.entity.BaseEntity;
import com.ixdelio.antmall.data.entity.home.HomeModuleEntity;
import com.ixdelio.antmall.data.entity.store.OfflineStoreDetailEntity;
import com.ixdelio.antmall.data.entity.store.OfflineStoreEntity;
import com.ixdelio.antmall.data.entity.store.StoreImageEntity;
import com.ixdelio.antmall.ui.home.HomeModuleClickListener;
import com.ixdelio.antmall.widget.BannerImageHolder;

import java.util.ArrayList;

/**
 * Items are typed as BaseEntity. Index 0 must be an OfflineStoreDetailEntity and every other index
 * an OfflineStoreEntity, otherwise the casts in onBindViewHolder throw ClassCastException.
 */
public class OfflineStoreDetailAdapter extends BaseRecyclerAdapter<BaseEntity> {
    public OfflineStoreDetailAdapter(Context context) {
        super(context);
    }

    /**
     * Returns type 0 for the first row and type 2 for all other rows. onCreateViewHolder treats
     * any non-zero type as a nearby store row.
     */
    @Override
    public int getItemViewType(int position) {
        return position==0?0:2;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * Treats the input as metres. Values of 1000 and above are divided by 1000 and passed through
     * PriceFormatter with a km suffix: 1500 becomes the formatted 1.5 plus km. Values of 999 and
     * below keep whole metres: 999 becomes 999m and 0 becomes 0m.
     */
    private String formatDistance(int distance) {
        if (distance > 999) {
            return PriceFormatter.format(distance / 1000.0f) + "km";
        } else {
            return distance + "m";
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            if (holder instanceof ContentViewHolder){
                final ContentViewHolder contentViewHolder= (ContentViewHolder) holder;
                final OfflineStoreDetailEntity detail= (OfflineStoreDetailEntity) getItem(position);
                // The banner is configured only when the image list is non-null and non-empty.
                // Otherwise the banner view is left untouched.
                if (detail.getImgs()!= null&& !detail.getImgs().isEmpty()){
                    // Stops any auto-scroll left from an earlier bind before the pages are
                    // replaced. startTurning below restarts it with the new pages.
                    contentViewHolder.cnbContent.stopTurning();
                    contentViewHolder.cnbContent.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
                        @Override
                        public Object createHolder() {
                            return createImageHolder();
                        }

                        public BannerImageHolder createImageHolder() {
                            return new BannerImageHolder<>().setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                    }, detail.getImgs())//设置两个点图片作为翻页指示器
                            .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focus})
                            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                    contentViewHolder.cnbContent.setCanLoop(true);
                    // Restores the page saved by onViewRecycled. On the first bind the field still
                    // holds its default of 0, so the banner starts at the first image.
                    contentViewHolder.cnbContent.setcurrentitem(bannerPosition);
                    // Auto-advances the banner every 5000 ms, that is, every five seconds.
                    contentViewHolder.cnbContent.startTurning(5000L);
                    contentViewHolder.cnbContent.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // The click position indexes the same imgs list given to setPages. The
                            // entry's name, param and type become a HomeModuleEntity, and
                            // HomeModuleClickListener opens whatever target that entry describes.
                            BannerEntity bannerEntity= detail.getImgs().get(position);
                            HomeModuleClickListener homeModuleClickListener=
                                    new HomeModuleClickListener(context,
                                            new HomeModuleEntity(bannerEntity.getName(),bannerEntity.getParam(),bannerEntity.getType()));
                            homeModuleClickListener.openModuleTarget();
                        }
                    });
                }
                contentViewHolder.tvName.setText(detail.getName());
                contentViewHolder.tvIntroduce.setText(detail.getRemark());
                contentViewHolder.tvAddress.setText("："+detail.getAddress());
                contentViewHolder.tvOpenTime.setText(detail.getOpening_hours());
                // A null or empty user proportion shows as 0. For example, a proportion of 12
                // yields the fixed prefix followed by 12%.
                contentViewHolder.tvBackRule.setText("分红最高"+(TextUtils.isEmpty(detail.getUser_proportion())?"0":detail.getUser_proportion())+"%");
                // Each bind creates a fresh grid layout manager and a fresh GoodsPicAdapter,
                // replacing whatever the grid showed from an earlier bind.
                contentViewHolder.rvGoodsImg.setLayoutManager(new GridLayoutManager(context,2));
                GoodsPicAdapter goodsPicAdapter=new GoodsPicAdapter(context);
                contentViewHolder.rvGoodsImg.setAdapter(goodsPicAdapter);
                // With no store images the new adapter stays empty, so the grid shows nothing and
                // has no click listener.
                if (detail.getStoreImgs()!=null&&!detail.getStoreImgs().isEmpty()) {
                    goodsPicAdapter.setItems(detail.getStoreImgs());
                    // URLs are collected in the same order as the adapter items, so the tapped
                    // position indexes the matching photo in this list.
                    final ArrayList<String> imgUrls = new ArrayList<>();
                    for(StoreImageEntity imageEntity:detail.getStoreImgs()){
                        imgUrls.add(imageEntity.getImg_url());
                    }
                    goodsPicAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(View itemView, int pos) {
                            // Opens the photo previewer on the full URL list, starting at the
                            // tapped picture, with deleting turned off.
                            Bundle bundle = new Bundle();
                            bundle.putStringArrayList("extra_photos", imgUrls);
                            bundle.putInt("extra_current_item", pos);
                            bundle.putBoolean("extra_is_delete",false);
                            ActivityUtils.startActivity(context, PhotoPreviewActivity.class, bundle);
                        }
                    });
                }
            }else{
                // Any holder that is not a ContentViewHolder is treated as a nearby store row,
                // matching onCreateViewHolder's else branch.
                final NearStoreViewHolder nearStoreViewHolder=(NearStoreViewHolder) holder;
                final OfflineStoreEntity store=(OfflineStoreEntity)getItem(position);
                // The row layout's top block is always hidden in this list.
                nearStoreViewHolder.rlTop.setVisibility(View.GONE);
                nearStoreViewHolder.tvName.setText(store.getName());
                nearStoreViewHolder.tvDistance.setText(formatDistance(store.getDistance()));
                ImageLoader.loadImage(context, store.getLogo_url(), nearStoreViewHolder.ivPic, R.drawable.bg_default_pic);
                nearStoreViewHolder.tvAddress.setText(store.getAddress());
                nearStoreViewHolder.tvPhone.setText(store.getShop_tel());

                // Tapping a nearby store opens a new detail activity, passing the whole store
                // entity under the offline_store_entity extra.
                nearStoreViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("offline_store_entity",store);
                        ActivityUtils.startActivity(context,OfflineStoreDetailActivity.class,bundle);
                    }
                });
            }
        }
    }
    /**
     * A single saved banner page for the whole adapter. It is written on recycle and read on the
     * next header bind.
     */
    private int bannerPosition;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType==0){
            View view = LayoutInflater.from(context).inflate(R.layout.item_offline_store_detail, parent, false);
            viewHolder = new ContentViewHolder(view);
        }else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offline_store_near, parent, false);
            viewHolder = new NearStoreViewHolder(view);
        }
        return viewHolder;
    }

    /**
     * When the header is recycled, its current banner page is saved for the next bind and
     * auto-scrolling is stopped, so the banner does not keep turning off screen.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof ContentViewHolder){
            ContentViewHolder contentViewHolder= (ContentViewHolder) holder;
            bannerPosition = contentViewHolder.cnbContent.getCurrentItem();
            contentViewHolder.cnbContent.stopTurning();
        }
    }

    /**
     * Header holder for position 0. Its fields are filled by the generated ViewBinder when
     * ButterKnife.bind runs in the constructor.
     */
    class ContentViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.cnb_content)
        ConvenientBanner cnbContent;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_introduce)
        TextView tvIntroduce;
        @Bind(R.id.tv_open_time)
        TextView tvOpenTime;
        @Bind(R.id.tv_address)
        TextView tvAddress;
        @Bind(R.id.tv_back_rule)
        TextView tvBackRule;
        @Bind(R.id.rv_goods_img)
        RecyclerView rvGoodsImg;
        public ContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.iv_call})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_call:
                    // Always reads item 0, which is valid because this holder is only created for
                    // position 0.
                    OfflineStoreDetailEntity storeDetailEntity=(OfflineStoreDetailEntity) getItem(0);
                    // An empty or null phone number shows a toast instead of starting a call.
                    if (!TextUtils.isEmpty(storeDetailEntity.getShop_tel())) {
                        CallUtils.call(context, storeDetailEntity.getShop_tel());
                    } else {
                        ToastUtils.show(context, "商家未配置电话");
                    }
                    break;
            }
        }
    }

    /**
     * Inner adapter for the store picture grid. Each item is a StoreImageEntity, shown as an image
     * and its caption text.
     */
    class GoodsPicAdapter extends BaseRecyclerAdapter<StoreImageEntity>{
        public GoodsPicAdapter(Context context) {
            super(context);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder != null){
                // The base class's bind runs before this cell's image and caption are set.
                super.onBindViewHolder(holder, position);
                GoodsPicViewHolder viewHolder=(GoodsPicViewHolder) holder;
                // Loads the picture URL into the cell, with bg_default_pic as the placeholder
                // drawable.
                ImageLoader.loadImage(context, getItem(position).getImg_url(), viewHolder.ivPic,R.drawable.bg_default_pic);
                viewHolder.tvContent.setText(getItem(position).getContent());
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_pic,parent,false);
            return new GoodsPicViewHolder(view);
        }

        class GoodsPicViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.iv_store_pic)
            ImageView ivPic;
            @Bind(R.id.tv_content)
            TextView tvContent;
            public GoodsPicViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
    /**
     * Holder for nearby store rows at every position after 0. Its six fields are bound by
     * ButterKnife in the constructor.
     */
    class NearStoreViewHolder extends RecyclerView.ViewHolder{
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
        public NearStoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
