package com.ixdelio.antmall.contract.store;

import com.alipay.PayResult;
import com.ixdelio.antmall.data.entity.AlipayOrderInfoEntity;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.WXPayOrderInfoEntity;
import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

/**
 * Pairs the views that pay an order (balance, WeChat, Alipay) with their presenter. onWechatOrder
 * is also handed null when either order request failed; onPayResult gets the balance payment
 * reply, null when it failed.
 */
public interface PayMethodView {
    interface View extends LoadingView {
        void onWechatOrder(BaseData<WXPayOrderInfoEntity> data);

        void onAlipayOrder(BaseData<AlipayOrderInfoEntity> data);

        /**
         * Takes a raw BaseData, unlike the typed replies of the other calls and of PayTypeView.
         */
        void onPayResult(BaseData data);

        /**
         * A resultStatus of "9000" in the PayResult means the Alipay payment went through.
         */
        void onAlipayResult(PayResult payResult);
    }

    interface Presenter extends BasePresenter {

    }
}
