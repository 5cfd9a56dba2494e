/*
 * Lets a logged-in user pay a shop an amount they type, optionally reduced by a coupon, using
 * balance, WeChat Pay or Alipay, and opens OfflinePaySuccessActivity when a payment succeeds.
 * initData loads the store info and coupon count directly through ApiClient and creates the three
 * presenters. onResume refreshes the cached user info, and its balance decides at confirm time
 * which path runs. One path is the password-guarded balance flow: StatusPresenter, then showTab,
 * then BalancePayDialog, then onFinish, then onPayResult. The other is ChangePayDialog for the two
 * external payers. Every request takes the shop id from the launching Intent's shop_id extra, and
 * the fields selectedCoupon, passwordErrorCount, lineUpId, payMoney and wxPayPending carry state
 * between these callbacks.
 */
package com.ixdelio.antmall.ui.home.offline;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.PayResult;
import com.hy.libs.image.ImageLoader;
import com.hy.libs.utils.ActivityUtils;
import com.hy.libs.utils.EncryptUtils;
import com.hy.libs.utils.NumberUtils;
import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.mine.TabContract;
import com.ixdelio.antmall.contract.mine.UserInfoContract;
import com.ixdelio.antmall.contract.store.PayTypeView;
import com.ixdelio.antmall.data.api.OfflineShopApi;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.event.WXPayResultEvent;
import com.ixdelio.antmall.data.cache.UserInfoManager;
import com.ixdelio.antmall.data.entity.AlipayOrderInfoEntity;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.LineUpIdEntity;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.data.entity.UserInfoEntity;
import com.ixdelio.antmall.data.entity.WXPayOrderInfoEntity;
import com.ixdelio.antmall.data.entity.home.OfflineCouponEntity;
import com.ixdelio.antmall.data.entity.store.OfflinePayStoreEntity;
import com.ixdelio.antmall.presenter.merchant.StatusPresenter;
import com.ixdelio.antmall.presenter.merchant.UserInfoPresenter;
import com.ixdelio.antmall.presenter.store.StorePayPresenter;
import com.ixdelio.antmall.ui.MApplication;
import com.ixdelio.antmall.ui.base.BaseActivity;
import com.ixdelio.antmall.ui.mine.password.FindDealPasswordActivity;
import com.ixdelio.antmall.utils.PriceFormatter;
import com.ixdelio.antmall.widget.BalancePayDialog;
import com.ixdelio.antmall.widget.ChangePayDialog;
import com.ixdelio.antmall.widget.ConfirmDialog;
import com.ixdelio.antmall.widget.PayDialogListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle.ActivityEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 线下支付页面
 */
public class OfflinePayActivity extends BaseActivity implements TabContract.TabView, UserInfoContract.UserInfoView, PayTypeView.PayTypeCallback, PayDialogListener {

