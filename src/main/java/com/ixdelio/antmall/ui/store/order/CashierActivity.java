/*
 * Checkout screen that pays a merchant order from the user's antbi and antbei balances, or through
 * WeChat Pay or Alipay when the antbi balance falls short. initData reads the amounts, merchant id
 * and address from the intent and creates the presenters. onResume reloads user info, and
 * showUserInfo then shows the balances and checks or disables the balance checkbox. Tapping pay
 * with enough balance calls payPresenter.loadStatus. The TabView callback showTab then either asks
 * the user to set a trading password or opens a BalancePayDialog, with this activity as its
 * PayDialogListener, whose onFinish sends the encrypted password. Wallet, Alipay and WeChat
 * outcomes all end in finishPayment, which opens PaymentResultActivity and closes this screen.
 */
package com.ixdelio.antmall.ui.store.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.PayResult;
import com.hy.libs.utils.ActivityUtils;
import com.hy.libs.utils.EncryptUtils;
import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.store.PayMethodView;
import com.ixdelio.antmall.utils.PriceFormatter;
import com.ixdelio.antmall.contract.mine.TabContract;
import com.ixdelio.antmall.contract.mine.UserInfoContract;
import com.ixdelio.antmall.data.cache.UserInfoManager;
import com.ixdelio.antmall.data.event.OrderStatusEvent;
import com.ixdelio.antmall.data.event.WXPayResultEvent;
import com.ixdelio.antmall.data.entity.AlipayOrderInfoEntity;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.UserInfoEntity;
import com.ixdelio.antmall.data.entity.WXPayOrderInfoEntity;
import com.ixdelio.antmall.data.entity.mine.AddressEntity;
import com.ixdelio.antmall.presenter.merchant.StatusPresenter;
import com.ixdelio.antmall.presenter.merchant.UserInfoPresenter;
import com.ixdelio.antmall.presenter.store.StoreOrderPayPresenter;
import com.ixdelio.antmall.ui.base.BaseActivity;
import com.ixdelio.antmall.ui.mine.password.FindDealPasswordActivity;
import com.ixdelio.antmall.ui.mine.wallet.AntCoinBuyActivity;
import com.ixdelio.antmall.widget.BalancePayDialog;
import com.ixdelio.antmall.widget.ChangePayDialog;
import com.ixdelio.antmall.widget.ConfirmDialog;
import com.ixdelio.antmall.widget.PayDialogListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * function: 结算收银台
 */
