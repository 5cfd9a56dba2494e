package com.ixdelio.antmall.contract.shop;

import com.ixdelio.antmall.data.entity.GoodEntity;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

/**
 * Pairs a page-by-page goods list of one category with its presenter.
 */
public interface ListContract {
    interface ListView2 extends LoadingView {
        /**
         * Receives one page of goods of the category; further pages come by further calls.
         */
        void showData(PageEntity<GoodEntity> goods);
    }

    interface Presenter extends BasePresenter {

    }
}
