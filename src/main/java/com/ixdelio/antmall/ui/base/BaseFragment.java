/*
 * Base fragment that binds views with ButterKnife and runs the subclass init hooks at fixed
 * lifecycle points, with an optional presenter. onCreate records pageName, onViewCreated binds
 * fields to the inflated view, and onActivityCreated, which comes after it, calls initViews then
 * initData, so both can use bound fields. Views are unbound in onDestroyView and the presenter is
 * detached in onDestroy; loading and toast calls mirror BaseActivity.
 */
package com.ixdelio.antmall.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.MApplication;
import com.ixdelio.antmall.widget.LoadingDialog;
import com.trello.rxlifecycle.components.support.RxFragment;

public abstract class BaseFragment extends RxFragment implements LoadingView {

    protected String pageName;
    protected BasePresenter presenter;

    protected void recordPageName(Fragment fragment) {
        pageName = fragment.getClass().getSimpleName();
    }

    @Override
    public void showLoading(String loadDesc) {
        // Uses the host activity as context, so this only works while the fragment is attached.
        LoadingDialog.showProgress(getActivity(), loadDesc);
    }

    protected abstract void initViews();

    @Override
    public void showToast(String msg) {
        hideLoading();
        ToastUtils.show(MApplication.getAppContext(), (CharSequence) msg);
    }

    protected abstract void initData();

    @Override
    public void hideLoading() {
        LoadingDialog.dismissProgress();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recordPageName(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the default result; subclasses override this to inflate their layout, as
        // CategoryFragment does, because onViewCreated binds against the view returned here.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);

        if (presenter != null)
            presenter.detachView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here clears view fields when the view is torn down, since the fragment
        // instance can outlive its view, for example when a pager drops an off-screen page.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null)
            presenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null)
            presenter.onCreate();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null)
            presenter.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }
}
