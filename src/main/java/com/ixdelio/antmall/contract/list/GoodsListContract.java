package com.ixdelio.antmall.contract.list;

import com.ixdelio.antmall.data.entity.GoodEntity;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;


/**
 * Pairs a view that shows one page of goods found by name with its presenter.
 */
public interface GoodsListContract {
    interface GoodsListView extends LoadingView {
        /**
         * Receives a single page of goods, so paging through results means one call per page.
         */
        void showGoods(PageEntity<GoodEntity> pageEntity);
    }

    interface GoodsListPresenterContract extends BasePresenter {

    }
}
