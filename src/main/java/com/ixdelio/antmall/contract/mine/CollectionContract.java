/*
 * Declares the collection view and a presenter that adds nothing to BasePresenter.
 */
package com.ixdelio.antmall.contract.mine;

import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.data.entity.mine.CollectionGoodEntity;
import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

public interface CollectionContract {
    interface CollectionView extends LoadingView {
        void showCollectionGoods(PageEntity<CollectionGoodEntity> goods);
        /**
         * Gives the empty case its own callback apart from showCollectionGoods, so the view can
         * show a distinct empty state rather than an empty page.
         */
        void showCollectionEmpty();
    }

    interface CollectionPresenter extends BasePresenter {

    }
}