public class CashierActivity extends BaseActivity implements TabContract.TabView, UserInfoContract.UserInfoView,
        PayMethodView.View, PayDialogListener {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_consum_amount)
    TextView tvConsumAmount;
    @Bind(R.id.cb_consum)
    CheckBox cbConsum;
    @Bind(R.id.tv_total_goods_item)
    TextView tvTotalPrice;

    /**
     * Both amounts are rounded through PriceFormatter.round in initData, so every later balance
     * comparison works on rounded values.
     */
    private float totalPrice;                           //应付金额
    private float totalBeiPrice;                        //应付蚂贝金额

    /**
     * Read from the "mid" extra, default 0. It is sent as a string with each payment request and
     * carried into OrderStatusEvent and the result bundle.
     */
    private int merchantId;
    private int payMode;                                //支付方式
    /**
     * Label set only on the balance-payment branch of onClick. finishPayment forwards whatever it
     * holds, which is null if that branch never ran.
     */
    private String payType;
    private AddressEntity address;
    /**
     * Null until showUserInfo receives a non-null entity. checkUserInfoLoaded guards every payment
     * check on it.
     */
    private UserInfoEntity userInfo;

    private UserInfoPresenter balancePresenter;
    private StatusPresenter payPresenter;
    private ChangePayDialog payDialog;
    /**
     * Counts onPayResult responses with errcode 10002. From 3 onward, onFinish stops sending
     * payment requests. The count is not kept in saved instance state.
     */
    private int passwordErrorCount;
    /**
     * Set only after a WeChat request is sent, so showWXPayResult acts once for this screen's
     * request and ignores other WXPayResultEvents.
     */
    private boolean awaitingWxResult;

    @Override
    public void showTab(final int toTab) {
        if (toTab == 1) {        //设置交易密码
            new ConfirmDialog(CashierActivity.this).setTitle("交易密码")
                    .setNoticeContent("您未设置交易密码，请先设置交易密码！")
                    .setConfirmText("前往")
                    .setConfirmListener(new ConfirmDialog.PayPasswordDialogListener() {
                        @Override
                        public void onConfirm() {
                            Bundle bundle = new Bundle();
                            bundle.putInt("pass_type", toTab);
                            ActivityUtils.startActivity(CashierActivity.this, FindDealPasswordActivity.class, bundle);
                        }
                    }).show();
        } else {                                 //支付弹框
            BalancePayDialog balanceDialog = new BalancePayDialog(this, totalPrice, totalBeiPrice, this);
            balanceDialog.setPayTypeListener(payTypeListener);
            balanceDialog.showAtLocation((View) findViewById(R.id.rl_pop_window), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Shared by BalancePayDialog and ChangePayDialog. Clicks on ids other than cb_wechat and
     * cb_ali are ignored.
     */
    private View.OnClickListener payTypeListener = new View.OnClickListener() {          //切换微信或支付宝支付
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.cb_wechat) {                                //微信支付
                ((StoreOrderPayPresenter) presenter).requestWechatPay(String.valueOf(merchantId));
            } else if (v.getId() == R.id.cb_ali) {                            //支付宝支付
                ((StoreOrderPayPresenter) presenter).requestAlipayOrder(String.valueOf(merchantId));
            }
        }
    };

    @Override
    public void onAlipayOrder(BaseData<AlipayOrderInfoEntity> bizContent) {
        // Only a non-null order string is passed on to the Alipay SDK request.
        String payInfo = bizContent.getData().getOrder_string();
        if (payInfo != null) {
            ((StoreOrderPayPresenter) presenter).requestAlipaySdk(payInfo);
        }
    }

    @Override
    public void onWechatOrder(BaseData<WXPayOrderInfoEntity> bizContent) {
        // Builds the WeChat PayReq from the server's signed order fields plus a fixed package
        // value. A null response only hides the loading indicator.
        if (bizContent != null) {
            PayReq request = new PayReq();
            request.appId = bizContent.getData().getAppid();
            request.partnerId = bizContent.getData().getPartnerid();
            request.prepayId = bizContent.getData().getPrepayid();
            request.nonceStr = bizContent.getData().getNoncestr();
            request.timeStamp = bizContent.getData().getTimestamp();
            request.packageValue = "Sign=WXPay";
            request.sign = bizContent.getData().getSign();
            request.extData = "app data";
            WXAPIFactory.createWXAPI(this, request.appId).sendReq(request);
            // Set after sendReq so the WeChat result event that follows is the one handled.
            awaitingWxResult = true;
        } else {
            hideLoading();
        }
    }

    @Override
    public void onAlipayResult(PayResult payResult) {
        // Only status "9000" counts as success. Every other status finishes the payment as failed.
        if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
            showToast("支付成功");
            finishPayment(1);
        } else {
            showToast("支付失败");
            finishPayment(0);
        }
    }

    @Override
    public void onPayResult(BaseData baseData) {
        // errcode 0 finishes as success. 10002 only increments passwordErrorCount and keeps the
        // screen open for another attempt. Other codes do nothing here, and a null response
        // finishes as failure.
        if (baseData != null) {
            if (baseData.geterrcode() == 0) {
                showToast("支付成功");
                finishPayment(1);
            } else if (baseData.geterrcode() == 10002) {
                passwordErrorCount++;
            }
        } else finishPayment(0);
    }

    @Override
    public void showUserInfo(UserInfoEntity userInfo) {
        // A failed load reports null; the balance loaded before is kept.
        if (userInfo == null) return;
        this.userInfo = userInfo;
        // Caches the entity through UserInfoManager and shows both balances formatted by
        // PriceFormatter.
        UserInfoManager.save(userInfo);
        tvConsumAmount.setText(PriceFormatter.format(userInfo.getAntbi_balance()) + "蚂币，" + PriceFormatter.format(userInfo.getAntbei_balance()) + "蚂贝");

        // For example, antbi 100 and antbei 5 against totals 80 and 10: the antbei balance is
        // short, so the checkbox is disabled and an ll_consum tap opens the recharge prompt. This
        // method never re-enables the checkbox.
        if (userInfo.getAntbi_balance() >= PriceFormatter.round(totalPrice)
                && userInfo.getAntbei_balance() >= PriceFormatter.round(totalBeiPrice)) {
            //蚂币蚂贝余额充足
            cbConsum.setChecked(true);
        } else {
            cbConsum.setEnabled(false);
        }
    }

    @Override
    public void onFinish(String password) {
        // The password is encrypted before sending. With totals 80 antbi and 10 antbei, the
        // request is requestPay(id, 1, 10, 80, ...). With no antbei part, it is requestPay(id, 0,
        // 80, 0, ...).
        if (passwordErrorCount < 3) {
            if (totalBeiPrice > 0) {
                ((StoreOrderPayPresenter) presenter).requestPay(String.valueOf(merchantId), 1, totalBeiPrice, totalPrice, EncryptUtils.encrypt(password));
            } else {
                ((StoreOrderPayPresenter) presenter).requestPay(String.valueOf(merchantId), 0, totalPrice, 0, EncryptUtils.encrypt(password));
            }
        } else {
            ToastUtils.show(this, "交易密码错误次数过多，无法再次尝试!");
        }
    }

    @OnClick({R.id.ll_back, R.id.tv_payment, R.id.ll_consum})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_consum:
                // The row toggles the checkbox only when it is enabled. A disabled checkbox means
                // the balances were short.
                if (cbConsum.isEnabled()) cbConsum.performClick();
                else showInsufficientDialog();
                break;
            case R.id.tv_payment:
                // Checked path: payType becomes "蚂币+蚂贝" when both totals are positive, "蚂贝" when
                // only antbei is, and "蚂币" otherwise. If both balances cover the totals, it shows
                // loading and starts the status check that leads to showTab. If antbi is short, it
                // offers WeChat or Alipay through ChangePayDialog. If only antbei is short, it
                // shows a toast.
                if (cbConsum.isChecked()) {
                    if (checkUserInfoLoaded()) {
                        payMode = 0;
                        payType = "蚂币";         //蚂币支付
                        if (totalPrice > 0 && totalBeiPrice > 0) payType = "蚂币+蚂贝";    //组合支付
                        else if (totalBeiPrice > 0) payType = "蚂贝";
                        if (PriceFormatter.round(totalPrice) <= userInfo.getAntbi_balance() && PriceFormatter.round(totalBeiPrice) <= userInfo.getAntbei_balance()) {         //蚂币蚂贝余额充足
                            showLoading("");
                            payPresenter.loadStatus();
                        } else if (PriceFormatter.round(totalPrice) > userInfo.getAntbi_balance()) {//蚂币不足
                            payDialog = new ChangePayDialog(this, -1, totalPrice).setClickListener(payTypeListener).showDialog();
                        } else showToast("蚂贝不足，无法完成支付...");
                    }

                } else if (checkUserInfoLoaded()) {
                    if (totalBeiPrice > userInfo.getAntbei_balance()) {           //蚂贝余额不足
                        showToast("蚂贝不足，无法完成支付...");
                    } else {                       //蚂币不足
                        payDialog = new ChangePayDialog(this, -1, totalPrice).setClickListener(payTypeListener).showDialog();
                    }
                }
                break;
        }

    }

    /**
     * When no user info has arrived yet, it returns false, shows a toast and asks for the info
     * again. The user must then tap pay once more.
     */
    private boolean checkUserInfoLoaded() {
        boolean loaded = true;
        if (userInfo == null) {
            loaded = false;
            ToastUtils.show(this, "账户余额获取失败，请再次尝试");
            balancePresenter.loadUserInfo(0);
        }
        return loaded;
    }

    private void finishPayment(int result) {
        //支付结果 1成功 0失败
        if (result == 1) {  //更新订单状态
            EventBus.getDefault().post(new OrderStatusEvent(merchantId, 2));
        }
        Bundle bundle = new Bundle();
        bundle.putString("pay_type", payType);
        bundle.putInt("pay_result", result);
        // pay_category_count is forwarded from this screen's intent, default 1.
        bundle.putInt("pay_category_count", getIntent().getIntExtra("pay_category_count", 1));
        bundle.putSerializable("adress", address);
        bundle.putFloat("pay_price", totalPrice);
        bundle.putFloat("pay_price_bei", totalBeiPrice);
        bundle.putInt("mpid", merchantId);

        ActivityUtils.startActivity(this, PaymentResultActivity.class, bundle);
        finish();
    }

    private void showInsufficientDialog() {
        new ConfirmDialog(CashierActivity.this).setTitle("余额不足")
                .setNoticeContent("您的余额不足，是否前往充值").setConfirmText("前往")
                .setConfirmListener(new ConfirmDialog.PayPasswordDialogListener() {
                    @Override
                    public void onConfirm() {
                        // Closes an open ChangePayDialog before opening the recharge screen.
                        if (payDialog != null) payDialog.dismiss();
                        ActivityUtils.startActivity(CashierActivity.this, AntCoinBuyActivity.class);
                    }
                }).show();
    }

    @Override
    protected void initViews() {
        tvTitle.setText("支付");
    }

    @Override
    protected void initData() {
        // Missing extras give 0. The total line appends the antbei part only when it is above 0.
        totalPrice = (float) PriceFormatter.round(getIntent().getFloatExtra("total_price", 0));
        totalBeiPrice = (float) PriceFormatter.round(getIntent().getFloatExtra("total_price_bei", 0));
        merchantId = getIntent().getIntExtra("mid", 0);
        address = (AddressEntity) getIntent().getSerializableExtra("adress");
        tvTotalPrice.setText("实付" + PriceFormatter.format(totalPrice) + "蚂币" + (totalBeiPrice > 0 ? "+" + totalBeiPrice + "蚂贝" : ""));
        // onDestroy detaches balancePresenter and payPresenter.
        balancePresenter = new UserInfoPresenter(this);
        presenter = new StoreOrderPayPresenter(this);
        payPresenter = new StatusPresenter(this);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashier);
        // Registered in onCreate and unregistered in onDestroy, so a WXPayResultEvent posted while
        // this screen is in the background still reaches showWXPayResult.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        balancePresenter.detachView();
        payPresenter.detachView();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Saved values replace the ones initData read from the intent, using the keys written in
        // onSaveInstanceState. passwordErrorCount, awaitingWxResult and userInfo are not restored.
        totalPrice = savedInstanceState.getFloat("total_price", 0);
        totalBeiPrice = savedInstanceState.getFloat("total_price_bei", 0);
        merchantId = savedInstanceState.getInt("mid", 0);
        address = (AddressEntity) savedInstanceState.getSerializable("adress");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putFloat("total_price", totalPrice);
        outState.putFloat("total_price_bei", totalBeiPrice);
        outState.putInt("mid", merchantId);
        outState.putSerializable("adress", address);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, for example after recharging in AntCoinBuyActivity,
        // so userInfo and the balance text used by the payment checks are refreshed.
        balancePresenter.loadUserInfo(0);
    }

    /**
     * MAIN thread mode lets the handler touch views. errCode 0 finishes as success and any other
     * code as failure.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showWXPayResult(WXPayResultEvent result) {
        if (awaitingWxResult) {
            awaitingWxResult = false;
            hideLoading();
            if (result.errCode == 0) {
                Toast.makeText(this, "支付成功", Toast.LENGTH_LONG).show();
                finishPayment(1);
            } else {
                Toast.makeText(this, "支付失败", Toast.LENGTH_LONG).show();
                finishPayment(0);
            }
        }
    }

}
