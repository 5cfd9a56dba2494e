/*
 * Runs the group-buy order screen: it shows the delivery address, the cart items and an optional
 * notice, submits the group order, and then pays for it. After submission, onOrderSubmitted fixes
 * the two amounts and calls startPayment. If the coin and bei balances cover the order, showTab
 * either asks the user to set a trade password or opens the balance dialog, whose onFinish sends
 * the payment request. If not, WeChat or Alipay can be chosen instead. Every payment path ends in
 * showPayResult, except a balance payment rejected with an error code. mpId is shared state: while
 * it is non-zero, a tap on pay reuses the submitted order.
 */
package com.ixdelio.antmall.ui.home.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.widget.BaseRecyclerAdapter;
import com.hy.libs.app.AppManager;
import com.hy.libs.utils.ActivityUtils;
import com.hy.libs.utils.EncryptUtils;
import com.hy.libs.utils.StringUtils;
import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.mine.AddressListContract.AddressListView;
import com.ixdelio.antmall.contract.mine.TabContract.TabView;
import com.ixdelio.antmall.contract.mine.UserInfoContract.UserInfoView;
import com.ixdelio.antmall.contract.store.FillOrderViews.FillOrderView;
import com.ixdelio.antmall.contract.store.PayMethodView;
import com.ixdelio.antmall.data.cache.UserInfoManager;
import com.ixdelio.antmall.data.event.OrderStatusEvent;
import com.ixdelio.antmall.data.event.TotalPriceEvent;
import com.ixdelio.antmall.data.event.WXPayResultEvent;
import com.ixdelio.antmall.data.entity.AlipayOrderInfoEntity;
import com.ixdelio.antmall.data.entity.AntGroupsEntity;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.BaseEntity;
import com.ixdelio.antmall.data.entity.ShopCartItemEntity;
import com.ixdelio.antmall.data.entity.UserInfoEntity;
import com.ixdelio.antmall.data.entity.WXPayOrderInfoEntity;
import com.ixdelio.antmall.data.entity.home.GroupOrderCommand;
import com.ixdelio.antmall.data.entity.mine.AddressEntity;
import com.ixdelio.antmall.data.entity.order.FillOrderResultEntity;
import com.ixdelio.antmall.presenter.merchant.AddressListPresenter;
import com.ixdelio.antmall.presenter.merchant.StatusPresenter;
import com.ixdelio.antmall.presenter.merchant.UserInfoPresenter;
import com.ixdelio.antmall.presenter.store.FillOrderPresenter;
import com.ixdelio.antmall.presenter.store.StoreOrderPayPresenter;
import com.ixdelio.antmall.ui.base.BaseActivity;
import com.ixdelio.antmall.ui.category.ShoppingCartActivity;
import com.ixdelio.antmall.ui.mine.AddressManageActivity;
import com.ixdelio.antmall.ui.mine.password.FindDealPasswordActivity;
import com.ixdelio.antmall.ui.store.order.PaymentResultActivity;
import com.ixdelio.antmall.utils.PriceFormatter;
import com.ixdelio.antmall.widget.BalancePayDialog;
import com.ixdelio.antmall.widget.ChangePayDialog;
import com.ixdelio.antmall.widget.ConfirmDialog;
import com.ixdelio.antmall.widget.IdCardDialog;
import com.ixdelio.antmall.widget.PayDialogListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 玩法：蚁团
 * 描述：提交订单
 */
