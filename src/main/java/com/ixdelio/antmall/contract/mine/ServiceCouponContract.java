/*
 * Declares a view that receives service coupons one PageEntity at a time, and a presenter that
 * declares no methods beyond BasePresenter.
 */
package com.ixdelio.antmall.contract.mine;

import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.data.entity.mine.ServiceCouponEntity;
import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

public interface ServiceCouponContract {
    interface ServiceCouponView extends LoadingView {
        void showServiceCoupons(PageEntity<ServiceCouponEntity> serviceCouponEntityPageEntity);
    }

    interface ServiceCouponPresenter extends BasePresenter {

    }
}
