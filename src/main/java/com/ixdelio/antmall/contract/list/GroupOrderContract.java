package com.ixdelio.antmall.contract.list;

import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.data.entity.home.GroupOrderDetailEntity;
import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;


/**
 * Pairs the group-order list view with its presenter; the view is told which order was cancelled
 * or deleted.
 */
public interface GroupOrderContract {
    interface GroupOrderView extends LoadingView {
        void showOrders(PageEntity<GroupOrderDetailEntity> pageEntity);

        /**
         * Cancel and delete each hand over the affected order itself, so the view can update that
         * one row.
         */
        void onOrderCanceled(GroupOrderDetailEntity entity);

        void onOrderDeleted(GroupOrderDetailEntity entity);
    }

    interface GroupOrderPresenterContract extends BasePresenter {

    }
}
