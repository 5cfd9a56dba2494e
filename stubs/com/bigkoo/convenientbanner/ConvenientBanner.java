// Replacement for ConvenientBanner (image banner, not served): a ViewPager of holder-made pages with dot
// indicators, optional wrap-around paging and timed turning.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.CBPageChangeListener;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends RelativeLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    private static final int LOOP_FACTOR = 300;

    private final ViewPager viewPager;
    private final LinearLayout indicatorContainer;
    private final ArrayList<ImageView> pointViews = new ArrayList<>();
    private final CBPageChangeListener pageChangeListener = new CBPageChangeListener(pointViews);
    private List<T> datas = new ArrayList<>();
    private CBViewHolderCreator holderCreator;
    private int[] indicatorIds;
    private boolean canLoop = true;
    private boolean turning;
    private long turningTime;
    private OnItemClickListener onItemClickListener;

    private final Runnable adSwitchTask = new Runnable() {
        @Override
        public void run() {
            if (turning && getRealCount() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1 < viewPager.getAdapter().getCount()
                        ? viewPager.getCurrentItem() + 1 : 0);
                postDelayed(this, turningTime);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    /**
     * This stub passes attrs only to RelativeLayout and never reads a canLoop attribute from XML,
     * so looping stays on until setCanLoop(false) is called. The library reads that attribute in
     * its constructor.
     */
    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorContainer = new LinearLayout(context);
        int margin = Math.round(8 * context.getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        lp.setMargins(margin, margin, margin, margin);
        addView(indicatorContainer, lp);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                pageChangeListener.onPageScrolled(toReal(position), positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                pageChangeListener.onPageSelected(toReal(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                pageChangeListener.onPageScrollStateChanged(state);
            }
        });
    }

    /** One page per item, each made by the creator's holder. */
    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        this.holderCreator = holderCreator;
        this.datas = datas == null ? new ArrayList<T>() : datas;
        viewPager.setAdapter(new BannerPagerAdapter());
        if (indicatorIds != null) {
            setPageIndicator(indicatorIds);
        }
        setcurrentitem(0);
        return this;
    }

    /** Dot drawables: {normal, focused}. */
    public ConvenientBanner setPageIndicator(int[] ids) {
        indicatorIds = ids;
        pageChangeListener.setIndicatorIds(ids);
        indicatorContainer.removeAllViews();
        pointViews.clear();
        int padding = Math.round(3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < getRealCount(); i++) {
            ImageView point = new ImageView(getContext());
            point.setPadding(padding, 0, padding, 0);
            point.setImageResource(ids[i == getCurrentItem() ? 1 : 0]);
            pointViews.add(point);
            indicatorContainer.addView(point);
        }
        return this;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams lp = (LayoutParams) indicatorContainer.getLayoutParams();
        lp.addRule(ALIGN_PARENT_LEFT, align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? TRUE : 0);
        lp.addRule(ALIGN_PARENT_RIGHT, align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? TRUE : 0);
        lp.addRule(CENTER_HORIZONTAL, align == PageIndicatorAlign.CENTER_HORIZONTAL ? TRUE : 0);
        indicatorContainer.setLayoutParams(lp);
        return this;
    }

    public ConvenientBanner setPointViewVisible(boolean visible) {
        indicatorContainer.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public void setCanLoop(boolean canLoop) {
        int current = getCurrentItem();
        this.canLoop = canLoop;
        if (viewPager.getAdapter() != null) {
            viewPager.getAdapter().notifyDataSetChanged();
            setcurrentitem(current);
        }
    }

    /**
     * Touching the banner does not pause timed turning in this stub, because it does not override
     * dispatchTouchEvent. The library stops turning when a finger goes down and starts it again
     * when the finger lifts, if turning had been started.
     */
    public ConvenientBanner startTurning(long turningTime) {
        stopTurning();
        this.turningTime = turningTime;
        turning = true;
        postDelayed(adSwitchTask, turningTime);
        return this;
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(adSwitchTask);
    }

    /** The current page (real index). */
    public int getCurrentItem() {
        return toReal(viewPager.getCurrentItem());
    }

    /** Shows the page of that real index. */
    public void setcurrentitem(int index) {
        int count = getRealCount();
        if (count == 0) {
            return;
        }
        int offset = isLooping() ? (count * LOOP_FACTOR / 2) - (count * LOOP_FACTOR / 2) % count : 0;
        viewPager.setCurrentItem(offset + index % count, false);
        pageChangeListener.onPageSelected(index % count);
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    /** Page events (real indexes) go to this listener too. */
    public ConvenientBanner setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        pageChangeListener.setOnPageChangeListener(onPageChangeListener);
        return this;
    }

    public CBPageChangeListener getPageChangeListener() {
        return pageChangeListener;
    }

    private int getRealCount() {
        return datas == null ? 0 : datas.size();
    }

    private boolean isLooping() {
        return canLoop && getRealCount() > 1;
    }

    private int toReal(int position) {
        int count = getRealCount();
        return count == 0 ? 0 : position % count;
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return isLooping() ? getRealCount() * LOOP_FACTOR : getRealCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int real = toReal(position);
            Holder<T> holder = (Holder<T>) holderCreator.createHolder();
            View view = holder.createView(getContext());
            holder.UpdateUI(getContext(), real, datas.get(real));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(real);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