    /**
     * These fields are filled by OfflinePayActivity$$ViewBinder.bind and set back to null by its
     * unbind, so they must not be used after unbind.
     */
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_transfer_amount)
    TextView tvTransferAmount;
    @Bind(R.id.et_money)
    EditText etMoney;
    @Bind(R.id.tv_coupon_price)
    TextView tvCouponPrice;
    @Bind(R.id.tv_lineup_back)
    TextView tvLineupBack;
    @Bind(R.id.tv_coupon_count)
    TextView tvCouponCount;
    @Bind(R.id.tv_store_name)
    TextView tvStoreName;
    @Bind(R.id.iv_store_logo)
    ImageView ivStoreLogo;

    /**
     * Its loadUserInfo result reaches showUserInfo, which stores it in UserInfoManager, and
     * onClick reads the balance from there.
     */
    private UserInfoPresenter lineUpPresenter;//获取balance的presenter
    /**
     * Its loadStatus answer arrives in showTab: type 1 leads to setting a deal password, and any
     * other type opens BalancePayDialog.
     */
    private StatusPresenter balancePayPresenter;//余额支付，判断交易密码的presenter
    /**
     * Set only by getInputMoney when a payment request is built, then forwarded to the success
     * screen as payResultPrice; it holds the raw typed text, not the coupon-reduced amount.
     */
    private String payMoney;//输入的消费金额
    /**
     * The id returned with a balance payment or a WeChat or Alipay order, forwarded as
     * payResultLineupId for the success screen's line-up request.
     */
    private String lineUpId;
    /**
     * Set by showStoreInfo and passed on as payResultStoreImg; it stays null if the store request
     * returns no data.
     */
    private String storeLogoUrl;
    private ChangePayDialog changePayDialog;//选择支付获取的对话框
    /**
     * Incremented on errcode 10002 in onPayResult and checked in onFinish, and never reset, so the
     * limit of three holds for the life of this instance.
     */
    private int passwordErrorCount;
    /**
     * Set once a WeChat request has been sent and cleared by the first WXPayResultEvent, so a
     * result event that arrives with no WeChat payment started from this screen is ignored.
     */
    private boolean wxPayPending;

    /**
     * null means no coupon. getM is compared with the typed amount as a threshold, and getJ is
     * subtracted from it in getPayAmount.
     */
    private OfflineCouponEntity selectedCoupon;//选中的优惠券

    @Override
    protected void initViews() {
        tvTitle.setText("线下支付");
        // Recomputes the "实付" label after every edit, and getPayAmount reads both the text and the
        // current coupon, so the label tracks each of them.
        etMoney.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvTransferAmount.setText("实付：" + PriceFormatter.format(getPayAmount()));
            }
        });
    }

    @Override
    protected void initData() {
        // Both requests go through ApiClient rather than a presenter and both use the shop_id
        // extra; loadCouponCount also reads the uid already cached in UserInfoManager.
        loadStoreInfo();
        loadCouponCount();
        lineUpPresenter = new UserInfoPresenter(this);
        // presenter is inherited from BaseActivity, and the pay calls later cast it back to
        // StorePayPresenter.
        presenter = new StorePayPresenter(this);
        balancePayPresenter = new StatusPresenter(this);
    }

    @Override
    protected void initListeners() {

    }


    @OnClick({R.id.ll_back, R.id.ll_coupon, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            // Opens the coupon picker with request code 1, which onActivityResult matches when the
            // chosen coupon comes back.
            case R.id.ll_coupon:
                Bundle bundles = new Bundle();
                bundles.putString("shop_id",getIntent().getStringExtra("shop_id"));
                ActivityUtils.startActivityForResult(this, OfflineCouponActivity.class, 1, bundles);
                break;
            case R.id.btn_confirm:
                String inputMoney = etMoney.getText().toString();
                if (TextUtils.isEmpty(inputMoney)) {
                    ToastUtils.show(this, "请先输入转账金额！");
                    return;
                }

                // Compares the raw typed amount, not the discounted one, with the coupon
                // threshold: with getM 100, an input of 80 stops here.
                if (selectedCoupon != null && NumberUtils.toDouble(inputMoney) < NumberUtils.toDouble(selectedCoupon.getM())) {
                    ToastUtils.show(this, "不满足优惠券使用条件");
                    return;
                }

                // If the balance covers the discounted amount, the deal password status is checked
                // first and the answer arrives in showTab; otherwise the user picks WeChat or
                // Alipay in ChangePayDialog, handled by payTypeClickListener. For example, a
                // balance of 30 with input 50 and a coupon of 10 gives 40, so the dialog path is
                // taken.
                if (UserInfoManager.get().getAntbi_balance() >= getPayAmount()) {
                    showLoading("");
                    balancePayPresenter.loadStatus();
                } else {
                    changePayDialog = new ChangePayDialog(OfflinePayActivity.this, -1, getPayAmount()).setClickListener(payTypeClickListener).showDialog();
                }
                break;
        }
    }

    /**
     * Amount actually charged: typed money minus the selected coupon's deduction (getJ), floored
     * at zero. Example: input 50, coupon J 10 gives 40; input 5 with the same coupon gives 0.0,
     * not -5. Empty or unparsable input goes through NumberUtils.toDouble.
     */
    private double getPayAmount() {
        double payMoney = NumberUtils.toDouble(etMoney.getText().toString()) -
                (selectedCoupon != null ? NumberUtils.toDouble(selectedCoupon.getJ()) : 0.0);
        return payMoney > 0 ? payMoney : 0.0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_pay);
        // Registering is what lets showWXPayResult receive WXPayResultEvent; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        lineUpPresenter.detachView();
        balancePayPresenter.detachView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, for example after setting a deal password, so the
        // cached balance used by the confirm check is refreshed; a logged-out user is sent away
        // instead.
        if (MApplication.getInstance().checkUserIslogin()) {
            lineUpPresenter.loadUserInfo(0);
        } else {
            ToastUtils.show(this, "请先登录！");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request code 1 is handled. A reply without an Intent clears
        // the coupon and shows a zero deduction, and any other result leaves the current coupon as
        // it is.
        if (resultCode == RESULT_OK && requestCode == 1) {
            if (data != null) {
                selectedCoupon = (OfflineCouponEntity) data.getSerializableExtra("select_coupons");
                tvCouponPrice.setText("优惠券  抵扣" + selectedCoupon.getJ() + "元");
                // The label is refreshed here because getPayAmount depends on selectedCoupon.
                tvTransferAmount.setText("实付：" + PriceFormatter.format(getPayAmount()));
            } else {
                selectedCoupon = null;
                tvCouponPrice.setText("优惠券  抵扣0元");
                tvTransferAmount.setText("实付：" + PriceFormatter.format(getPayAmount()));
            }
        }
    }

    /**
     * 用户信息
     *
     * @param entity
     */
    @Override
    public void showUserInfo(UserInfoEntity entity) {
        // The stored entity is what onClick reads through
        // UserInfoManager.get().getAntbi_balance().
        UserInfoManager.save(entity);
    }

    /**
     * 判断交易密码后进行余额支付
     *
     * @param type
     */
    @Override
    public void showTab(int type) {
        // Confirming the dialog for type 1 opens FindDealPasswordActivity with pass_type 1. For
        // any other type, BalancePayDialog shows the discounted amount and gets this activity as
        // its PayDialogListener, whose onFinish receives the result.
        if (type == 1) {
            new ConfirmDialog(OfflinePayActivity.this).setTitle("交易密码")
                    .setNoticeContent("您未设置交易密码，请先设置交易密码！")
                    .setConfirmText("前往").setConfirmListener(new ConfirmDialog.PayPasswordDialogListener() {
                @Override
                public void onConfirm() {
                    Bundle bundle = new Bundle();
                    bundle.putInt("pass_type", type);
                    ActivityUtils.startActivity(OfflinePayActivity.this, FindDealPasswordActivity.class, bundle);
                }
            }).show();
        } else {
            BalancePayDialog balancePayDialog = new BalancePayDialog(OfflinePayActivity.this, getPayAmount(), 0.0, this);
            balancePayDialog.setPayTypeListener(payTypeClickListener);
            // Anchored at the bottom of ll_offline_pay in the activity_offline_pay layout.
            balancePayDialog.showAtLocation((View) findViewById(R.id.ll_offline_pay), Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void onFinish(String result) {
        // After three 10002 replies, counted in onPayResult, no more balance-pay requests
        // are sent for the life of this screen. The server gets the raw input amount plus the
        // coupon id, not the discounted amount, and the password only in encoded form.
        if (passwordErrorCount < 3) {
            ((StorePayPresenter) presenter).requestLineUpPay(
                    NumberUtils.formatAmount(getInputMoney()),
                    getIntent().getStringExtra("shop_id"),
                    selectedCoupon == null ? null : selectedCoupon.getCuid(), EncryptUtils.encrypt(result));
        } else {
            ToastUtils.show(this, "交易密码错误次数过多，无法再次尝试!");
        }
    }

    /**
     * 余额支付结果
     *
     * @param data
     */
    @Override
    public void onPayResult(BaseData<LineUpIdEntity> data) {
        if (data != null) {
            // On errcode 0, navigateToResult gets payType 2, the value used for balance (WeChat
            // and Alipay use 1). Errcode 10002 only increments the counter, other errcodes do
            // nothing here, and a null reply calls navigateToResult(0, 0), which opens nothing.
            if (data.geterrcode() == 0) {
                showToast("支付成功");
                if (data.getData() != null)
                    lineUpId = data.getData().getId();
                navigateToResult(1, 2);
            } else if (data.geterrcode() == 10002) {
                passwordErrorCount++;
            }
        } else {
            navigateToResult(0, 0);
        }
    }

    /**
     * 获取微信订单数据
     *
     * @param data
     */
    @Override
    public void onWechatOrder(BaseData<WXPayOrderInfoEntity> data) {
        if (data != null) {
            // Builds the WeChat SDK PayReq from the server's signed order fields; packageValue is
            // a fixed value rather than one taken from the order.
            PayReq req = new PayReq();
            req.appId = data.getData().getAppid();
            req.partnerId = data.getData().getPartnerid();
            req.prepayId = data.getData().getPrepayid();
            req.nonceStr = data.getData().getNoncestr();
            req.timeStamp = data.getData().getTimestamp();
            req.packageValue = "Sign=WXPay";
            req.sign = data.getData().getSign();
            req.extData = "app data";
            IWXAPI api = WXAPIFactory.createWXAPI(this, req.appId);
            api.sendReq(req);
            // Set right after sendReq so that the next WXPayResultEvent is accepted; lineUpId is
            // stored for navigateToResult.
            wxPayPending = true;
            lineUpId = data.getData().getId();
        } else {
            // A null order only hides the loading indicator, with no toast and no navigation.
            hideLoading();
        }
    }

    /**
     * 获取支付宝数据
     *
     * @param data
     */
    @Override
    public void onAlipayOrder(BaseData<AlipayOrderInfoEntity> data) {
        String info = data.getData().getOrder_string();
        // Only a non-null order string starts the Alipay SDK through the presenter, and
        // onAlipayResult handles the outcome; lineUpId is stored first so navigateToResult can
        // forward it.
        if (info != null) {
            lineUpId = data.getData().getId();
            ((StorePayPresenter) presenter).requestAlipaySdk(info);
        }
    }


    @Override
    public void onAlipayResult(PayResult result) {
        // Only resultStatus "9000" counts as success; every other status takes the failure branch.
        if (TextUtils.equals(result.getResultStatus(), "9000")) {
            showToast("支付成功");
            navigateToResult(1, 1);
        } else {
            showToast("支付失败");
            navigateToResult(0, 0);
        }
    }


    /**
     * EventBus delivers this on the main thread, and the wxPayPending guard lets each sent WeChat
     * request cause at most one navigation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showWXPayResult(WXPayResultEvent event) {
        if (wxPayPending) {
            wxPayPending = false;
            // errCode 0 is success, and any other value takes the failure branch.
            if (event.errCode == 0) {
                Toast.makeText(this, "支付成功", Toast.LENGTH_LONG).show();
                navigateToResult(1, 1);
            } else {
                Toast.makeText(this, "支付失败", Toast.LENGTH_LONG).show();
                navigateToResult(0, 0);
            }
            hideLoading();
        }
    }

    //0未支付，1支付成功
    private void navigateToResult(int result, int payType) {
        // Only result 1 navigates. payMoney is the raw text captured by getInputMoney, so the
        // success screen shows the amount before the coupon.
        if (result == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("payResultStoreImg", storeLogoUrl);
            bundle.putString("payResultPrice", payMoney);
            bundle.putString("payResultLineupId", lineUpId);
            bundle.putInt("payResultPayType", payType);
            ActivityUtils.startActivity(this, OfflinePaySuccessActivity.class, bundle);
        }
    }


    /**
     * Shared by ChangePayDialog and BalancePayDialog. Only cb_wechat and cb_ali start a request,
     * each sending the raw amount, the shop id and the coupon id (null without a coupon), and
     * onWechatOrder and onAlipayOrder handle the resulting orders.
     */
    private View.OnClickListener payTypeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.cb_wechat) {
                ((StorePayPresenter) presenter).requestWechatPay(
                        NumberUtils.formatAmount(getInputMoney()),
                        getIntent().getStringExtra("shop_id"),
                        selectedCoupon == null ? null : selectedCoupon.getCuid());
            } else if (v.getId() == R.id.cb_ali) {
                ((StorePayPresenter) presenter).requestAlipayOrder(
                        NumberUtils.formatAmount(getInputMoney()),
                        getIntent().getStringExtra("shop_id"),
                        selectedCoupon == null ? null : selectedCoupon.getCuid());
            }
        }
    };

    /**
     * Has a side effect: it stores the typed text in payMoney. Every pay request calls it, so
     * payMoney holds the amount that was last sent.
     */
    private String getInputMoney() {
        payMoney = etMoney.getText().toString();
        return payMoney;
    }


    private void loadStoreInfo() {
        // The call runs on an IO thread and its results arrive on the main thread, and
        // bindUntilEvent(DESTROY) drops the subscription when the activity is destroyed; onNext
        // casts the untyped item to BaseData.
        ApiClient.createService(OfflineShopApi.class)
                .getOfflineStoreName(getIntent().getStringExtra("shop_id"))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber() {
                    @Override
                    protected void onApiError(ApiError error) {
                        showToast(error.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                    }

                    // Not an override: it is reached only through the cast in onNext.
                    public void onStoreInfo(BaseData<OfflinePayStoreEntity> offlinePayStoreEntityBaseData) {
                        showStoreInfo(offlinePayStoreEntityBaseData.getData());
                    }

                    @Override
                    public void onNext(Object o) {
                        onStoreInfo((BaseData) o);
                    }
                });
    }

    private void showStoreInfo(OfflinePayStoreEntity data) {
        // A null payload leaves the views and storeLogoUrl unchanged. The dividend line is set
        // only when getServiceid is present: a user_proportion of 5 shows 分红最高5%.
        if (data != null) {
            storeLogoUrl = data.getLogo_url();
            ImageLoader.loadImage(this, data.getLogo_url(), ivStoreLogo, R.drawable.bg_default_pic);
            tvStoreName.setText(data.getName());
            if (data.getServiceid() != null) {
                tvLineupBack.setText("分红最高" + data.getServiceid().getUser_proportion() + "%");
            }
        }
    }

    private void loadCouponCount() {
        // Same threading and lifecycle binding as loadStoreInfo, keyed by the shop id and the
        // cached user's uid; both onApiError and onCompleted hide the loading indicator.
        ApiClient.createService(OfflineShopApi.class)
                .getStoreCoupons(getIntent().getStringExtra("shop_id"), String.valueOf(UserInfoManager.get().getUid()))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber() {
                    @Override
                    protected void onApiError(ApiError error) {
                        hideLoading();
                        showToast(error.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        hideLoading();
                    }

                    public void onCouponList(BaseData<PageEntity<OfflineCouponEntity>> offlineCouponEntityBaseData) {
                        // The count is the size of the returned list, so three coupons show 可用3张;
                        // a nonzero errcode or missing data shows the server message instead and
                        // keeps the old count text.
                        if (offlineCouponEntityBaseData.geterrcode() == 0
                                && offlineCouponEntityBaseData.getData() != null
                                && offlineCouponEntityBaseData.getData().getList() != null) {
                            tvCouponCount.setText("可用" + offlineCouponEntityBaseData.getData().getList().size() + "张");
                        } else {
                            showToast(offlineCouponEntityBaseData.geterrmsg());
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        onCouponList((BaseData) o);
                    }
                });

    }
}
