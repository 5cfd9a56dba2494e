/*
 * Pairs a view and a presenter that declare nothing beyond LoadingView and BasePresenter.
 */
package com.ixdelio.antmall.contract.mine;

import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

public interface EmptyContract {
    interface EmptyView extends LoadingView {

    }

    interface EmptyPresenter extends BasePresenter {

    }
}
