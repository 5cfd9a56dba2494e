/*
 * Defines a cancel view that is told when cancelling is done, with a presenter that adds nothing
 * to BasePresenter.
 */
package com.ixdelio.antmall.contract.mine;

import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

public interface CancelContract {
    interface CancelView extends LoadingView {
        void showCancelDone();
    }

    interface CancelPresenter extends BasePresenter {

    }
}
