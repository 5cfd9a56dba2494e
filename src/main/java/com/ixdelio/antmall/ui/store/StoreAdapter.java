/*
 * Feeds a RecyclerView from one list of BaseEntity items that mixes two kinds of row: a
 * ListStoreCategoryEntity becomes a paged grid of store categories, and any other item is cast to
 * RecommendStore and shown as a store card. getItemViewType picks the kind from the item's class,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills it.
 * Category rows split their list into pages of eight, each shown by a StoreCategoryFragment inside
 * a ViewPager with a dot indicator. Store cards open StoreDetailActivity with the store in the
 * bundle.
 */
package com.ixdelio.antmall.ui.store;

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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.widget.BaseRecyclerAdapter;
import com.hy.libs.image.ImageLoader;
import com.hy.libs.app.AppManager;
import com.hy.libs.utils.ActivityUtils;
import com.hy.libs.utils.ResourceUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.entity.BaseEntity;
import com.ixdelio.antmall.data.entity.store.ListStoreCategoryEntity;
import com.ixdelio.antmall.data.entity.store.RecommendStore;
import com.ixdelio.antmall.data.entity.store.StoreCategoryEntity;
import com.ixdelio.antmall.widget.IndicatorView;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类商家
 */

public class StoreAdapter extends BaseRecyclerAdapter<BaseEntity> {

    //分类列表
    private static int categoryViewType = 0;
    //推荐数据
    private static int storeViewType = 1;

    public StoreAdapter(Context context) {
        super(context);
    }

    /**
     * Any item that is not a ListStoreCategoryEntity gets storeViewType and is later cast to
     * RecommendStore, so the list may hold only those two kinds.
     */
    @Override
    public int getItemViewType(int position) {
        if (getItem(position) instanceof ListStoreCategoryEntity) {
            return categoryViewType;
        }
        return storeViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The branch follows the holder type, which matches the item because onCreateViewHolder
        // built the holder from getItemViewType's result.
        if (holder instanceof ContentModuleViewHolder) {
            ListStoreCategoryEntity homeProductCategory = (ListStoreCategoryEntity) getItem(position);
            List<StoreCategoryEntity> categories = homeProductCategory.getStoreCategoryEntities();
            // A null or empty category list leaves the holder untouched, so it keeps whatever
            // pager adapter and indicator state an earlier bind gave it.
            if (categories != null && !categories.isEmpty()) {
                final ContentModuleViewHolder contentHolder = (ContentModuleViewHolder) holder;
                // Rounds up so a partial last page still gets a page: 17 categories give 17 / 8 =
                // 2.125, which becomes 3 pages.
                int pageCount = (int) Math.ceil((categories.size() + 0.0f) / 8);
                List<Fragment> fragments = new ArrayList<>();
                for (int i = 0; i < pageCount; i++) {
                    ArrayList<StoreCategoryEntity> categoryEntities = new ArrayList<>();
                    // Copies indices from i * 8 up to the smaller of (i + 1) * 8 and the list
                    // size; with 17 categories, page 2 takes only index 16.
                    for (int j = i * 8; j < (((i + 1) * 8) > categories.size() ? categories.size() : (i + 1) * 8); j++) {
                        categoryEntities.add(categories.get(j));
                    }
                    // Type 0 makes each page use StoreMenuAdapter rather than the offline menu
                    // adapter.
                    fragments.add(StoreCategoryFragment.newInstance(categoryEntities, 0));
                }
                // The fragments live in the support FragmentManager of AppManager's current
                // activity, which must be an RxAppCompatActivity for the cast; every bind builds
                // fresh fragments and a new pager adapter.
                contentHolder.viewpager.setAdapter(new CategoryPagerAdapter(((RxAppCompatActivity) AppManager.getInstance().currentActivity()).getSupportFragmentManager(), fragments));
                // The indicator is shown only for more than one page; with a single page it is
                // hidden.
                if (pageCount > 1) {
                    contentHolder.idvPoint.setVisibility(View.VISIBLE);
                    contentHolder.idvPoint.setIndicatorCount(pageCount);
                    contentHolder.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Keeps the highlighted dot in step with the selected page index.
                            contentHolder.idvPoint.setCurIndicatorIndex(position);
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                } else {
                    contentHolder.idvPoint.setVisibility(View.GONE);
                }

            }
        } else {
            // The cast holds only while every non-category item is a RecommendStore.
            final RecommendStore store = (RecommendStore) getItem(position);
            StoreListViewHolder storeHolder = (StoreListViewHolder) holder;
            //如果是第一条
            if (position == 0) {
                //顶部可见
                storeHolder.rlTop.setVisibility(View.VISIBLE);
            } else {
                // Set in both branches because holders are reused: a holder first bound at
                // position 0 would otherwise keep its header visible at a later position.
                storeHolder.rlTop.setVisibility(View.GONE);
            }
            // store is final, so both click listeners capture the item bound now and pass it as
            // the serializable store_entity extra to StoreDetailActivity.
            storeHolder.btIntoStore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("store_entity", store);
                    ActivityUtils.startActivity(context, StoreDetailActivity.class, bundle);
                }
            });
            ImageLoader.loadImage(context, store.getLogo_url(), storeHolder.ivStorePic, R.drawable.bg_default_pic);
            storeHolder.tvName.setText(store.getName());
            // Fills the item count into the format_goods_count string resource.
            storeHolder.tvAmount.setText(String.format(ResourceUtils.getString(context, R.string.format_goods_count), store.getItemcount()));
            // Only the first image URL is shown; with no URLs the load is skipped and a reused
            // holder keeps the image of the store it showed before.
            if (store.getImg_urls() != null && !store.getImg_urls().isEmpty()) {
                ImageLoader.loadImage(context, store.getImg_urls().get(0), storeHolder.ivStoreImg, R.drawable.bg_default_pic);
            }
            // Tapping anywhere on the row does the same as the enter button.
            storeHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("store_entity", store);
                    ActivityUtils.startActivity(context, StoreDetailActivity.class, bundle);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any view type other than categoryViewType inflates the store card layout.
        if (viewType == categoryViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_category, parent, false);
            holder = new ContentModuleViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_recommend, parent, false);
            holder = new StoreListViewHolder(view);
        }
        return holder;
    }

    /**
     * Holds the pager and indicator of a category row; ButterKnife.bind fills both fields from
     * itemView at construction.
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
     * Holds the views of one store card; the constructor fills them from itemView through
     * ButterKnife.bind.
     */
    static class StoreListViewHolder extends RecyclerView.ViewHolder {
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

        public StoreListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Serves a fixed list of fragments created beforehand to the pager, one page per fragment.
     */
    class CategoryPagerAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments;

        public CategoryPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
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

        /**
         * Ids come from each fragment object's identity hash, so a new fragment list from a later
         * bind gets new ids and FragmentPagerAdapter adds the new fragments instead of finding
         * earlier ones under position-based ids.
         */
        @Override
        public long getItemId(int position) {
            return System.identityHashCode(fragments.get(position));
        }
    }

}
