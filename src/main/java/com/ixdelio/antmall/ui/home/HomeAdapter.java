/*
 * Home page list adapter that picks one of four row layouts from each item's class: a looping
 * image banner, an offline-store entry, a goods row with nothing bound, or a floor holding a
 * nested two-column image grid. The banner's current page is saved into bannerPosition when its
 * holder is recycled and restored on the next bind. Floor rows flatten their floor info groups
 * into one list for a fresh HomeFloorAdapter on every bind.
 */
package com.ixdelio.antmall.ui.home;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.widget.BaseRecyclerAdapter;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.hy.libs.utils.ActivityUtils;
import com.hy.libs.utils.ResourceUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.entity.BannerEntity;
import com.ixdelio.antmall.data.entity.BaseEntity;
import com.ixdelio.antmall.data.entity.FloorDataEntity;
import com.ixdelio.antmall.data.entity.FloorEntity;
import com.ixdelio.antmall.data.entity.FloorInfoEntity;
import com.ixdelio.antmall.data.entity.ListNewGoodsEntity;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.data.entity.home.HomeModuleEntity;
import com.ixdelio.antmall.ui.home.offline.OfflineStoreActivity;
import com.ixdelio.antmall.widget.BannerImageHolder;
import com.ixdelio.antmall.widget.CustomDividerDecoration;
import com.ixdelio.antmall.widget.MRecyleView;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends BaseRecyclerAdapter<BaseEntity> {
    /**
     * View type ids. The final else in onCreateViewHolder treats any id other than 0, 1 and 2 as a
     * floor.
     */
    private static int TYPE_BANNER = 0;
    private static int TYPE_ANT = 1;
    private static int TYPE_GOODS = 2;
    private static int TYPE_FLOOR = 3;
    /**
     * Auto-turn period in milliseconds: 5 * 1000 = 5000, so the banner moves every five seconds.
     */
    private long bannerInterval = 5 * 1000;
    /**
     * Banner page saved by onViewRecycled and applied on the next banner bind; it starts at 0.
     */
    private int bannerPosition;

    public HomeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Checks PageEntity, then ListNewGoodsEntity, then FloorEntity; any other BaseEntity gets
        // the ant row.
        return (getItem(position) instanceof PageEntity) ? TYPE_BANNER : (getItem(position) instanceof ListNewGoodsEntity) ? TYPE_GOODS :
                (getItem(position) instanceof FloorEntity) ? TYPE_FLOOR : TYPE_ANT;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof HomeBannerViewHolder) {
            final PageEntity page = (PageEntity) getItem(position);
            final HomeBannerViewHolder homeBannerViewHolder = (HomeBannerViewHolder) holder;
            // Turning is stopped while the pages and start page are replaced, then restarted with
            // bannerInterval.
            homeBannerViewHolder.cbHome.stopTurning();
            homeBannerViewHolder.cbHome.setPages(new CBViewHolderCreator<BannerImageHolder>() {
                @Override
                public BannerImageHolder createHolder() {
                    return new BannerImageHolder();
                }
            }, page.getList())
                    .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focus})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            homeBannerViewHolder.cbHome.setCanLoop(true);
            homeBannerViewHolder.cbHome.setcurrentitem(bannerPosition);
            homeBannerViewHolder.cbHome.startTurning(bannerInterval);

            homeBannerViewHolder.cbHome.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The click position indexes the page's list, whose entries are cast to
                    // BannerEntity. Their name, param and type form the HomeModuleEntity passed to
                    // openModuleTarget.
                    BannerEntity bannerInfo = (BannerEntity) page.getList().get(position);
                    new HomeModuleClickListener(context, new HomeModuleEntity(bannerInfo.getName(), bannerInfo.getParam(), bannerInfo.getType())).openModuleTarget();
                }
            });
        } else if (holder instanceof HomeAntViewHolder) {
            HomeAntViewHolder homeAntViewHolder = (HomeAntViewHolder) holder;
            // A new listener is set on every bind; this row shows no data from its item.
            homeAntViewHolder.ivOffLineStore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityUtils.startActivity(context, OfflineStoreActivity.class);
                }
            });
        } else if (holder instanceof GoodsViewHolder) {
            GoodsViewHolder goodsViewHolder = (GoodsViewHolder) holder;
        } else {
            HomeFloorViewHolder floorViewHolder = (HomeFloorViewHolder) holder;

            FloorEntity floorEntity = (FloorEntity) getItem(position);
            floorViewHolder.tvFloorTitle.setText(floorEntity.getTitle());
            // The grid manager is set before the nested adapter. HomeFloorAdapter installs its
            // span lookup in onAttachedToRecyclerView only when it finds a GridLayoutManager
            // there.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
            floorViewHolder.mrFloor.setLayoutManager(gridLayoutManager);

            HomeFloorAdapter homeFloorAdapter = new HomeFloorAdapter(context);
            floorViewHolder.mrFloor.setAdapter(homeFloorAdapter);
            // The tag marks a recycled holder that already has the divider, so rebinding does not
            // add a second decoration.
            if (floorViewHolder.mrFloor.getTag() == null) {
                floorViewHolder.mrFloor.setTag("decoration");
                CustomDividerDecoration customDividerDecoration = new CustomDividerDecoration(context, ResourceUtils.getDrawable(context, R.drawable.divider_item_floor));
                floorViewHolder.mrFloor.addItemDecoration(customDividerDecoration);
            }

            List<FloorDataEntity> list = new ArrayList<>();
            // Each info group's type is copied onto every data entry it holds, and the entries are
            // joined in order. Example: a type 2 group with two entries and a type 1 group with
            // one entry give three entries typed 2, 2, 1. A null floor_info leaves the nested
            // adapter empty.
            List<FloorInfoEntity> floor_info = floorEntity.getFloor_info();
            if (floor_info != null) {
                for (int i = 0; i < floor_info.size(); i++) {
                    FloorInfoEntity entity = floor_info.get(i);
                    int type = entity.getType();
                    for (int j = 0; j < entity.getFloor_data().size(); j++) {
                        FloorDataEntity dataEntity = entity.getFloor_data().get(j);
                        dataEntity.setType(type);
                        list.add(dataEntity);
                    }
                }
                homeFloorAdapter.setItems(list);
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == TYPE_BANNER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_banner, parent, false);
            viewHolder = new HomeBannerViewHolder(v);
        } else if (viewType == TYPE_ANT) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_ant, parent, false);
            viewHolder = new HomeAntViewHolder(v);

        } else if (viewType == TYPE_GOODS) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_goods, parent, false);
            viewHolder = new GoodsViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_floor, parent, false);
            viewHolder = new HomeFloorViewHolder(v);
        }
        return viewHolder;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof HomeBannerViewHolder) {
            HomeBannerViewHolder homeBannerViewHolder = (HomeBannerViewHolder) holder;
            // Remembers the banner's page and halts its timer while the holder is off screen.
            bannerPosition = homeBannerViewHolder.cbHome.getCurrentItem();
            homeBannerViewHolder.cbHome.stopTurning();
        }
    }

    static class HomeBannerViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.cb_home)
        ConvenientBanner cbHome;

        public HomeBannerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class HomeAntViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_offline_store)
        ImageView ivOffLineStore;

        public HomeAntViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class GoodsViewHolder extends RecyclerView.ViewHolder {


        public GoodsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    static class HomeFloorViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_floor_title)
        TextView tvFloorTitle;
        @Bind(R.id.mr_floor)
        MRecyleView mrFloor;

        public HomeFloorViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }
}
