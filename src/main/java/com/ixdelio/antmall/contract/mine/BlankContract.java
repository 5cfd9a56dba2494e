/*
 * Pairs a view and a presenter that add no methods to LoadingView or BasePresenter.
 */
package com.ixdelio.antmall.contract.mine;

import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

public interface BlankContract {
    interface BlankView extends LoadingView {

    }

    interface BlankPresenter extends BasePresenter {

    }
}
