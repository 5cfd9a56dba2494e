/*
 * Pairs an account view that can show and hide a sending state with a presenter that adds nothing
 * to BasePresenter.
 */
package com.ixdelio.antmall.account;

import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

public interface AccountContract {
    interface AccountView extends LoadingView {
        void showSending();
        void hideSending();
    }

    interface AccountPresenter extends BasePresenter {

    }
}
