/*
 * Declares the order detail view, which takes either a whole page of orders or one order for
 * detail, cancel or receipt display, plus an empty presenter.
 */
package com.ixdelio.antmall.contract.mine;

import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.data.entity.order.OrderDetailEntity;
import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

public interface OrderDetailContract {
    interface OrderDetailView extends LoadingView {
        void showOrderDetailPage(PageEntity<OrderDetailEntity> orderDetailEntityPageEntity);
        void showOrderDetail(OrderDetailEntity orderDetailEntity);
        /**
         * Takes the same OrderDetailEntity type as showOrderDetail, so only the choice of callback
         * tells the view which case it is handling.
         */
        void showOrderCancel(OrderDetailEntity orderDetailEntity);
        void showOrderReceipt(OrderDetailEntity orderDetailEntity);
    }

    interface OrderDetailPresenter extends BasePresenter {

    }
}
