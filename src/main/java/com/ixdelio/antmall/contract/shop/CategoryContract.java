/*
 * Declares three list callbacks on top of LoadingView, one for top-level categories and two for
 * sub-level ones; the presenter side declares no methods of its own.
 */
package com.ixdelio.antmall.contract.shop;

import com.ixdelio.antmall.data.entity.GoodsOneCateEntity;
import com.ixdelio.antmall.data.entity.GoodsTwoCateEntity;
import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

import java.util.List;

/**
 * Pairs the category tab (top categories, sub categories, hot categories) with its presenter.
 */
public interface CategoryContract {
    interface View extends LoadingView {
        void showCategories(List<GoodsOneCateEntity> categories);

        /**
         * Sub and hot categories share the GoodsTwoCateEntity type but reach the view through
         * separate calls.
         */
        void showSubCategories(List<GoodsTwoCateEntity> categories);

        void showHotCategories(List<GoodsTwoCateEntity> categories);
    }

    interface Presenter extends BasePresenter {

    }
}
