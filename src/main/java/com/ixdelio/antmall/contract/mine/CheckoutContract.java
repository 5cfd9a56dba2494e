/*
 * Defines a checkout view that is notified once checkout is done, paired with a presenter that
 * declares no methods of its own.
 */
package com.ixdelio.antmall.contract.mine;

import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

public interface CheckoutContract {
    interface CheckoutView extends LoadingView {
        void showCheckoutDone();
    }

    interface CheckoutPresenter extends BasePresenter {

    }
}
