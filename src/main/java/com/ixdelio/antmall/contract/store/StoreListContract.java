package com.ixdelio.antmall.contract.store;

import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.data.entity.store.RecommendStore;
import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

/**
 * Pairs the store tab (one page of recommended stores) with its presenter.
 */
public interface StoreListContract {
    interface View extends LoadingView {
        /**
         * Receives one page of recommended stores; further pages come through further calls.
         */
        void showStores(PageEntity<RecommendStore> stores);
    }

    interface Presenter extends BasePresenter {

    }
}
