/*
 * Shows the cart items passed in the intent as a two-column list, after an address row and a
 * coupon row and before a closing row, then submits them as an order and pays it. initPresenters
 * fills the adapter and starts loading the default address, the coupons and per-item data. Address
 * and coupon choices come back through onActivityResult and refresh the totals, and
 * TotalPriceEvent over EventBus keeps the paid-amount label current. The first tap on the payment
 * button submits an OrderCommand. onOrderSubmitted stores the order id and its totals and calls
 * startPay, which goes either to balance payment (password, then onFinish) or to WeChat or Alipay
 * through payDialogClickListener; results reach finishPayment, which opens PaymentResultActivity.
 */
package com.ixdelio.antmall.ui.store.order;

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
import com.alipay.PayResult;
import com.hy.libs.app.AppManager;
import com.hy.libs.utils.ActivityUtils;
import com.hy.libs.utils.EncryptUtils;
import com.hy.libs.utils.StringUtils;
import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.mine.AddressListContract;
import com.ixdelio.antmall.contract.mine.TabContract;
import com.ixdelio.antmall.contract.mine.UserInfoContract;
import com.ixdelio.antmall.contract.store.CouponContract;
import com.ixdelio.antmall.contract.store.FillOrderViews;
import com.ixdelio.antmall.contract.store.PayMethodView;
import com.ixdelio.antmall.data.cache.UserInfoManager;
import com.ixdelio.antmall.data.entity.AlipayOrderInfoEntity;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.BaseEntity;
import com.ixdelio.antmall.data.entity.ListCouponEntity;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.data.entity.ShopCartItemEntity;
import com.ixdelio.antmall.data.entity.UserInfoEntity;
import com.ixdelio.antmall.data.entity.WXPayOrderInfoEntity;
import com.ixdelio.antmall.data.entity.mine.AddressEntity;
import com.ixdelio.antmall.data.entity.mine.CouponEntity;
import com.ixdelio.antmall.data.entity.order.FillOrderResultEntity;
import com.ixdelio.antmall.data.entity.order.OrderCommand;
import com.ixdelio.antmall.data.event.OrderStatusEvent;
import com.ixdelio.antmall.data.event.TotalPriceEvent;
import com.ixdelio.antmall.data.event.WXPayResultEvent;
import com.ixdelio.antmall.presenter.merchant.AddressListPresenter;
import com.ixdelio.antmall.presenter.merchant.StatusPresenter;
import com.ixdelio.antmall.presenter.merchant.UserInfoPresenter;
import com.ixdelio.antmall.presenter.store.CouponListPresenter;
import com.ixdelio.antmall.presenter.store.FillOrderPresenter;
import com.ixdelio.antmall.presenter.store.StoreOrderPayPresenter;
import com.ixdelio.antmall.ui.base.BaseActivity;
import com.ixdelio.antmall.ui.category.ShoppingCartActivity;
import com.ixdelio.antmall.ui.mine.AddressManageActivity;
import com.ixdelio.antmall.ui.mine.password.FindDealPasswordActivity;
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
 * 填写订单的界面
 */
