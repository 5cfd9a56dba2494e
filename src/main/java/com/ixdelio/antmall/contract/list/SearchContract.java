/*
 * Declares the display callbacks a search screen gets, one method per result kind and each wrapped
 * in a PageEntity; the presenter side declares nothing beyond BasePresenter.
 */
package com.ixdelio.antmall.contract.list;

import com.ixdelio.antmall.data.entity.GoodEntity;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.data.entity.store.OfflineStoreEntity;
import com.ixdelio.antmall.data.entity.store.RecommendStore;
import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;


/**
 * Pairs the search view (online stores, offline stores, goods) with its presenter.
 */
public interface SearchContract {
    interface SearchView extends LoadingView {
        /**
         * Online stores arrive as RecommendStore pages, a different type from the
         * OfflineStoreEntity pages of the next callback.
         */
        void showRecommendStores(PageEntity<RecommendStore> stores);

        void showOfflineStores(PageEntity<OfflineStoreEntity> stores);

        void showGoods(PageEntity<GoodEntity> goods);
    }

    interface StorePresenterContract extends BasePresenter {

    }
}
