package com.ixdelio.antmall.contract.store;

import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.data.entity.mine.CouponEntity;
import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

/**
 * Pairs a view that shows one page of coupons with its presenter.
 */
public interface CouponContract {
    interface CouponView extends LoadingView {
        /**
         * Receives a single page of coupons; each further page comes through another call.
         */
        void showCoupons(PageEntity<CouponEntity> page);
    }

    interface CouponListContract extends BasePresenter {

    }
}
