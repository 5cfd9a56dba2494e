/*
 * Declares three display callbacks on top of LoadingView's loading calls, one for each kind of
 * data the detail screen shows; the presenter side adds nothing to BasePresenter.
 */
package com.ixdelio.antmall.contract.list;

import com.ixdelio.antmall.data.entity.AntGroupsEntity;
import com.ixdelio.antmall.data.entity.GoodEntity;
import com.ixdelio.antmall.data.entity.GoodsCommentEntity;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;


/**
 * Pairs the group-purchase detail view (group, goods and its comments) with its presenter.
 */
public interface GoodsDetailContract {
    interface GoodsDetailView extends LoadingView {
        void showGroupDetail(AntGroupsEntity antGroupsEntity);

        void showGoodDetail(GoodEntity goodEntity);

        /**
         * Comments arrive wrapped in a PageEntity, while the group and the goods arrive as single
         * entities.
         */
        void showComments(PageEntity<GoodsCommentEntity> pageEntity);
    }

    interface GoodsDetailPresenterContract extends BasePresenter {

    }
}
