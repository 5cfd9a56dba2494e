/*
 * Declares a history view and presenter, and neither adds any method to LoadingView or
 * BasePresenter.
 */
package com.ixdelio.antmall.contract.mine;

import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

public interface HistoryContract {
    interface HistoryView extends LoadingView {

    }

    interface HistoryPresenter extends BasePresenter {

    }
}
