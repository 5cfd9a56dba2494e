/*
 * Hosts the collection screen: a tab strip over a pager with a goods page and a store page, and
 * one edit button shared by both. The button acts on whichever page is showing and toggles that
 * page's edit mode. Its text follows that page's mode, both after a tap and when the user swipes
 * to another page.
 */
package com.ixdelio.antmall.ui.mine.collection;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.ui.MApplication;
import com.ixdelio.antmall.ui.base.BaseActivity;
import com.ixdelio.antmall.ui.base.TabPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 个人中心--收藏夹
 */

public class MineCollectionActivity extends BaseActivity {

    @Bind(R.id.tl_group)
    SlidingTabLayout tlGroup;
    @Bind(R.id.vp_group)
    ViewPager vpGroup;
    @Bind(R.id.v_title_line)
    View vTitleLine;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_setting)
    TextView tvSetting;


    private TabPagerAdapter pagerAdapter;
    private List<String> titles;

    @Override
    protected void initViews() {
        tvTitle.setText(R.string.my_collection);
        vTitleLine.setVisibility(View.GONE);
        tvSetting.setText("编辑");
        // Tab titles come from a string array and pair with the fragments by index, so the first
        // title labels the goods page and the second the store page.
        titles = Arrays.asList(MApplication.getAppContext().getResources().getStringArray(R.array.my_collection_titles));
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new CollectionGoodsFragment());
        fragments.add(new CollectionStoreFragment());
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        vpGroup.setAdapter(pagerAdapter);
        tlGroup.setViewPager(vpGroup);
        vpGroup.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each page keeps its own edit mode, so switching pages only sets the button text
                // to that page's state and toggles nothing.
                if (pagerAdapter.getItem(position) instanceof CollectionGoodsFragment) {
                    updateSettingText(((CollectionGoodsFragment) pagerAdapter.getItem(position)).isEditMode());
                } else if (pagerAdapter.getItem(position) instanceof CollectionStoreFragment) {
                    updateSettingText(((CollectionStoreFragment) pagerAdapter.getItem(position)).isEditMode());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Shows the label for leaving edit mode while editing, and the label for entering it
     * otherwise.
     */
    private void updateSettingText(boolean editMode){
        if (editMode){
            tvSetting.setText("完成");
        }else {
            tvSetting.setText("编辑");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @OnClick({R.id.ll_back, R.id.tv_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_setting:
                // The toggle returns the page's new mode, and that value sets the button text, so
                // after a tap the label matches the current page.
                if (pagerAdapter.getItem(vpGroup.getCurrentItem()) instanceof CollectionGoodsFragment) {
                    updateSettingText(((CollectionGoodsFragment) pagerAdapter.getItem(vpGroup.getCurrentItem())).toggleEditMode());
                } else if (pagerAdapter.getItem(vpGroup.getCurrentItem()) instanceof CollectionStoreFragment) {
                    updateSettingText(((CollectionStoreFragment) pagerAdapter.getItem(vpGroup.getCurrentItem())).toggleEditMode());
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_collection);
    }
}