public class GroupFillOrderActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener, TabView,
        AddressListView, UserInfoView, FillOrderView, PayMethodView.View, PayDialogListener {

    @Bind(R.id.xrl_fill_order)
    RecyclerView xrlFillOrder;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_payment)
    TextView tvPayment;
    @Bind(R.id.tv_payment_money)
    TextView tvPayMoney;

    private GroupFillOrderAdapter adapter;
    private ArrayList<ShopCartItemEntity> cartItems = new ArrayList<>();

    private AddressListPresenter fillOrderPresenter;
    private UserInfoPresenter userPresenter;
    private StoreOrderPayPresenter payPresenter;

    /**
     * Amount charged in coin (蚁币). For groupon_type 1 it is only the freight.
     */
    private float payPrice;
    /**
     * Amount charged in bei (蚁贝). It stays 0 unless the group is groupon_type 1.
     */
    private float beiPrice;
    private int payMode;
    private String payTypeName;
    /**
     * Id of the submitted order. 0 means no order exists yet, so the pay button submits a new one.
     */
    private int mpId;
    private AddressEntity address;
    private UserInfoEntity userInfo;
    /**
     * Incremented on error 10002 from a balance payment. Once it reaches 3, onFinish refuses to
     * send more payment requests.
     */
    private int passwordErrorCount;
    private StatusPresenter passwordPresenter;
    private ChangePayDialog changePayDialog;
    private AntGroupsEntity antGroup;
    /**
     * Set once a WeChat payment request is sent, so only a payment this screen started is handled
     * by showWXPayResult.
     */
    private boolean wxPaying;


    /**
     * A successful payment first announces status 2 for mpId to EventBus subscribers. It then
     * opens the result page with the pay type, the amounts, the item count and the address.
     * Finally it closes both the shopping cart screen and this one, so back navigation skips them.
     */
    private void showPayResult(int payResult) {
        if (payResult == 1) {
            EventBus.getDefault().post(new OrderStatusEvent(mpId, 2));
        }
        Bundle bundle = new Bundle();
        bundle.putString("pay_type", payTypeName);
        bundle.putInt("pay_result", payResult);
        bundle.putInt("pay_category_count", cartItems.size());
        bundle.putSerializable("adress", address);
        bundle.putFloat("pay_price", payPrice);
        bundle.putFloat("pay_price_bei", beiPrice);
        bundle.putInt("mpid", mpId);
        ActivityUtils.startActivity(this, PaymentResultActivity.class, bundle);
        AppManager.getInstance().finishActivity(ShoppingCartActivity.class);
        finish();
    }

    /**
     * Expects the adapter and antGroup to have been set by initViews already. The rows are the
     * address, then each cart item, then one plain row, plus a second plain row when the notice is
     * non-empty. For example, one cart item and a notice give 4 rows.
     */
    private void initOrderItems() {
        List<BaseEntity> list = new ArrayList<>();
        // Empty placeholder until showAddresses or onActivityResult puts a real address at
        // index 0.
        list.add(new AddressEntity());
        list.addAll(cartItems);
        list.add(new BaseEntity());
        //有拼团须知时多加一项
        if (!TextUtils.isEmpty(antGroup.getNotice())) {
            list.add(new BaseEntity());
        }
        adapter.setItems(list);

        fillOrderPresenter = new AddressListPresenter(this);
        fillOrderPresenter.loadAddressList();

        // FillOrderPresenter is stored in the inherited presenter field, which the later casts
        // depend on.
        presenter = new FillOrderPresenter(this);
        queryItemInfo();
    }

    /**
     * 构建订单参数
     */
    private GroupOrderCommand buildOrderCommand() {
        // The placeholder address has no maid, so 0 is sent in its place. The total sent is goods
        // plus freight: 100 + 8 gives 108.
        GroupOrderCommand command = new GroupOrderCommand();
        AddressEntity addressEntity = (AddressEntity) adapter.getItem(0);
        if (addressEntity.getMaid() == null) {
            command.setMaid(0);
        } else {
            command.setMaid(addressEntity.getMaid());
        }
        command.setPrice_total(adapter.totalPrice + adapter.freight);
        command.setPostage(adapter.freight);
        // Every iteration writes the same item fields, so the command carries the last cart item's
        // values.
        for (ShopCartItemEntity item : cartItems) {
            command.setMivid(item.getMivid());
            command.setItem_id(item.getItem_id());
            command.setNum(item.getNum());
            command.setItem_type(item.getItem_type());
        }
        command.setGroupon_id(antGroup.getId());
        command.setGroupon_type(antGroup.getGroupon_type());
        return command;
    }

    private void queryItemInfo() {
        int[] itemIds = new int[cartItems.size()];
        for (int i = 0; i < itemIds.length; i++) {
            itemIds[i] = cartItems.get(i).getItem_id();
        }

        ((FillOrderPresenter) presenter).loadUserInfos(itemIds);
    }

    /**
     * 检查用户信息是否有效
     */
    private boolean checkUserInfo() {
        // With no cached user info, the payment is stopped and the info is reloaded. The user then
        // has to tap pay again.
        if (userInfo == null) {
            ToastUtils.show(this, "账户余额获取失败，请再次尝试");
            userPresenter.loadUserInfo(0);
            return false;
        }
        return true;
    }

    IdCardDialog idCardDialog;

    /**
     * 开始支付
     */
    private void startPayment() {
        if (!checkUserInfo()) {
            return;
        }

        // Example: payPrice 8 and beiPrice 100 give "蚁币+蚁贝". payPrice 108 and beiPrice 0 keep
        // "蚁币".
        payMode = 0;
        payTypeName = "蚁币";
        if (payPrice > 0 && beiPrice > 0) {
            payTypeName = "蚁币+蚁贝";
        } else if (beiPrice > 0) {
            payTypeName = "蚁贝";
        }
        // Both balances must cover the order before the password status is checked. payPrice is
        // rounded with PriceFormatter.round, while beiPrice is compared as is.
        if (PriceFormatter.round(payPrice) <= userInfo.getAntbi_balance() && beiPrice <= userInfo
                .getAntbei_balance()) {
            // The password status comes back through showTab, which decides whether the balance
            // dialog can open.
            showLoading("");
            passwordPresenter.loadStatus();
        } else {
            if (PriceFormatter.round(payPrice) > userInfo.getAntbi_balance()) {
                // When coin falls short, a dialog offers other pay types, and a tap reaches
                // payTypeClickListener. A shortfall in bei alone offers no alternative.
                changePayDialog = new ChangePayDialog(this, -1, payPrice).setClickListener(payTypeClickListener)
                        .showDialog();
            } else {
                showToast("蚁贝不足，无法完成支付...");
            }
        }
    }

    @Override
    public void onPostageChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showTab(final int type) {
        // Type 1 means no trade password is set, so the user is sent to set one. Any other type
        // opens the balance dialog, with this activity as its listener. Its password comes back
        // through onFinish.
        if (type == 1) {
            new ConfirmDialog(this).setTitle("交易密码").setNoticeContent("您未设置交易密码，请先设置交易密码！").setConfirmText("前往").setConfirmListener(new
                    ConfirmDialog.PayPasswordDialogListener() {
                @Override
                public void onConfirm() {
                    Bundle bundle = new Bundle();
                    bundle.putInt("pass_type", type);
                    ActivityUtils.startActivity(GroupFillOrderActivity.this, FindDealPasswordActivity.class, bundle);
                }
            }).show();
        } else {
            BalancePayDialog balanceDialog = new BalancePayDialog(this, payPrice, beiPrice, this);
            balanceDialog.setPayTypeListener(payTypeClickListener);
            balanceDialog.showAtLocation((View) findViewById(R.id.rl_fill_order), Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // Only the address row (position 0) reacts to a tap. The chosen address comes back through
        // onActivityResult, under request code addressCounter.
        if (position == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("come_order_address", 1);
            ActivityUtils.startActivityForResult(this, AddressManageActivity.class, AddressManageActivity.addressCounter, bundle);
        }
    }

    @Override
    public void onAlipayResult(com.alipay.PayResult result) {
        // Only result status "9000" counts as success. Any other status still opens the result
        // page, with a failure flag.
        if (TextUtils.equals(result.getResultStatus(), "9000")) {
            showToast("支付成功");
            showPayResult(1);
        } else {
            showToast("支付失败");
            showPayResult(0);
        }
    }

    @Override
    public void onPayResult(BaseData data) {
        // A null response opens the result page as failed. A non-zero errcode leaves the user on
        // this screen, and code 10002 counts one more wrong password.
        if (data != null) {
            if (data.geterrcode() == 0) {
                showToast("支付成功");
                showPayResult(1);
            } else {
                if (data.geterrcode() == 10002) {
                    passwordErrorCount++;
                }
            }
        } else {
            showPayResult(0);
        }
    }

    @Override
    public void showUserInfo(UserInfoEntity user) {
        // Runs after every onResume reload, so the balances checked in startPayment are refreshed
        // each time the screen returns.
        userInfo = user;
        UserInfoManager.save(user);
    }

    @Override
    public void onOrderSubmitted(FillOrderResultEntity entity) {
        if (entity != null) {
            mpId = entity.getMpid();
            // groupon_type 1 charges the goods in bei and the freight in coin: total 100 and
            // freight 8 give bei 100 and coin 8. Other groups charge 108 in coin.
            if (antGroup.getGroupon_type() == 1) {
                beiPrice = adapter.totalPrice;
                payPrice = adapter.freight;
            } else {
                payPrice = adapter.totalPrice + adapter.freight;
            }
            address = (AddressEntity) adapter.getItem(0);
            startPayment();
        }
    }

    @Override
    public void onFinish(String password) {
        // Mode 1 sends both the bei and the coin amounts. Mode 0 sends only the coin amount. The
        // password is encrypted before it leaves this method.
        if (passwordErrorCount < 3) {
            if (beiPrice > 0) {
                payPresenter.requestPay(String.valueOf(mpId), 1, beiPrice, payPrice, EncryptUtils.encrypt(password));
            } else {
                payPresenter.requestPay(String.valueOf(mpId), 0, payPrice, 0, EncryptUtils.encrypt(password));
            }
        } else {
            ToastUtils.show(this, "交易密码错误次数过多，无法再次尝试!");
        }

    }

    //取默认收货地址
    @Override
    public void showAddresses(List<AddressEntity> addressEntities) {
        // Only the first address flagged is_top == 1 replaces the placeholder at index 0. With
        // none flagged the placeholder stays.
        for (AddressEntity entity : addressEntities) {
            // Falls back to the placeholder address when no address is flagged as default.
            if (entity.is_top() == 1) {
                adapter.replaceItem(0, entity);
                break;
            }
        }
    }

    @Override
    protected void initViews() {
        tvTitle.setText("拼团下订单");
        xrlFillOrder.setLayoutManager(new GridLayoutManager(this, 2));
        xrlFillOrder.setAdapter(adapter = new GroupFillOrderAdapter(this));
        adapter.setOnItemClickListener(this);
        // The whole group entity arrives under the "group_id" extra. Its notice is handed to the
        // adapter, and its type is read later.
        antGroup = (AntGroupsEntity) getIntent().getSerializableExtra("group_id");
        adapter.detailHtml = antGroup.getNotice();

    }

    @Override
    public void onWechatOrder(BaseData<WXPayOrderInfoEntity> data) {
        if (data != null) {
            // The request is built from the server's prepay fields, while packageValue and extData
            // are fixed strings. wxPaying is set only after sending, so a null response just hides
            // the loading view.
            com.tencent.mm.opensdk.modelpay.PayReq request = new com.tencent.mm.opensdk.modelpay.PayReq();
            request.appId = data.getData().getAppid();
            request.partnerId = data.getData().getPartnerid();
            request.prepayId = data.getData().getPrepayid();
            request.nonceStr = data.getData().getNoncestr();
            request.timeStamp = data.getData().getTimestamp();
            request.packageValue = "Sign=WXPay";
            request.sign = data.getData().getSign();
            request.extData = "app data";
            com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(this, request.appId).sendReq(request);
            wxPaying = true;
        } else {
            hideLoading();
        }
    }

    private View.OnClickListener payTypeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Only the WeChat and Alipay checkboxes start a payment. Either way, it pays the order
            // already submitted as mpId.
            if (view.getId() == R.id.cb_wechat) {
                payPresenter.requestWechatPay(String.valueOf(mpId));
            } else if (view.getId() == R.id.cb_ali) {
                payPresenter.requestAlipayOrder(String.valueOf(mpId));
            }
        }
    };

    @Override
    public void showIdCardDialog(UserInfoEntity user) {
        // The dialog is created and wired once, then reused. The back key closes the whole
        // activity. onKey returns false, so the dialog also gets the key.
        if (idCardDialog == null) {
            idCardDialog = new IdCardDialog(this);
            idCardDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                        finish();
                    }
                    return false;
                }
            });
            idCardDialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String name = idCardDialog.getNameEdit().getText().toString();
                    String idCard = idCardDialog.getIdCardEdit().getText().toString();
                    if (StringUtils.isEmpty(name)) {
                        showToast("请先输入姓名");
                    } else if (!StringUtils.isIdCard(idCard)) {
                        showToast("请输入正确的身份证号");
                    } else {
                        ((FillOrderPresenter) presenter).saveRealName(name, idCard);
                    }
                }
            });
        }
        // For a user who is already known, the saved name and ID are shown and the confirm button
        // only dismisses. This replaces the validating listener for good.
        if (user != null) {
            idCardDialog.fillInfo(user.getName(), user.getId_card());
            idCardDialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    idCardDialog.dismiss();
                }
            });
        }

        idCardDialog.show();
    }

    @Override
    protected void initData() {

        // The cart list comes from the launching intent under "shopcarts", the same key that
        // onSaveInstanceState writes.
        cartItems = getIntent().getParcelableArrayListExtra("shopcarts");
        initOrderItems();

        userPresenter = new UserInfoPresenter(this);
        payPresenter = new StoreOrderPayPresenter(this);
        passwordPresenter = new StatusPresenter(this);
    }

    @Override
    public void onAlipayOrder(BaseData<AlipayOrderInfoEntity> data) {
        // Only a non-null order string is handed to the Alipay SDK. The outcome returns through
        // onAlipayResult.
        final String orderString = data.getData().getOrder_string();
        if (orderString != null) {
            payPresenter.requestAlipaySdk(orderString);
        }
    }


    @Override
    protected void initListeners() {

    }

    @Override
    public void onRealNameSaved() {
        if (idCardDialog != null) {
            idCardDialog.dismiss();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Address list results replace the row at index 0. A missing extra puts back an empty
        // placeholder.
        if (resultCode == RESULT_OK && requestCode == AddressManageActivity.addressCounter) {
            // A new address resets mpId to 0, so the next tap on pay submits a fresh order with
            // that address. A result without the extra puts the empty placeholder back.
            AddressEntity address = (AddressEntity) data.getSerializableExtra("address_manage");
            if (address == null) {
                address = new AddressEntity();
            }
            adapter.replaceItem(0, address);
            mpId = 0;
        }
    }

    @OnClick({R.id.ll_back, R.id.tv_payment})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_payment:
                // When an order already exists, as after a failed payment, the pay button skips
                // submission and retries payment for the same mpId.
                if (mpId != 0) {
                    startPayment();
                    break;
                }
                GroupOrderCommand command = buildOrderCommand();
                if (command != null) {
                    ((FillOrderPresenter) presenter).submitGroupOrder(command);
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fill_order);
        // Registration here, paired with unregistration in onDestroy, keeps the two @Subscribe
        // handlers receiving events for as long as the activity lives.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        payPresenter.detachView();
        userPresenter.detachView();
        passwordPresenter.detachView();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restoring rebuilds the rows and creates new presenters. The address chosen before is not
        // restored, so row 0 goes back to the placeholder until the address list loads again.
        cartItems = savedInstanceState.getParcelableArrayList("shopcarts");
        initOrderItems();
    }

    @Override
    protected void onResume() {
        super.onResume();
        userPresenter.loadUserInfo(0);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList("shopcarts", cartItems);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showTotalPriceEvent(TotalPriceEvent event) {
        // groupon_type 1 shows the goods total in bei, and adds the freight in coin only when it
        // is above 0. Other groups show the event's total, in coin only.
        if (antGroup.getGroupon_type() == 1) {
            tvPayMoney.setText("实付" + PriceFormatter.format(adapter.totalPrice) + "蚁贝" + (adapter.freight > 0 ? adapter.freight +
                    "蚁币" : ""));
        } else {
            tvPayMoney.setText("实付" + event.totalPrice + "蚁币");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showWXPayResult(WXPayResultEvent event) {
        // wxPaying is cleared before anything else, so a repeated event, or one this screen did
        // not start, is ignored. errCode 0 is the only success.
        if (wxPaying) {
            wxPaying = false;
            hideLoading();
            if (event.errCode == 0) {
                Toast.makeText(this, "支付成功", Toast.LENGTH_LONG).show();
                showPayResult(1);
            } else {
                Toast.makeText(this, "支付失败", Toast.LENGTH_LONG).show();
                showPayResult(0);
            }
        }
    }
}
