/*
 * Defines a store category view that shows a category list or an empty state, and a presenter with
 * no methods of its own.
 */
package com.ixdelio.antmall.contract.mine;

import com.ixdelio.antmall.data.entity.store.StoreCategoryEntity;
import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

import java.util.List;

public interface StoreCategoryContract {
    interface StoreCategoryView extends LoadingView {
        void showStoreCategories(List<StoreCategoryEntity> categoryEntities);
        void showCategoryEmpty();
        /**
         * Is a loading callback of its own for the category list, declared apart from whatever
         * LoadingView already provides.
         */
        void showCategoryLoading();
    }

    interface StoreCategoryPresenter extends BasePresenter {

    }
}
