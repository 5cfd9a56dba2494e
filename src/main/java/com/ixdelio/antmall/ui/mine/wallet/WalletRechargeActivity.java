/*
 * Lets the user top up a wallet through Alipay or WeChat Pay and credits the locally cached
 * balance when a payment succeeds. The confirm click checks the amount, stores it in
 * rechargeAmount and asks PayPresenter for an order of the chosen kind. The presenter answers
 * through showAlipayOrder or showWxPayOrder. An Alipay order string goes back to the presenter,
 * and its outcome arrives in showAlipayResult. A WeChat request is sent through IWXAPI, and its
 * outcome arrives as a WXPayResultEvent on EventBus. Both success paths add rechargeAmount to
 * UserInfoManager's balance and open AntBalanceResultActivity with type 2.
 */
package com.ixdelio.antmall.ui.mine.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.PayResult;
import com.hy.libs.utils.ActivityUtils;
import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.mine.PayContract;
import com.ixdelio.antmall.data.cache.UserInfoManager;
import com.ixdelio.antmall.data.event.WXPayResultEvent;
import com.ixdelio.antmall.data.entity.AlipayOrderInfoEntity;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.WXPayOrderInfoEntity;
import com.ixdelio.antmall.presenter.merchant.PayPresenter;
import com.ixdelio.antmall.ui.base.BaseActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalletRechargeActivity extends BaseActivity implements PayContract.PayView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.cb_pay_ali) CheckBox cbPayAli;
    @Bind(R.id.cb_pay_wechet) CheckBox cbPayWechet;
    @Bind(R.id.et_wallet_money)
    TextView etWalletMoney;
    @Bind(R.id.ll_buy_alipay) LinearLayout llBuyAlipay;

    /**
     * Holds the amount from the last successful validateAmount call. Both result handlers read it
     * again later to credit the balance, so it must not change between confirm and the payment
     * result.
     */
    private float rechargeAmount;

    private IWXAPI wxApi;

    PayPresenter rechargePresenter;


    @Override
    protected void initViews() {
        tvTitle.setText(R.string.recharge_title);
        // WeChat Pay starts out as the choice. Clicking a payment row or its box checks that
        // method and clears the other one.
        cbPayWechet.setChecked(true);
        rechargePresenter = new PayPresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }



    @OnClick({R.id.bt_confirm, R.id.ll_back, R.id.ll_buy_wechat, R.id.cb_pay_wechet, R.id.cb_pay_ali, R.id.ll_buy_alipay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_buy_alipay:
            case R.id.cb_pay_ali:
                cbPayAli.setChecked(true);
                cbPayWechet.setChecked(false);
                break;
            case R.id.ll_buy_wechat:
            case R.id.cb_pay_wechet:
                cbPayWechet.setChecked(true);
                cbPayAli.setChecked(false);
                break;
            case R.id.bt_confirm:
                // validateAmount runs inside each branch, right before the request, so the
                // presenter always gets the freshly parsed rechargeAmount.
                if (cbPayAli.isChecked()) {
                    if(validateAmount()) {
                        rechargePresenter.requestAlipay(rechargeAmount);
                    }
                } else if (cbPayWechet.isChecked()) {
                    if(validateAmount()) {
                        rechargePresenter.requestWxPay(rechargeAmount);
                    }
                } else {
                    Toast.makeText(this, "请选择充值方式", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Parses the amount field into rechargeAmount and returns true when it parses to a non-zero
     * value. An empty field, text Float.valueOf cannot parse, or exactly zero shows a toast and
     * returns false. For example, "12.5" sets 12.5f and returns true, while "abc" throws and shows
     * the same prompt as an empty field.
     */
    public boolean validateAmount() {
        if(etWalletMoney.getText().toString().length()>0) {
            try {
                rechargeAmount = Float.valueOf(etWalletMoney.getText().toString());
            } catch (NumberFormatException e) {
                ToastUtils.show(this, "请输入充值金额");
                return false;
            }
            if (rechargeAmount == 0) {
                ToastUtils.show(this, "充值金额必须大于0");
                return false;
            }
        } else {
            ToastUtils.show(this, "请输入充值金额");
            return false;
        }
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_recharge);
        // This registration pairs with unregister in onDestroy. Without it, showWXPayResult would
        // never receive the WeChat result event.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void showAlipayOrder(BaseData<AlipayOrderInfoEntity> result) {
        // The server's order string is handed back to the presenter to start the payment. A null
        // string silently does nothing.
        String order_string = result.getData().getOrder_string();
        if(order_string != null) {
             rechargePresenter.alipayPay(order_string);
        }
    }

    @Override
    public void showAlipayResult(PayResult result) {
        // Only a result status of exactly "9000" takes the success path. It raises the cached
        // balance by rechargeAmount and opens the result screen with type 2; any other status
        // shows a failure toast.
        if (TextUtils.equals(result.getResultStatus(), "9000")) {
            UserInfoManager.get().setInvestment_balance(UserInfoManager.get().getInvestment_balance() + rechargeAmount);
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            ActivityUtils.startActivity(this, AntBalanceResultActivity.class, bundle);
        } else {
            showToast("支付失败");
        }
    }

    @Override
    public void showWxPayOrder(BaseData<WXPayOrderInfoEntity> result) {
        // Copies the prepay fields from the response into a PayReq, fixes packageValue to
        // "Sign=WXPay", and creates the API instance with the app id from that same response
        // before sending.
        if (result != null) {
            com.tencent.mm.opensdk.modelpay.PayReq req = new com.tencent.mm.opensdk.modelpay.PayReq();
            req.appId = result.getData().getAppid();
            req.partnerId = result.getData().getPartnerid();
            req.prepayId = result.getData().getPrepayid();
            req.nonceStr = result.getData().getNoncestr();
            req.timeStamp = result.getData().getTimestamp();
            req.packageValue = "Sign=WXPay";
            req.sign = result.getData().getSign();
            req.extData = "app data";
            wxApi = WXAPIFactory.createWXAPI(this, req.appId);

            wxApi.sendReq(req);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showWXPayResult(WXPayResultEvent event) {
        hideLoading();
        if(event.errCode == 0) {
            UserInfoManager.get().setInvestment_balance(UserInfoManager.get().getInvestment_balance() + rechargeAmount);
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            ActivityUtils.startActivity(this, AntBalanceResultActivity.class, bundle);
        } else {
            Toast.makeText(this, "支付失败", Toast.LENGTH_LONG).show();
        }
    }
}
