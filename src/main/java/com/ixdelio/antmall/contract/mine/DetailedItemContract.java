/*
 * Defines a view that renders one page of DetailedItem wrapped in PageEntity, and a presenter with
 * no methods beyond BasePresenter.
 */
package com.ixdelio.antmall.contract.mine;

import com.ixdelio.antmall.data.entity.DetailedItem;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

public interface DetailedItemContract {
    interface DetailedItemView extends LoadingView {
        void showDetailedItems(PageEntity<DetailedItem> detailedItemPageEntity);
    }

    interface DetailedItemPresenter extends BasePresenter {

    }
}
