package com.ixdelio.antmall.contract.mine;

import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

/**
 * Pairs the pay-password views (check the old one, set a new one) with their presenter.
 */
public interface ResetPasswordContract {
    interface View extends LoadingView {
        /**
         * Shared by both steps, so the view must know which step it was in.
         */
        void onSuccess();
    }

    interface Presenter extends BasePresenter {

    }
}
