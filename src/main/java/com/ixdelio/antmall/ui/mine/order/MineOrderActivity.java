/*
 * Tabbed order list: one MineOrderFragment per status, paired by index with titles from a string
 * array and shown through a ViewPager linked to a SlidingTabLayout. All tabs are built up front in
 * initViews; initData loads nothing.
 */
package com.ixdelio.antmall.ui.mine.order;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.ui.base.BaseActivity;
import com.ixdelio.antmall.ui.base.TabPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 个人中心--我的订单：每个标签页是一个 MineOrderFragment，按订单状态加载
 */
public class MineOrderActivity extends BaseActivity {

    // 与 R.array.my_order_titles 一一对应：全部（0）、待付款、待发货、待收货、待评价
    private static final int[] STATUSES = {0, 1, 2, 3, 4};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_order);
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.my_order);
        // Entry i of this list titles the fragment built for STATUSES[i], so both need the same
        // length and order.
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.my_order_titles));
        List<Fragment> fragments = new ArrayList<>();
        // Fragment i gets STATUSES[i]; e.g. the third tab loads status 2.
        for (int status : STATUSES) {
            fragments.add(MineOrderFragment.newInstance(status));
        }
        ViewPager vpGroup = (ViewPager) findViewById(R.id.vp_group);
        // The pages are managed by this activity's support fragment manager.
        vpGroup.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, titles));
        ((SlidingTabLayout) findViewById(R.id.tl_group)).setViewPager(vpGroup);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
