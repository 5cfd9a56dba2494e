/*
 * Declares the recommend store view, which shows a page of RecommendStore, and a presenter with no
 * methods of its own.
 */
package com.ixdelio.antmall.contract.mine;

import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.data.entity.store.RecommendStore;
import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

public interface RecommendStoreContract {
    interface RecommendStoreView extends LoadingView {
        void showRecommendStores(PageEntity<RecommendStore> recommendStorePageEntity);
        /**
         * Gives the empty result its own callback apart from the paged showRecommendStores, so the
         * view can show a distinct empty state.
         */
        void showRecommendEmpty();
    }

    interface RecommendStorePresenter extends BasePresenter {

    }
}
