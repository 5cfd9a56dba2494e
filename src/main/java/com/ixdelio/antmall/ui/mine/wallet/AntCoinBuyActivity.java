/*
 * Buys ant coins (蚁币) for an amount typed by the user, paid by wallet balance, Alipay or WeChat,
 * chosen through three checkboxes that the click handler keeps mutually exclusive. Confirm
 * validates the amount into buyAmount and passes it to PayPresenter. The presenter answers through
 * the View2 callbacks: an Alipay order string goes back to the presenter for the SDK, and the
 * Alipay result returns to showPayResult. A WeChat order is sent to the WeChat app here, and its
 * result arrives later as a WXPayResultEvent on EventBus. The Alipay and WeChat success branches
 * add buyAmount to the cached ant-coin balance and go through showSellResult. That method opens
 * the result screen and closes this one.
 */
package com.ixdelio.antmall.ui.mine.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.PayResult;
import com.hy.libs.utils.ActivityUtils;
import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.mine.AntCoinBuyContract;
import com.ixdelio.antmall.data.cache.UserInfoManager;
import com.ixdelio.antmall.data.event.WXPayResultEvent;
import com.ixdelio.antmall.data.entity.AlipayOrderInfoEntity;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.WXPayOrderInfoEntity;
import com.ixdelio.antmall.data.entity.mine.AntCoinSellEntity;
import com.ixdelio.antmall.presenter.mine.PayPresenter;
import com.ixdelio.antmall.ui.base.BaseActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * des:购买蚁币
 */
