package com.ixdelio.antmall.contract.list;

import com.ixdelio.antmall.data.entity.AccessToken;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;


/**
 * Pairs the web page view with the presenter that renews its access token; a failed renewal hands
 * the view null.
 */
public interface WebTokenContract {
    interface View extends LoadingView {
        /**
         * The token comes wrapped in BaseData, so the view reads it from that wrapper after a null
         * check.
         */
        void showToken(BaseData<AccessToken> data);
    }

    interface Presenter extends BasePresenter {

    }
}
