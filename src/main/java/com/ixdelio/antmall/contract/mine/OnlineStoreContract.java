/*
 * Defines a view that shows one MyOnlineStoreEntity and inherits LoadingView, paired with a
 * presenter that adds no methods of its own.
 */
package com.ixdelio.antmall.contract.mine;

import com.ixdelio.antmall.data.entity.store.MyOnlineStoreEntity;
import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

public interface OnlineStoreContract {
    interface OnlineStoreView extends LoadingView {
        void showOnlineStore(MyOnlineStoreEntity onlineStoreEntity);
    }

    interface OnlineStorePresenter extends BasePresenter {

    }
}
