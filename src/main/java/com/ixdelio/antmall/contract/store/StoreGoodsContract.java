package com.ixdelio.antmall.contract.store;

import com.ixdelio.antmall.data.entity.GoodEntity;
import com.ixdelio.antmall.data.entity.GoodsCommentEntity;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

/**
 * Pairs the goods detail view (goods, comments, collect result) with its presenter.
 * onCollectResult tells whether the request went through and which one it was (1 collect, 0
 * cancel).
 */
public interface StoreGoodsContract {
    interface View extends LoadingView {
        /**
         * Check result before trusting action; a failed request still reports which action was
         * tried.
         */
        void onCollectResult(boolean result, int action);

        /**
         * Takes the favourite state itself rather than a request result and action code.
         */
        void onFavoriteUpdated(boolean isFavored);

        void showGoods(GoodEntity entity);

        void showComments(PageEntity<GoodsCommentEntity> comments);
    }

    interface Presenter extends BasePresenter {

    }
}
