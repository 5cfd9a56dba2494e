// Replacement for ConvenientBanner (image banner, not served): the banner's page listener (real page indexes):
// highlights the dot of the page and forwards the events to the listener set on it.
package com.bigkoo.convenientbanner.listener;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import java.util.ArrayList;

public class CBPageChangeListener implements ViewPager.OnPageChangeListener {

    private final ArrayList<ImageView> pointViews;
    private int[] indicatorIds;
    private ViewPager.OnPageChangeListener onPageChangeListener;

    public CBPageChangeListener(ArrayList<ImageView> pointViews) {
        this.pointViews = pointViews;
    }

    public void setIndicatorIds(int[] indicatorIds) {
        this.indicatorIds = indicatorIds;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (indicatorIds != null) {
            for (int i = 0; i < pointViews.size(); i++) {
                pointViews.get(i).setImageResource(indicatorIds[i == position ? 1 : 0]);
            }
        }
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrollStateChanged(state);
        }
    }
}
