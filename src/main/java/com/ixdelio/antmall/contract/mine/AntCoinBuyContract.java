package com.ixdelio.antmall.contract.mine;

import com.alipay.PayResult;
import com.ixdelio.antmall.data.entity.AlipayOrderInfoEntity;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.WXPayOrderInfoEntity;
import com.ixdelio.antmall.data.entity.mine.AntCoinSellEntity;
import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

/**
 * Pairs the coin-buy view with its presenter: the WeChat order (null when either order failed),
 * the Alipay order, the Alipay result and the result of buying coins with the wallet.
 */
public interface AntCoinBuyContract {
    interface View2 extends LoadingView {
        void showWeChatOrder(BaseData<WXPayOrderInfoEntity> entity);

        void showAlipayOrder(BaseData<AlipayOrderInfoEntity> entity);

        /**
         * A PayResult whose resultStatus is "9000" means the Alipay payment went through; any
         * other value, or null, does not.
         */
        void showPayResult(PayResult payResult);

        /**
         * Reports buying coins with the wallet, not through either pay app.
         */
        void showSellResult(AntCoinSellEntity entity);
    }

    interface Presenter extends BasePresenter {

    }
}
