/*
 * Defines the bind view, which shows an error as text and can reset a countdown, along with a
 * presenter that has no methods of its own.
 */
package com.ixdelio.antmall.account;

import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

public interface BindContract {
    interface BindView extends LoadingView {
        void showError(String msg);
        void resetCountdown();
    }

    interface BindPresenter extends BasePresenter {

    }
}