public class FillOrderActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener,
        TabContract.TabView, AddressListContract.AddressListView, UserInfoContract.UserInfoView, FillOrderViews.FillOrderView, CouponContract.CouponView,
        PayMethodView.View, PayDialogListener {

    @Bind(R.id.xrl_fill_order)
    RecyclerView xrlFillOrder;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_payment)
    TextView tvPayment;
    @Bind(R.id.tv_payment_money)
    TextView tvPayMoney;

    /**
     * Rows are held by position: 0 is the address, 1 is the ListCouponEntity, then one row per
     * cart item, then a plain BaseEntity. getItem(0) and getItem(1) casts depend on this order.
     */
    private FillOrderAdapter adapter;
    private ArrayList<ShopCartItemEntity> shopCartItems = new ArrayList<>();
    private AddressListPresenter userInfoPresenter;
    private StoreOrderPayPresenter payPresenter;
    CouponListPresenter itemPresenter;
    FillOrderPresenter fillOrderPresenter;
    private StatusPresenter passwordPresenter;
    private UserInfoEntity userInfo;
    private UserInfoPresenter balancePresenter;
    private ChangePayDialog changePayDialog;
    /**
     * Set only after a WeChat request is sent; showWXPayResult ignores events while it is false.
     */
    private boolean wxPaying;
    /**
     * Counts server replies with errcode 10002; onFinish stops sending once it reaches 3.
     */
    private int passwordErrorCount;
    /**
     * Kept after submission so onOrderSubmitted can read the exact totals that were sent to the
     * server.
     */
    private OrderCommand orderCommand;
    /**
     * Stays 0 until an order is submitted; a positive value makes the payment button pay this
     * order instead of creating a new one.
     */
    private int mpid;
    /**
     * Holds the rounded goods total from TotalPriceEvent until onOrderSubmitted overwrites it with
     * the submitted total, which includes coupons and freight.
     */
    private float totalPrice;
    /**
     * Set only in onOrderSubmitted, so it is 0 before an order exists.
     */
    private float totalPriceBei;
    private AddressEntity address;
    private int payMode;
    private String payTypeName;
    IdCardDialog idCardDialog;
    /**
     * The list uses a two-column grid, and this activity receives the adapter's row clicks.
     */
    @Override
    protected void initViews() {
        tvTitle.setText("下订单");
        xrlFillOrder.setLayoutManager(new GridLayoutManager(this, 2));
        xrlFillOrder.setAdapter(adapter = new FillOrderAdapter(this));
        adapter.setOnItemClickListener(this);
    }

    /**
     * The cart list is read before initPresenters, which builds the rows and item ids from it.
     */
    @Override
    protected void initData() {
        shopCartItems = getIntent().getParcelableArrayListExtra("shopcarts");
        initPresenters();
        balancePresenter = new UserInfoPresenter(this);
        payPresenter = new StoreOrderPayPresenter(this);
        passwordPresenter = new StatusPresenter(this);
    }


    @Override
    protected void initListeners() {

    }

    /**
     * The pay button either submits a new order or, once mpid exists, pays it; the back area
     * closes the screen.
     */
    @OnClick({R.id.ll_back, R.id.tv_payment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_payment:
                //点击下单并支付
                // Once the order exists, a later tap pays that order instead of creating another.
                if (mpid > 0) {
                    startPay();
                    break;
                }

                // buildOrderCommand never returns null here, so every first tap sends a submit
                // request.
                orderCommand = buildOrderCommand();
                if(orderCommand != null){
                    ((FillOrderPresenter) presenter).submitOrder(orderCommand);
                }
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }

    /**
     * Builds the request from the adapter's current totals and rows. Example: goods 100, freight
     * 10 and one coupon whose J value is "20" give price_total 90. A total that would drop below 0
     * is sent as 0, and an unparsable coupon amount leaves 110. Only the first selected coupon's
     * cuid is sent, but the amounts of all selected coupons are subtracted.
     */
    private OrderCommand buildOrderCommand() {
        OrderCommand command = new OrderCommand();
        // Recomputed first so totalPrice, freight, totalPoints and remark reflect the latest rows.
        adapter.updateTotals();

        AddressEntity addressEntity = (AddressEntity) adapter.getItem(0);
        // The placeholder address row has a null maid and is sent as 0.
        if (addressEntity.getMaid() == null) {
            command.setMaid(0);
        } else {
            command.setMaid(addressEntity.getMaid());
        }
        //总价格
        command.setPrice_totalbei(adapter.totalPoints);
        command.setPrice_total((float) PriceFormatter.round(adapter.totalPrice+adapter.freight));
        //邮费
        command.setPostage(adapter.freight);
        command.setRemark(adapter.remark);

        ListCouponEntity couponEntity = (ListCouponEntity) adapter.getItem(1);
        if (!couponEntity.getSelectEntitys().isEmpty()) {
            command.setCuids(couponEntity.getSelectEntitys().get(0).getCuid());
            try {
                float couponPrice = 0f;
                for (CouponEntity entity : couponEntity.getSelectEntitys()) {
                    couponPrice += Float.valueOf(entity.getInfo().getJ());
                }
                float totalp = adapter.totalPrice+adapter.freight - couponPrice;
                command.setPrice_total((float) PriceFormatter.round(totalp <= 0 ? 0 : totalp));
            } catch (Exception e) {
                //优惠金额无法解析时保留未减优惠的总价
            }
        }

        List<OrderCommand.Good> goods = new ArrayList<>();
        for (ShopCartItemEntity entity : shopCartItems) {
            OrderCommand.Good good = new OrderCommand.Good();
            // A cart_id is set only when positive; otherwise the Good keeps its default value.
            if (entity.getCart_id() > 0) {
                good.setCart_id(entity.getCart_id());
            }
            good.setMivid(entity.getMivid());
            good.setItem_id(entity.getItem_id());
            good.setNum(entity.getNum());
            good.setItem_type(entity.getItem_type());
            goods.add(good);
        }
        command.setGoodlist(goods);
        return command;
    }

    /**
     * 通知UI内容刷新
     */
    @Override
    public void onPostageChanged() {
        // A postage change alters freight, so totals are recomputed before the rows redraw.
        adapter.updateTotals();
        adapter.notifyDataSetChanged();
    }

    /**
     * A type of 1 asks the user to set a trade password first and passes that type on. Any other
     * type opens the balance dialog with the stored totals; it reports the password to onFinish
     * and offers WeChat or Alipay through the shared listener.
     */
    @Override
    public void showTab(int type) {
        if (type == 1) {
            new ConfirmDialog(this).setTitle("交易密码")
                    .setNoticeContent("您未设置交易密码，请先设置交易密码！").setConfirmText("前往").setConfirmListener(new ConfirmDialog.PayPasswordDialogListener() {
                @Override
                public void onConfirm() {
                    Bundle bundle = new Bundle();
                    bundle.putInt("pass_type", type);
                    ActivityUtils.startActivity(FillOrderActivity.this, FindDealPasswordActivity.class, bundle);
                }
            }).show();
        } else {
            BalancePayDialog balancePayDialog = new BalancePayDialog(this, totalPrice, totalPriceBei, this);
            balancePayDialog.setPayTypeListener(payDialogClickListener);
            balancePayDialog.showAtLocation((View) findViewById(R.id.rl_fill_order), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Position 0 opens the address picker with request code addressCounter. Position 1 opens the
     * coupon picker with request code 1, passing the cart, the current pre-coupon total and the
     * coupons already chosen. Other rows do nothing.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (position == 0) {//选择收货地址
            Bundle bundle = new Bundle();
            bundle.putInt("come_order_address", 1);
            ActivityUtils.startActivityForResult(this, AddressManageActivity.class, AddressManageActivity.addressCounter, bundle);
        } else if (position == 1) {//选择优惠券
            ListCouponEntity couponEntity = (ListCouponEntity) adapter.getItem(1);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("shopcarts", shopCartItems);
            bundle.putFloat("totalPrice", totalPrice);
            bundle.putParcelableArrayList("select_coupons", (ArrayList) couponEntity.getSelectEntitys());
            ActivityUtils.startActivityForResult(this, SelectCouponActivity.class, 1, bundle);
        }
    }

    /**
     * 跳转到下一个界面之前初始化性质
     */
    private void finishPayment(int payResult) {
        //成功之后通知其他地方
        if (payResult == 1) {
            // Only a success posts the status change for this order, with status value 2.
            EventBus.getDefault().post(new OrderStatusEvent(mpid, 2));
        }
        // Success and failure both open the result screen with the pay type, totals, address and
        // order id, then close the cart screen and this one.
        Bundle bundle = new Bundle();
        bundle.putString("pay_type", payTypeName);
        bundle.putInt("pay_result", payResult);
        bundle.putInt("pay_category_count", shopCartItems.size());
        bundle.putSerializable("adress", address);
        bundle.putFloat("pay_price", totalPrice);
        bundle.putFloat("pay_price_bei", totalPriceBei);
        bundle.putInt("mpid", mpid);
        ActivityUtils.startActivity(this, PaymentResultActivity.class, bundle);
        AppManager.getInstance().finishActivity(ShoppingCartActivity.class);
        finish();
    }

    /**
     * Only the result status "9000" counts as success; any other status is reported as a failure.
     */
    @Override
    public void onAlipayResult(PayResult result) {
        if (TextUtils.equals(result.getResultStatus(), "9000")) {
            showToast("支付成功");
            finishPayment(1);
        } else {
            showToast("支付失败");
            finishPayment(0);
        }
    }

    /**
     * errcode 0 finishes as paid. 10002 only adds to the password error count and keeps the screen
     * open for another try. Other codes do nothing, and null data finishes as failed.
     */
    @Override
    public void onPayResult(BaseData data) {
        if (data != null) {
            if(data.geterrcode() == 0){
                showToast("支付成功");
                finishPayment(1);
            }else if(data.geterrcode() == 10002){
                passwordErrorCount++;
            }
        } else {
            finishPayment(0);
        }
    }

    /**
     * Replaces the coupon row's list of usable coupons; the selection is left as it is.
     */
    @Override
    public void showCoupons(PageEntity<CouponEntity> entity) {
        ((ListCouponEntity) adapter.getItem(1)).setUserFulEntitys(entity.getList());
        adapter.notifyDataSetChanged();
    }

    /**
     * The loaded user is also saved globally so other screens see the same balances.
     */
    @Override
    public void showUserInfo(UserInfoEntity userInfo) {
        // A failed load reports null; the balance loaded before is kept.
        if (userInfo == null) return;
        this.userInfo = userInfo;
        //保存到全局
        UserInfoManager.save(userInfo);
    }

    /**
     * Builds a WeChat PayReq from the server's fields with a fixed package value and sends it.
     * wxPaying is set so the later WXPayResultEvent is handled. Null data only hides the loading
     * indicator.
     */
    @Override
    public void onWechatOrder(BaseData<WXPayOrderInfoEntity> data) {
        if (data != null) {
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

    /**
     * The order string is passed to the Alipay SDK only when present; the result comes back
     * through onAlipayResult.
     */
    @Override
    public void onAlipayOrder(BaseData<AlipayOrderInfoEntity> data) {
        String order_string = data.getData().getOrder_string();
        if (order_string != null)
            payPresenter.requestAlipaySdk(order_string);
    }

    /**
     * Totals are taken from the command that was sent, not from the label, so the amounts paid
     * match the created order. A null entity leaves mpid at 0, so the next tap submits again.
     */
    @Override
    public void onOrderSubmitted(FillOrderResultEntity entity) {
        if (entity != null) {
            mpid = entity.getMpid();
            totalPrice = orderCommand.getPrice_total();
            totalPriceBei = orderCommand.getPrice_totalbei();
            address = (AddressEntity) adapter.getItem(0);
            startPay();
        }
    }

    /**
     * 检查用户余额信息是否已获取
     */
    private boolean checkUserInfo() {
        // Returns false when balances have not arrived yet and starts a reload, so the user must
        // tap again once they load.
        boolean result = false;
        if (userInfo == null) {
            ToastUtils.show(this, "账户余额获取失败，请再次尝试");
            balancePresenter.loadUserInfo(0);
        } else {
            result = true;
        }
        return result;
    }

    /**
     * 使用蚁币支付界面
     */
    private void startPay() {
        // Example: price 30 with bei 0 gives the name 蚁币, and both above 0 give 蚁币+蚁贝. If both
        // rounded totals fit the balances, the password status is loaded. If 蚁币 is short, for
        // example 30 against a balance of 20, ChangePayDialog offers other methods. If only 蚁贝 is
        // short, a toast is shown and no payment starts.
        if (checkUserInfo()) {
            payMode = 0;
            payTypeName = "蚁币";
            if (totalPrice > 0 && totalPriceBei > 0) {
                payTypeName = "蚁币+蚁贝";
            } else if (totalPriceBei > 0) {
                payTypeName = "蚁贝";
            }

            if (PriceFormatter.round(totalPrice) <= userInfo.getAntbi_balance()&& PriceFormatter.round(totalPriceBei)<=userInfo.getAntbei_balance()) {
                showLoading("");
                passwordPresenter.loadStatus();
            } else {
                if(PriceFormatter.round(totalPrice) > userInfo.getAntbi_balance()){
                    changePayDialog = new ChangePayDialog(this, -1, totalPrice).setClickListener(payDialogClickListener).showDialog();
                }else{
                    showToast("蚁贝不足，无法完成支付...");
                }
            }
        }
    }

    /**
     * 需要在这里处理组合支付的方式
     */
    @Override
    public void onFinish(String password) {
        // After 3 counted password errors no request is sent. With bei above 0 a combined request
        // (mode 1) carries bei, then price. Otherwise mode 0 carries the price and 0. Example: bei
        // 5 and price 20 send (mpid, 1, 5, 20, encrypted password).
        if(passwordErrorCount < 3){
            if (totalPriceBei > 0) {
                payPresenter.requestPay(String.valueOf(mpid), 1, totalPriceBei, totalPrice, EncryptUtils.encrypt(password));
            } else {
                payPresenter.requestPay(String.valueOf(mpid), 0, totalPrice, 0, EncryptUtils.encrypt(password));
            }
        }else{
            ToastUtils.show(this,"交易密码错误次数过多，无法再次尝试!");
        }
    }

    /**
     * Shared by the balance dialog and ChangePayDialog; it uses mpid, so it is only meaningful
     * after an order exists. Views other than cb_wechat and cb_ali are ignored.
     */
    private View.OnClickListener payDialogClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(view.getId() == R.id.cb_wechat){
                payPresenter.requestWechatPay(String.valueOf(mpid));
            }else if(view.getId() == R.id.cb_ali){
                payPresenter.requestAlipayOrder(String.valueOf(mpid));
            }
        }
    };

    /**
     * Only the first address with is_top equal to 1 fills row 0 and triggers postage updates.
     * Without one, the placeholder stays and its null maid is sent as 0.
     */
    @Override
    public void showAddresses(List<AddressEntity> list) {
        //设置地址，只设置默认地址
        for (AddressEntity entity : list) {
            if (entity.is_top() == 1) {
                adapter.replaceItem(0, entity);
                setItemsStatus(entity.getMaid());
                break;
            }
        }
    }

    /**
     * 根据收货地址更新每个商品
     */
    private void setItemsStatus(int hometown) {

        // Each item is rechecked against the chosen address's maid.
        for (ShopCartItemEntity entity : shopCartItems) {
            // The value passed in is the address maid, despite the parameter's name.
            fillOrderPresenter.updatePostage(entity, hometown);
        }
    }

    /**
     * The cart list is saved so a recreated activity can rebuild its rows.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList("shopcarts", shopCartItems);
    }

    /**
     * The rows and presenters are rebuilt from the restored list, starting the loads again.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        shopCartItems = savedInstanceState.getParcelableArrayList("shopcarts");
        initPresenters();
    }

    /**
     * Totals are computed as soon as the rows exist, before any server data arrives. presenter is
     * set to fillOrderPresenter because onClick casts presenter to that type.
     */
    private void initPresenters() {
        //Adapter添加初始数据
        ListCouponEntity couponEntity = new ListCouponEntity();
        List<BaseEntity> list = new ArrayList<>();
        list.add(new AddressEntity());
        list.add(couponEntity);
        list.addAll(shopCartItems);
        list.add(new BaseEntity());
        adapter.setItems(list);
        adapter.updateTotals();
        //加载地址列表
        userInfoPresenter = new AddressListPresenter(this);
        userInfoPresenter.loadAddressList();
        //提交订单
        presenter = fillOrderPresenter = new FillOrderPresenter(this);
        //初始化优惠券信息
        itemPresenter = new CouponListPresenter(this);
        //添加商品信息
        loadProductInfo();
    }

    /**
     * Item ids follow cart order; an empty cart sends empty arrays.
     */
    private void loadProductInfo() {
        int[] itemIds = new int[shopCartItems.size()];
        for (int i = 0; i < itemIds.length; i++) {
            itemIds[i] = shopCartItems.get(i).getItem_id();
        }
        itemPresenter.loadCouponsByIds(itemIds);
        fillOrderPresenter.loadUserInfos(itemIds);
    }

    /**
     * Results other than RESULT_OK change nothing. A null address restores an empty placeholder
     * and skips postage updates. Returned coupons replace the selection, and the totals are
     * recomputed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == AddressManageActivity.addressCounter) {
                AddressEntity entity = (AddressEntity) data.getSerializableExtra("address_manage");
                if (entity == null) {//没有地址的时候
                    entity = new AddressEntity();
                } else {
                    setItemsStatus(entity.getMaid());
                }
                adapter.replaceItem(0, entity);
            } else if (requestCode == 1) {
                ArrayList<CouponEntity> selectList = data.getParcelableArrayListExtra("select_coupons");
                ((ListCouponEntity) adapter.getItem(1)).setSelectEntitys(selectList);
                adapter.updateTotals();
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The balance is reloaded each time the screen resumes, so startPay compares against current
     * values.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //获取用户的余额
        balancePresenter.loadUserInfo(0);
    }

    /**
     * EventBus is unregistered here to match the registration in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        payPresenter.detachView();
        balancePresenter.detachView();
        passwordPresenter.detachView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before setContentView so the totals posted while the rows are first filled arrive.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_fill_order);
    }

    /**
     * 总价刷新通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showTotalPriceEvent(TotalPriceEvent totalPriceEvent) {
        // The stored total is the rounded pre-coupon goods total. The label subtracts all selected
        // coupons and does not go below 0: a total of 30 with a 50 coupon shows 实付0. Points are
        // appended only when above 0. If a coupon amount cannot be parsed, the label keeps its
        // previous text.
        totalPrice = (float) PriceFormatter.round(totalPriceEvent.totalPrice);

        ListCouponEntity couponEntity = (ListCouponEntity) adapter.getItem(1);
        if (!couponEntity.getSelectEntitys().isEmpty()) {
            try {
                float couponPrice = 0f;
                for (CouponEntity entity : couponEntity.getSelectEntitys()) {
                    couponPrice += Float.valueOf(entity.getInfo().getJ());
                }
                float totalp = totalPriceEvent.totalPrice - couponPrice;
                tvPayMoney.setText("实付" + PriceFormatter.format(totalp <= 0 ? 0 : totalp) + "蚁币" + (totalPriceEvent.totalPoints > 0 ? "+" + totalPriceEvent.totalPoints + "蚁贝" : ""));
            } catch (Exception e) {
                //优惠金额无法解析时不刷新实付金额
            }
        } else {
            tvPayMoney.setText("实付" + PriceFormatter.format(totalPriceEvent.totalPrice) + "蚁币" + (totalPriceEvent.totalPoints > 0 ? "+" + totalPriceEvent.totalPoints + "蚁贝" : ""));
        }
    }

    /**
     * 微信支付完成
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showWXPayResult(WXPayResultEvent wxPayResultEvent) {
        // The flag is cleared before handling, so a repeated event does not finish the payment
        // twice.
        if (wxPaying) {
            wxPaying = false;
            hideLoading();
            if (wxPayResultEvent.errCode == 0) {
                Toast.makeText(this, "支付成功", Toast.LENGTH_LONG).show();
                finishPayment(1);
            } else {
                Toast.makeText(this, "支付失败", Toast.LENGTH_LONG).show();
                finishPayment(0);
            }
        }
    }


    /**
     * The dialog is created once: the back key closes the whole screen, and confirm checks for a
     * non-empty name and a valid ID number before saving. When userInfo is given, its details are
     * filled in and confirm is replaced by a plain dismiss, which also applies to later shows.
     */
    @Override
    public void showIdCardDialog(UserInfoEntity userInfo) {
        if(idCardDialog == null){
            idCardDialog = new IdCardDialog(this);
            idCardDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    if(keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK){
                        finish();
                    }
                    // Returning false lets the dialog handle the key as well.
                    return false;
                }
            });
            idCardDialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String name = idCardDialog.getNameEdit().getText().toString();
                    String idCard = idCardDialog.getIdCardEdit().getText().toString();
                    if(StringUtils.isEmpty(name)){
                        showToast("请先输入姓名");
                    }else if(!StringUtils.isIdCard(idCard)){
                        showToast("请输入正确的身份证号");
                    }else{
                        fillOrderPresenter.saveRealName(name,idCard);
                    }
                }
            });
        }
        if(userInfo != null){
            idCardDialog.fillInfo(userInfo.getName(),userInfo.getId_card());
            idCardDialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    idCardDialog.dismiss();
                }
            });
        }
        idCardDialog.show();
    }

    /**
     * Closes the ID dialog once the real name is saved.
     */
    @Override
    public void onRealNameSaved() {
        if(idCardDialog != null)idCardDialog.dismiss();
    }
}
