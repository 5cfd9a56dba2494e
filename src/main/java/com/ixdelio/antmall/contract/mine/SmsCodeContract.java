package com.ixdelio.antmall.contract.mine;

import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

/**
 * Pairs the view that finds the pay password by SMS code with its presenter.
 */
public interface SmsCodeContract {
    interface View extends LoadingView {
        /**
         * Tells the view to begin its countdown; onSuccess is a separate signal.
         */
        void startCountdown();

        void onSuccess();
    }

    interface Presenter extends BasePresenter {

    }
}
