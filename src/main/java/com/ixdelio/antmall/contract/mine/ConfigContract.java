package com.ixdelio.antmall.contract.mine;

import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

/**
 * Pairs a view with the presenter that loads the app configuration; the view only takes the
 * loading calls.
 */
public interface ConfigContract {
    /**
     * Declares nothing beyond LoadingView, so the configuration itself is never handed to the
     * view.
     */
    interface View extends LoadingView {

    }

    interface Presenter extends BasePresenter {

    }
}
