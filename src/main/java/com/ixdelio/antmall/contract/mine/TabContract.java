/*
 * Declares a tab view that takes one int result and a presenter that adds nothing to
 * BasePresenter.
 */
package com.ixdelio.antmall.contract.mine;

import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

public interface TabContract {
    interface TabView extends LoadingView {
        void showTab(int result);
    }

    interface TabPresenter extends BasePresenter {

    }
}
