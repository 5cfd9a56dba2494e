/*
 * Defines a view that displays one UserInfoEntity and extends LoadingView, and a presenter that
 * declares no methods of its own.
 */
package com.ixdelio.antmall.contract.mine;

import com.ixdelio.antmall.data.entity.UserInfoEntity;
import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

public interface UserInfoContract {
    interface UserInfoView extends LoadingView {
        void showUserInfo(UserInfoEntity userInfoEntity);
    }

    interface UserInfoPresenter extends BasePresenter {

    }
}
