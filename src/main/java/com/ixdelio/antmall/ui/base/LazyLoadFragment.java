/*
 * Defers a subclass's data load until the page is both visible in a ViewPager and has its views
 * set up. setUserVisibleHint tracks visibility and onActivityCreated marks the view as ready after
 * initLazyViews; each calls tryLoadData, so whichever happens last triggers loadLazyData. rootView
 * must be assigned, for example through inflateRootView, before onActivityCreated.
 */
package com.ixdelio.antmall.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hy.libs.utils.Logger;

/**
 * Des:对Viewpager+Fragment实现懒加载
 */
public abstract class LazyLoadFragment extends BaseFragment {

    /**
     * Fragemnt根View
     */
    protected View rootView;
    /**
     * 是否显示用户
     */
    protected boolean isVisibleToUser;
    /**
     * 标志是否已创建View
     */
    protected boolean isViewCreated;
    /**
     * 标志是否需要懒加载
     */
    protected boolean needLazyLoad = true;

    private void tryLoadData() {
        // Nothing in this class resets these flags, so each later visible hint after the view
        // exists calls loadLazyData again unless a subclass sets needLazyLoad to false.
        if (needLazyLoad && isViewCreated && isVisibleToUser) {
            loadLazyData();
        }
    }


    /**
     * Fragment当前状态是否可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.log(pageName, "into setUserVisibleHint()");
        if (getUserVisibleHint()) {
            this.isVisibleToUser = true;
            tryLoadData();
        } else {
            this.isVisibleToUser = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.log(pageName, "into onCreateView()");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.log(pageName, "into onActivityCreated()");
        // Runs after the base class has called initViews and initData, and before isViewCreated is
        // set, so a load never sees views that are not initialised.
        initLazyViews(rootView);
        isViewCreated = true;
        tryLoadData();
    }

    protected void inflateRootView(int layoutId, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(layoutId, null);
    }

    /**
     * 初始化成员变量
     *
     * @param rootView Fragment的整个根View
     */
    protected abstract void initLazyViews(View rootView);

    /**
     * 真正加载数据（结合isViewCreated标志判断child fragment中实际需要展示的view是否已初始化完）
     */
    protected abstract void loadLazyData();

}
