/*
 * Feeds a ViewPager a fixed list of fragments with matching tab titles.
 */
package com.ixdelio.antmall.ui.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();//单个Tab页面对象
    private List<String> titles = new ArrayList<>();//单个Tab页面标题

    /**
     * The caller's lists are kept, not copied; titles needs at least as many entries as fragments,
     * or getPageTitle throws for the extra positions.
     */
    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
