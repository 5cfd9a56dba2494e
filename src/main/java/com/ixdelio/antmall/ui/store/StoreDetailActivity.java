/*
 * Shows one store. initViews reads the RecommendStore passed in the launching intent and fills the
 * header with its logo, name and item count. It then builds a three-tab pager of a home fragment
 * and two goods fragments for that store's id. A StoreFollowPresenter is asked for the follow
 * state, which comes back through the two onFollowStatus callbacks into the store's collected_flag
 * and the cdCollect checkbox. Ticking or unticking the box sends a follow or unfollow only when
 * that flag differs from the box. The toolbar views close the screen, open the cart, or open a
 * search within this store.
 */
package com.ixdelio.antmall.ui.store;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.hy.libs.image.ImageLoader;
import com.hy.libs.utils.ActivityUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.store.StoreDetailView;
import com.ixdelio.antmall.data.entity.StatusEntity;
import com.ixdelio.antmall.data.entity.store.RecommendStore;
import com.ixdelio.antmall.presenter.store.StoreFollowPresenter;
import com.ixdelio.antmall.ui.MApplication;
import com.ixdelio.antmall.ui.base.BaseActivity;
import com.ixdelio.antmall.ui.base.TabPagerAdapter;
import com.ixdelio.antmall.ui.category.ShoppingCartActivity;
import com.ixdelio.antmall.ui.home.HomeSearchActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 描述：商铺详情界面
 */

public class StoreDetailActivity extends BaseActivity implements StoreDetailView.StoreFollowView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tl_store)
    SlidingTabLayout tlStore;
    @Bind(R.id.vp_store)
    ViewPager vpStore;
    @Bind(R.id.collapse_toolbar)
    CollapsingToolbarLayout collapseToolbar;
    @Bind(R.id.iv_store_pic)
    ImageView ivStorePic;
    @Bind(R.id.tv_store_name)
    TextView tvStoreName;
    @Bind(R.id.tv_goods_amount)
    TextView tvGoodsAmount;
    @Bind(R.id.cd_collect)
    CheckBox cdCollect;

    /**
     * Stays null until initViews runs. Its collected_flag, 1 when followed and 0 when not, is what
     * onCheckChanged compares against to avoid sending a repeat request.
     */
    private RecommendStore store;

    private StoreFollowPresenter storePresenter;

    /**
     * The order matches the fragments list built in initViews, so tab i shows fragment i.
     */
    private String[] tabTitleArray = {"店铺首页", "全部商品", "新品上架"};
    private List<String> tabTitles;

    private TabPagerAdapter pagerAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_detail);
    }

    @Override
    protected void initViews() {

        // Expects the intent to carry a RecommendStore under store_entity; every line that follows
        // dereferences it.
        store = (RecommendStore) getIntent().getSerializableExtra("store_entity");

        // 设置店铺图片与标题
        ImageLoader.loadImage(this, store.getLogo_url(), ivStorePic, R.drawable.bg_default_pic);
        tvStoreName.setText(store.getName());
        tvGoodsAmount.setText(String.format(getString(R.string.format_goods_count), store.getItemcount()));

        // Arrays.asList returns a fixed-size list view over tabTitleArray, not a copy.
        tabTitles = Arrays.asList(tabTitleArray);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(StoreHomeFragment.newInstance(store.getId()));
        // The second arguments 0 and 1 pair these two fragments with the second and third titles.
        fragments.add(StoreGoodsFragment.newInstance(store.getId(), 0));
        fragments.add(StoreGoodsFragment.newInstance(store.getId(), 1));

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        vpStore.setAdapter(pagerAdapter);
        tlStore.setViewPager(vpStore);

        // The presenter goes into both the inherited presenter field and storePresenter, which
        // keeps the concrete type needed for the follow and unfollow calls.
        presenter = storePresenter = new StoreFollowPresenter(this);
        storePresenter.loadFollowStatus(store.getId() + "");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @OnCheckedChanged(R.id.cd_collect)
    public void onCheckChanged(CompoundButton buttonView, boolean isChecked) {

        // Follow changes are sent only when a user is logged in and a store has been read.
        if (MApplication.getInstance().checkUserIslogin() && store != null) {
            // Example: with flag 0, ticking the box calls follow. With flag 1 the tick only
            // mirrors the state already set by onFollowStatus, and nothing is sent.
            if (isChecked) {
                if (store.getCollected_flag() == 0) {
                    storePresenter.follow(store.getId() + "");
                }
            } else {
                if (store.getCollected_flag() == 1) {
                    storePresenter.unfollow(store.getId() + "");
                }
            }
        } else if (isChecked) {
            // A guest's tick is undone; checkUserIslogin has opened the login screen.
            buttonView.setChecked(false);
        }
    }

    @OnClick({R.id.ll_back, R.id.et_search, R.id.ic_shop_card})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ic_shop_card:
                // 打开购物车界面
                ActivityUtils.startActivity(StoreDetailActivity.this, ShoppingCartActivity.class);
                break;
            case R.id.et_search:
                Bundle bundle = new Bundle();
                // The store's int id goes under store_id, together with the fixed value 4 under
                // search_goods.
                bundle.putInt("store_id", store.getId());
                bundle.putInt("search_goods", 4);
                ActivityUtils.startActivity(StoreDetailActivity.this, HomeSearchActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onFollowStatus(boolean isCollected) {
        // Maps true and false to flag 1 and 0.
        cdCollect.setChecked(isCollected);
        store.setCollected_flag(isCollected ? 1 : 0);
    }

    @Override
    public void onFollowStatus(StatusEntity status) {
        // The flag is written before setChecked, so the check-change listener that setChecked
        // fires sees the new flag. For status 1, the flag becomes 1 and the box turns on.
        // onCheckChanged then finds the flag is not 0 and sends no follow.
        store.setCollected_flag(status.getStatus());
        cdCollect.setChecked(status.getStatus() == 1);
    }

}