public class AntCoinBuyActivity extends BaseActivity implements AntCoinBuyContract.View2 {
    @Bind(R.id.cb_buy_wallect)
    CheckBox cbBuyWalleot;
    @Bind(R.id.cb_buy_alipay)
    CheckBox cbBuyAlipay;
    @Bind(R.id.cb_buy_wechat)
    CheckBox cbBuyWechat;
    @Bind(R.id.et_sell_money)
    EditText etSellMoney;//购买金额
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ll_buy_alipay)
    LinearLayout llBuyAlipay;

    /**
     * Created in initViews, so it is null until that hook has run.
     */
    private PayPresenter payPresenter;
    /**
     * Written only by checkAmount and read again by the success handlers, so its value at result
     * time is what gets added to the balance.
     */
    private float buyAmount;
    /**
     * Replaced with a new instance for each WeChat order.
     */
    private IWXAPI wxApi;//微信支付

    @OnClick({R.id.bt_confirm, R.id.ll_back, R.id.cb_buy_alipay, R.id.ll_buy_alipay, R.id.cb_buy_wechat, R.id.ll_buy_wechat, R.id.cb_buy_wallect, R.id.ll_buy_wallet})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm://购买
                // Branches are checked in the order Alipay, wallet, WeChat. Because the row
                // handlers keep exactly one box checked, only one branch normally runs, and the
                // toast below appears only if none is checked.
                if (cbBuyAlipay.isChecked()) {
                    if (checkAmount()) {  //检查数量
                        payPresenter.payAlipay(buyAmount);
                    }
                } else if (cbBuyWalleot.isChecked()) {
                    if (checkAmount()) {  //检查数量
                        // The wallet path compares against the investment balance. Only a strictly
                        // larger amount is refused, so an amount of 50 against a balance of 50
                        // goes on to sellAntCoin.
                        if (buyAmount > UserInfoManager.get().getInvestment_balance()) {
                            ToastUtils.show(this, "购买金额必须小于钱包余额");
                        } else {
                            payPresenter.sellAntCoin(buyAmount);
                        }
                    }
                } else if (cbBuyWechat.isChecked()) {
                    if (checkAmount()) {  //检查数量
                        payPresenter.payWeChat(buyAmount);
                    }
                } else {
                    Toast.makeText(this, "请选择购买方式", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ll_back://返回
                finish();
                break;
            // The checkbox and its row share a handler. A CheckBox toggles itself before its
            // listener runs, so tapping a checked box first unchecks it. Setting all three states
            // explicitly here re-checks it and keeps exactly one selected.
            case R.id.cb_buy_alipay://支付宝支付
            case R.id.ll_buy_alipay:
                cbBuyWalleot.setChecked(false);
                cbBuyAlipay.setChecked(true);
                cbBuyWechat.setChecked(false);
                break;
            case R.id.cb_buy_wechat://微信支付
            case R.id.ll_buy_wechat:
                cbBuyWalleot.setChecked(false);
                cbBuyAlipay.setChecked(false);
                cbBuyWechat.setChecked(true);
                break;
            case R.id.cb_buy_wallect://钱包支付
            case R.id.ll_buy_wallet:
                cbBuyWalleot.setChecked(true);
                cbBuyAlipay.setChecked(false);
                cbBuyWechat.setChecked(false);
                break;
        }
    }

    @Override
    public void showPayResult(PayResult aliPayResult) {
        // Only the status string "9000" counts as success. Any other status shows 支付失败 and leaves
        // the cached balance untouched.
        if (TextUtils.equals(aliPayResult.getResultStatus(), "9000")) {
            showToast("支付成功");
            // The new balance is computed locally. For example, a cached balance of 100 plus a
            // buyAmount of 20 builds an entity holding 120, which showSellResult then stores.
            showSellResult(new AntCoinSellEntity(UserInfoManager.get().getAntbi_balance() + buyAmount));
        } else {
            showToast("支付失败");
        }
    }

    @Override
    public void showWeChatOrder(BaseData<WXPayOrderInfoEntity> payInfo) {
        // A null response is ignored without a message. getData() is then used without a null
        // check.
        if (payInfo != null) {
            PayReq payReq = new PayReq();
            payReq.appId = payInfo.getData().getAppid();
            payReq.partnerId = payInfo.getData().getPartnerid();
            payReq.prepayId = payInfo.getData().getPrepayid();
            payReq.nonceStr = payInfo.getData().getNoncestr();
            payReq.timeStamp = payInfo.getData().getTimestamp();
            // Alipay-style fields aside, the WeChat app-pay request expects the fixed package
            // value "Sign=WXPay", and the sign comes from the server order.
            payReq.packageValue = "Sign=WXPay";
            payReq.sign = payInfo.getData().getSign();
            payReq.extData = "app data";

            // The API is created with the order's own appId. The payment outcome returns
            // asynchronously through showWXPayResult.
            wxApi = WXAPIFactory.createWXAPI(this, payReq.appId);
            wxApi.sendReq(payReq);
        }
    }

    @Override
    public void showAlipayOrder(BaseData<AlipayOrderInfoEntity> body) {
        // When the order string is null, nothing happens and no message is shown.
        String info = body.getData().getOrder_string();
        if (info != null) {
            payPresenter.payAlipaySdk(info);
        }
    }

    @Override
    public void showSellResult(AntCoinSellEntity value) {
        // The cache is updated before the result screen starts, so that screen and later screens
        // read the new balance.
        UserInfoManager.get().setAntbi_balance(value.getAntbi_price());
        Bundle bundle = new Bundle();
        // Forwards the flag this screen was launched with, defaulting to true when the intent
        // lacks it.
        bundle.putBoolean("ant_coin_show_back", getIntent().getBooleanExtra("ant_coin_show_back", true));
        bundle.putSerializable("value", value);
        // Type 1 marks a purchase; the sell screen sends 0 to the same result activity.
        bundle.putInt("type", 1);
        ActivityUtils.startActivity(this, AntBalanceResultActivity.class, bundle);
        // Closing here means Back from the result screen skips this form.
        finish();
    }

    @Override
    protected void initViews() {
        tvTitle.setText("买蚁币");
        payPresenter = new PayPresenter(this);
        // Alipay is preselected, so confirm has a method even if the user never taps a row.
        cbBuyAlipay.setChecked(true);
    }


    /**
     * 检查购买金额
     */
    public boolean checkAmount() {
        // Only empty text and a parsed value of exactly 0 (such as "0" or "0.00") are refused.
        // buyAmount is assigned before the zero check, so "0" leaves it at 0.
        if (etSellMoney.getText().toString().length() > 0) {
            buyAmount = Float.valueOf(etSellMoney.getText().toString());
            if (buyAmount == 0) {
                ToastUtils.show(this, "购买金额必须大于0");
                return false;
            } else {
                return true;
            }
        } else {
            ToastUtils.show(this, "请输入购买金额");
            return false;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ant_coin_buy);

        //注册EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so that a destroyed screen stops receiving
        // WXPayResultEvent.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivery puts the toasts and the activity start on the UI thread. errCode 0 is success,
     * and any other code shows failure without changing the balance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showWXPayResult(WXPayResultEvent result) {
        hideLoading();
        if (result.errCode == 0) {
            Toast.makeText(this, "支付成功", Toast.LENGTH_LONG).show();
            showSellResult(new AntCoinSellEntity(UserInfoManager.get().getAntbi_balance() + buyAmount));
        } else {
            Toast.makeText(this, "支付失败", Toast.LENGTH_LONG).show();
        }
    }
}
