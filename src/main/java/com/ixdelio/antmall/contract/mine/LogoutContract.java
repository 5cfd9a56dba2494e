/*
 * Defines a logout view with a single confirmLogout callback and a presenter that adds nothing to
 * BasePresenter.
 */
package com.ixdelio.antmall.contract.mine;

import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

public interface LogoutContract {
    interface LogoutView extends LoadingView {
        void confirmLogout();
    }

    interface LogoutPresenter extends BasePresenter {

    }
}
