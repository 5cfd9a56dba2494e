/*
 * Declares a view that receives the user's info and a success signal; the presenter adds nothing
 * to BasePresenter.
 */
package com.ixdelio.antmall.contract.mine;

import com.ixdelio.antmall.data.entity.UserInfoEntity;
import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

/**
 * Pairs the real-name authentication view with its presenter.
 */
public interface IdentityAuthContract {
    interface View extends LoadingView {
        void showUserInfo(UserInfoEntity userInfo);

        /**
         * Carries no data; only success is signalled here.
         */
        void onSuccess();
    }

    interface Presenter extends BasePresenter {

    }
}
