package com.ixdelio.antmall.contract.mine;

import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

/**
 * Pairs the login-password change view with its presenter.
 */
public interface ChangePasswordContract {
    interface View extends LoadingView {
        /**
         * Takes no data; it only signals that the password change went through.
         */
        void onSuccess();
    }

    interface Presenter extends BasePresenter {

    }
}
