package com.ixdelio.antmall.contract.store;

import com.ixdelio.antmall.data.entity.GoodEntity;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

/**
 * Pairs the store goods view (one page of goods) with its presenter.
 */
public interface GoodsContract {
    interface View extends LoadingView {
        /**
         * Receives one page of the store's goods; further pages come by further calls.
         */
        void showGoods(PageEntity<GoodEntity> goods);
    }

    interface Presenter extends BasePresenter {

    }
}
