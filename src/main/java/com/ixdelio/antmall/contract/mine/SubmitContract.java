/*
 * Defines a submit view that is told when a submit succeeds, with a presenter that adds nothing to
 * BasePresenter.
 */
package com.ixdelio.antmall.contract.mine;

import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

public interface SubmitContract {
    interface SubmitView extends LoadingView {
        void showSubmitSuccess();
    }

    interface SubmitPresenter extends BasePresenter {

    }
}
