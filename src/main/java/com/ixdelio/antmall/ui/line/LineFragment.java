/*
 * Hosts three child pages behind a sliding tab strip. initViews builds the pages and their titles,
 * attaches them to the pager through a TabPagerAdapter and links the strip to the pager. The
 * fragment stays subscribed to the EventBus from onCreate until onDestroy. A TabSelectEvent for
 * the line-up tab brings the pager back to its first page on the main thread.
 */
package com.ixdelio.antmall.ui.line;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.flyco.tablayout.SlidingTabLayout;
import com.hy.libs.utils.Logger;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.event.TabSelectEvent;
import com.ixdelio.antmall.ui.base.BaseFragment;
import com.ixdelio.antmall.ui.base.TabPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LineFragment extends BaseFragment {

    public final static String TAG = LineFragment.class.getName();
    @Bind(R.id.tl_line)
    SlidingTabLayout tlLine;
    @Bind(R.id.vp_line)
    ViewPager vpLine;

    /**
     * The titles line up by index with the pages added in initViews, so reordering one list
     * requires reordering the other.
     */
    private String[] tabTitleArray = {"排队进度", "分红晒单", "排队历史"};
    private TabPagerAdapter pagerAdapter;
    private List<String> tabTitles;

    @Override
    protected void initViews() {
        // Arrays.asList gives a fixed-size list backed by tabTitleArray, so no titles can be added
        // to it later.
        tabTitles = Arrays.asList(tabTitleArray);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new LineScheduleFragment());
        fragments.add(new LineShowFragment());
        fragments.add(new LineHisFragment());
        // The child fragment manager is used, so these pages belong
        // to this fragment.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments, tabTitles);
        vpLine.setAdapter(pagerAdapter);
        tlLine.setViewPager(vpLine);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration is matched by the unregister in onDestroy, so switchTab receives
        // events across the fragment's whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_line, container, false);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchTab(TabSelectEvent event) {
        if (event.tabId == R.id.rb_line_up) {
            // Page 0 is the LineScheduleFragment, and this check skips the call when that page is
            // already showing.
            if (vpLine.getCurrentItem() != 0) {
                //切换排队界面
                Logger.log("switchTab排队");
                vpLine.setCurrentItem(0);
            }
        }
    }
}
