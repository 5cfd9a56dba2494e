/*
 * Base screen that turns setContentView(int) into a fixed setup sequence and ties an optional
 * presenter to the activity lifecycle. A subclass calls setContentView(int), which locks portrait,
 * inflates, binds views, records pageName, runs initViews, initData and initListeners in that
 * order, and registers the activity with the application's activity manager. onDestroy undoes the
 * binding and the registration and detaches the presenter. Loading and toast calls go through the
 * shared LoadingDialog and the application context.
 */
package com.ixdelio.antmall.ui.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.MApplication;
import com.ixdelio.antmall.widget.LoadingDialog;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public abstract class BaseActivity extends RxAppCompatActivity implements LoadingView {

    protected String pageName;
    /**
     * Set by subclasses; every lifecycle forward below checks it for null, so an activity without
     * a presenter is allowed.
     */
    protected BasePresenter presenter;

    protected void recordPageName(Context context) {
        pageName = context.getClass().getSimpleName();
    }

    protected abstract void initViews();

    protected abstract void initData();

    protected abstract void initListeners();

    @Override
    public void showLoading(String loadDesc) {
        LoadingDialog.showProgress(this, loadDesc);
    }

    @Override
    public void showToast(String msg) {
        // Any open progress dialog is closed first so the toast is not shown behind it.
        hideLoading();
        ToastUtils.show(MApplication.getAppContext(), (CharSequence) msg);
    }

    /**
     * 绑定控件
     */
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismissProgress();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        MApplication.getInstance().appManager.removeActivity(this);
        if (presenter != null)
            presenter.detachView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (presenter != null)
            presenter.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null)
            presenter.onCreate();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (presenter != null)
            presenter.onResume();
    }

    @Override
    public void setContentView(int layoutResID) {

        //强制竖屏
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        super.setContentView(layoutResID);

        // Binding must follow super.setContentView, since ButterKnife looks up views in the layout
        // just inflated; the init hooks after it rely on the bound fields.
        bindViews();

        recordPageName(this);

        initViews();

        initData();

        initListeners();

        MApplication.getInstance().appManager.addActivity(this);
    }
}
