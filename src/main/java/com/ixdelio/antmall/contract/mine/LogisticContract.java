/*
 * Declares a view that shows a single LogisticEntity and inherits LoadingView, and a presenter
 * that adds no methods of its own.
 */
package com.ixdelio.antmall.contract.mine;

import com.ixdelio.antmall.data.entity.order.LogisticEntity;
import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

public interface LogisticContract {
    interface LogisticView extends LoadingView {
        void showLogistic(LogisticEntity logisticEntity);
    }

    interface LogisticPresenter extends BasePresenter {

    }
}
