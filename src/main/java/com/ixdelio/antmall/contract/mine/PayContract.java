/*
 * Declares the pay view, which receives Alipay or WXPay order info wrapped in BaseData and later
 * an Alipay result, and a presenter with no methods.
 */
package com.ixdelio.antmall.contract.mine;

import com.ixdelio.antmall.data.entity.AlipayOrderInfoEntity;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.WXPayOrderInfoEntity;
import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

public interface PayContract {
    interface PayView extends LoadingView {
        void showAlipayOrder(BaseData<AlipayOrderInfoEntity> alipayOrderInfoEntityBaseData);
        void showWxPayOrder(BaseData<WXPayOrderInfoEntity> wxPayOrderInfoEntityBaseData);
        /**
         * Names com.alipay.PayResult in full because the file does not import it, which keeps it
         * apart from any other PayResult type.
         */
        void showAlipayResult(com.alipay.PayResult result);
    }

    interface PayPresenter extends BasePresenter {

    }
}
