/*
 * Drives one list that mixes two kinds of row: a category row, recognised by being a
 * ListStoreCategoryEntity, and a store row for every other item. getItemViewType picks the type
 * from the item, and onCreateViewHolder inflates the matching layout. onBindViewHolder either
 * splits the categories into pages of fragments in a ViewPager with a dot indicator, or fills a
 * store row that opens the store's detail screen on tap. Store rows cast every non-category item
 * to OfflineStoreEntity.
 */
package com.ixdelio.antmall.ui.home.offline;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.widget.BaseRecyclerAdapter;
import com.hy.libs.app.AppManager;
import com.hy.libs.image.ImageLoader;
import com.hy.libs.utils.ActivityUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.utils.PriceFormatter;
import com.ixdelio.antmall.data.entity.BaseEntity;
import com.ixdelio.antmall.data.entity.store.ListStoreCategoryEntity;
import com.ixdelio.antmall.data.entity.store.OfflineStoreEntity;
import com.ixdelio.antmall.data.entity.store.StoreCategoryEntity;
import com.ixdelio.antmall.ui.store.StoreCategoryFragment;
import com.ixdelio.antmall.widget.IndicatorView;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class OfflineStoreAdapter extends BaseRecyclerAdapter<BaseEntity> {

    /**
     * Type ids that getItemViewType and onCreateViewHolder must agree on.
     */
    private static int VIEW_TYPE_CATEGORY = 0;

    private static int VIEW_TYPE_NEAR_STORE = VIEW_TYPE_CATEGORY + 1;

    public OfflineStoreAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is not the category list is treated as a store.
        Object entity = getItem(position);
        if (entity instanceof ListStoreCategoryEntity) {
            return VIEW_TYPE_CATEGORY;
        } else {
            return VIEW_TYPE_NEAR_STORE;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof ContentModuleViewHolder) {
            // The cast holds because this holder type is created only for ListStoreCategoryEntity
            // items.
            ListStoreCategoryEntity listEntity = (ListStoreCategoryEntity) getItem(position);
            List<StoreCategoryEntity> entities = listEntity.getStoreCategoryEntities();
            // With no categories, the pager and indicator are left as they were.
            if (entities == null || entities.isEmpty())
                return;
            final ContentModuleViewHolder contentHolder = (ContentModuleViewHolder) holder;
            // eight categories per page
            int count = (int) Math.ceil(entities.size() / 8f);
            List<Fragment> fragments = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ArrayList<StoreCategoryEntity> fraEntities = new ArrayList<>();
                // The bounds check trims the last page: for page 2 of 17, j runs from 16 to 23 and
                // only index 16 is taken.
                for (int j = i * 8; j < (i + 1) * 8; j++) {
                    if (j < entities.size()) {
                        fraEntities.add(entities.get(j));
                    }
                }
                StoreCategoryFragment cateFragment = StoreCategoryFragment.newInstance(
                        fraEntities, 1);
                fragments.add(cateFragment);
            }
            // Fragments are hosted by the fragment manager of whatever activity AppManager reports
            // as current, and the cast throws unless that activity is an RxAppCompatActivity.
            contentHolder.viewpager.setAdapter(new ContentPagerAdapter(
                    ((RxAppCompatActivity) AppManager.getInstance().currentActivity()).getSupportFragmentManager(), fragments));
            // The indicator appears only for two or more pages, and then follows the selected
            // page.
            if (count > 1) {
                contentHolder.idvPoint.setVisibility(View.VISIBLE);
                contentHolder.idvPoint.setIndicatorCount(count);
                contentHolder.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        contentHolder.idvPoint.setCurIndicatorIndex(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            } else {
                contentHolder.idvPoint.setVisibility(View.GONE);
            }

        } else {

            final NearStoreViewHolder nearHolder = (NearStoreViewHolder) holder;
            // Every non-category item is cast to a store here.
            final OfflineStoreEntity entity = (OfflineStoreEntity) getItem(position);

            // Only the first store shows the top header: position 1 after the category row, 0 in
            // the search results, which have no category row.
            if (position == (getItem(0) instanceof ListStoreCategoryEntity ? 1 : 0)) {
                nearHolder.rlTop.setVisibility(View.VISIBLE);
            } else {
                nearHolder.rlTop.setVisibility(View.GONE);
            }

            nearHolder.tvName.setText(entity.getName());
            nearHolder.tvDistance.setText(formatDistance(entity.getDistance()));
            ImageLoader.loadImage(context, entity.getLogo_url(), nearHolder.ivPic, R.drawable.bg_default_pic);
            nearHolder.tvAddress.setText(entity.getAddress());
            nearHolder.tvPhone.setText(entity.getShop_tel());
            nearHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The whole store entity travels to the detail screen as a Serializable extra.
                    bundle.putSerializable("offline_store_entity", entity);
                    ActivityUtils.startActivity(context, OfflineStoreDetailActivity.class, bundle);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Category rows use item_store_category; every other type uses the store row layout.
        if (viewType == VIEW_TYPE_CATEGORY) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.
                    item_store_category, parent, false);
            holder = new ContentModuleViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.
                    item_offline_store_near, parent, false);
            holder = new NearStoreViewHolder(view);
        }
        return holder;
    }

    /**
     * Distances are taken as metres: up to 999 they show as, for example, 850m, and from 1000 up
     * they are divided by 1000 and formatted by PriceFormatter with a km suffix, so 1500 becomes
     * PriceFormatter.format(1.5f) followed by km.
     */
    private String formatDistance(int distance) {
        return distance > 999 ? PriceFormatter.format((float) distance / 1000) + "km" : distance + "m";
    }

    /**
     * Holder for the category row; its constructor fills the fields through the generated view
     * binder.
     */
    class ContentModuleViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.vp_category)
        ViewPager viewpager;
        @Bind(R.id.idv_point)
        IndicatorView idvPoint;

        public ContentModuleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for a store row; onBindViewHolder shows or hides rlTop by position.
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

        public NearStoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Serves the fixed list of category page fragments built in onBindViewHolder; the page count
     * and order come straight from that list.
     */
    class ContentPagerAdapter extends FragmentPagerAdapter {

        List<Fragment> fragments;

        public ContentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

}
