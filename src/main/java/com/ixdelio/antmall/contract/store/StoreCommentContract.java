/*
 * Declares one callback that takes a page of GoodsCommentEntity comments; the presenter side adds
 * nothing to BasePresenter.
 */
package com.ixdelio.antmall.contract.store;

import com.ixdelio.antmall.data.entity.GoodsCommentEntity;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

/**
 * Pairs the goods comment views with their presenter.
 */
public interface StoreCommentContract {
    interface View extends LoadingView {
        /**
         * The same comment type that GoodsDetailView.showComments receives, also paged.
         */
        void showComments(PageEntity<GoodsCommentEntity> comments);
    }

    interface Presenter extends BasePresenter {

    }
}
