/*
 * Declares one callback handing over a whole OrderDetailEntity; the presenter side adds nothing to
 * BasePresenter.
 */
package com.ixdelio.antmall.contract.store;

import com.ixdelio.antmall.data.entity.order.OrderDetailEntity;
import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

/**
 * Pairs the order detail view with its presenter.
 */
public interface OrderDetailContract {
    interface View2 extends LoadingView {
        /**
         * Receives the whole detail in one call, not page by page.
         */
        void showOrderDetail(OrderDetailEntity orderDetailEntity);
    }

    interface Presenter extends BasePresenter {

    }
}
