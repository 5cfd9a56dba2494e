/*
 * Shows the coupon screen: a sliding tab strip over a pager holding one ServiceCouponFragment per
 * coupon status, under a title bar whose back row closes the screen. onCreate sets the layout, and
 * initViews builds the pages from the coupon titles array. Back clicks reach onClick through the
 * view binder.
 */
package com.ixdelio.antmall.ui.mine.coupon;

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

public class ServiceCouponActivity extends BaseActivity {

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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_service_coupon);
    }

    @Override
    protected void initViews() {
        vTitleLine.setVisibility(View.GONE);
        // Tab i gets a fragment for status i (0 unused, 1 used, 2 expired, as the fragment reads
        // it), so the array's first three titles must follow that order. An index past 2 adds no
        // page.
        titles = Arrays.asList(MApplication.getAppContext().getResources().getStringArray(R.array.my_coupon_titles));
        List<Fragment> frags = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            if (i == 0) {
                frags.add(ServiceCouponFragment.newInstance(0));
            } else if (i == 1) {
                frags.add(ServiceCouponFragment.newInstance(1));
            } else if (i == 2) {
                frags.add(ServiceCouponFragment.newInstance(2));
            }
        }
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), frags, titles);
        vpGroup.setAdapter(pagerAdapter);
        // The adapter has to be on the pager before setViewPager, since the tab strip builds its
        // tabs from the pager's adapter.
        tlGroup.setViewPager(vpGroup);

        tvTitle.setText("满抵券");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    /**
     * Only the back row is handled; any other id passes through without action.
     */
    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
