/*
 * Defines a status view with callbacks for the first display and for loading more, plus a
 * presenter with no methods.
 */
package com.ixdelio.antmall.contract.mine;

import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

public interface StatusContract {
    interface StatusView extends LoadingView {
        void showInitial();
        void loadMore();
    }

    interface StatusPresenter extends BasePresenter {

    }
}
