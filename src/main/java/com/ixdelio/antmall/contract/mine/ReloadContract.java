/*
 * Defines a view that is told when reloading starts and when it completes, paired with a presenter
 * that adds nothing to BasePresenter.
 */
package com.ixdelio.antmall.contract.mine;

import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

public interface ReloadContract {
    interface ReloadView extends LoadingView {
        void showReloading();
        void showReloadComplete();
    }

    interface ReloadPresenter extends BasePresenter {

    }
}
