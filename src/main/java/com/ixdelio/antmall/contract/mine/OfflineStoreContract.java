/*
 * Defines a view that shows one MyOfflineStoreEntity and inherits LoadingView, paired with a
 * presenter that adds no methods of its own.
 */
package com.ixdelio.antmall.contract.mine;

import com.ixdelio.antmall.data.entity.store.MyOfflineStoreEntity;
import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

public interface OfflineStoreContract {
    interface OfflineStoreView extends LoadingView {
        void showOfflineStore(MyOfflineStoreEntity offlineStoreEntity);
    }

    interface OfflineStorePresenter extends BasePresenter {

    }
}
