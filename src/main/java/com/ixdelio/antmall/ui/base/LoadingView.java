/*
 * Progress and short-message display calls implemented by BaseActivity and BaseFragment.
 */
package com.ixdelio.antmall.ui.base;

public interface LoadingView {

    void showLoading(String loadDesc);

    void hideLoading();

    void showToast(String msg);
}
