/*
 * Shows the group purchase screen: a titled tab strip over a pager with three pages. Two pages are
 * GroupPurchaseModuleFragment lists created with arguments 0 and 1, and the third is a
 * MineGroupOrderFragment. initViews builds the pages and links the strip to the pager, and the
 * back area closes the activity.
 */
package com.ixdelio.antmall.ui.home;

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

public class GroupPurchaseActivity extends BaseActivity {

    @Bind(R.id.tl_group)
    SlidingTabLayout tlGroup;
    @Bind(R.id.vp_group)
    ViewPager vpGroup;
    @Bind(R.id.v_title_line)
    View vTitleLine;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    private TabPagerAdapter pagerAdapter;
    private List<String> titles;

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initViews() {
        tvTitle.setText(getString(R.string.ant_group_purchase));
        vTitleLine.setVisibility(View.GONE);
        // Tab titles come from a string array resource and go to TabPagerAdapter in the same order
        // as the three fragments below.
        titles = Arrays.asList(MApplication.getAppContext().getResources().getStringArray(R.array.group_purchase_titles));
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(GroupPurchaseModuleFragment.newInstance(0));
        fragmentList.add(GroupPurchaseModuleFragment.newInstance(1));
        fragmentList.add(new MineGroupOrderFragment());
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        vpGroup.setAdapter(pagerAdapter);
        // Called after the pager has its adapter, so the tab strip can read the pages it mirrors.
        tlGroup.setViewPager(vpGroup);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        // Only the back area is bound to this method, so any id other than ll_back is ignored.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_purchase);
    }
}
