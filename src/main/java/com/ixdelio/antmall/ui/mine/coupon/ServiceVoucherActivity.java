/*
 * Shows the service voucher screen: a sliding tab strip over a pager with one
 * ServiceVoucherFragment per tab, under a title bar whose back row closes the screen. onCreate
 * sets activity_service_voucher, and initViews builds the pages and tab titles. The view binder
 * routes back clicks to onClick.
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

public class ServiceVoucherActivity extends BaseActivity{
    String TAG = "ServiceVoucherActivity";

    @Bind(R.id.tl_server_group)
    SlidingTabLayout tlServerGroup;
    @Bind(R.id.vp_server_group)
    ViewPager vpServerGroup;
    @Bind(R.id.v_title_line)
    View vTitleLine;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    private TabPagerAdapter pagerAdapter;
    private List<String> titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_voucher);
    }

    @Override
    protected void initViews() {
        vTitleLine.setVisibility(View.GONE);
        // The tab titles come from the same my_coupon_titles array as the coupon screen, read
        // through the application context.
        titles = Arrays.asList(MApplication.getAppContext().getResources().getStringArray(R.array.my_coupon_titles));
        List<Fragment> frags = new ArrayList<>();
        // Tab i gets ServiceVoucherFragment.newInstance(i) for i from 0 to 2; titles past the
        // third add no page.
        for (int i = 0; i < titles.size(); i++) {
            if (i == 0){
                frags.add(ServiceVoucherFragment.newInstance(0));
            } else if (i == 1) {
                frags.add(ServiceVoucherFragment.newInstance(1));
            } else if (i == 2) {
                frags.add(ServiceVoucherFragment.newInstance(2));
            }
        }
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), frags, titles);
        vpServerGroup.setAdapter(pagerAdapter);
        // The adapter has to be on the pager first, since setViewPager builds the tabs from the
        // pager's adapter.
        tlServerGroup.setViewPager(vpServerGroup);

        tvTitle.setText("服务券");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // Back is the only handled id; it closes this screen.
                finish();
                break;
        }
    }
}
