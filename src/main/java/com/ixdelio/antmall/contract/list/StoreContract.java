package com.ixdelio.antmall.contract.list;

import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.data.entity.store.OfflineStoreEntity;
import com.ixdelio.antmall.data.entity.store.StoreCategoryEntity;
import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

import java.util.List;

/**
 * Pairs the offline-store list view (categories and one page of stores) with its presenter; stores
 * may arrive as null.
 */
public interface StoreContract {
    interface StoreView extends LoadingView {
        void showStoreCategories(List<StoreCategoryEntity> categories);

        /**
         * stores may be null while the categories still arrive, so the view must check the page
         * before reading it.
         */
        void showStores(PageEntity<OfflineStoreEntity> stores);
    }

    interface Presenter extends BasePresenter {

    }
}
