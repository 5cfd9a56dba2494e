package com.ixdelio.antmall.contract.store;

import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.data.entity.store.RecommendStore;
import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

/**
 * Pairs the store list of one category with its presenter.
 */
public interface RecommendStoreContract {
    interface View extends LoadingView {
        /**
         * Receives one page of stores of the chosen category; later pages come by further calls.
         */
        void showRecommendStores(PageEntity<RecommendStore> stores);
    }

    interface Presenter extends BasePresenter {

    }
}
