/*
 * Payment outcome screen that reads everything from intent extras in initData and offers three
 * exits. The price line always shows the coin amount and adds the second currency only when
 * pay_price_bei is positive. The address block is filled only when an 'adress' extra is present.
 * mpid is kept for the order button, which opens OrderDetailActivity and closes this screen.
 */
package com.ixdelio.antmall.ui.store.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hy.libs.utils.ActivityUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.entity.mine.AddressEntity;
import com.ixdelio.antmall.ui.MainActivity;
import com.ixdelio.antmall.ui.base.BaseActivity;
import com.ixdelio.antmall.utils.PriceFormatter;

/**
 * 支付结果：shows the outcome of a payment made on FillOrderActivity, CashierActivity or
 * GroupFillOrderActivity (extras pay_type, pay_result 1 ok / 0 fail, pay_category_count, adress,
 * pay_price, pay_price_bei, mpid) and leads to the order or back home.
 */
public class PaymentResultActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Order id from the extras, kept as a field because onClick needs it later.
     */
    private int mpid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_result);
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_title)).setText("支付结果");
        // Click listeners are set here, so initListeners has nothing left to do.
        findViewById(R.id.ll_back).setOnClickListener(this);
        findViewById(R.id.tv_view_order).setOnClickListener(this);
        findViewById(R.id.tv_back_home).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // getExtras() returns null when the intent carries no extras, so this screen has to be
        // started with a bundle.
        Bundle extras = getIntent().getExtras();
        mpid = extras.getInt("mpid");
        // Missing keys read as 0, so an absent pay_price_bei hides the second part; e.g. price
        // 12.5 with bei 0 shows only the coin amount.
        float price = extras.getFloat("pay_price");
        float priceBei = extras.getFloat("pay_price_bei");
        ((TextView) findViewById(R.id.tv_pay_result)).setText(extras.getInt("pay_result") == 1 ? "支付成功" : "支付失败");
        ((TextView) findViewById(R.id.tv_pay_price)).setText("实付" + PriceFormatter.format(price) + "蚁币" + (priceBei > 0 ? "+" + PriceFormatter.format(priceBei) + "蚁贝" : ""));
        ((TextView) findViewById(R.id.tv_pay_type)).setText("支付方式：" + extras.getString("pay_type", ""));
        ((TextView) findViewById(R.id.tv_goods_count)).setText("共" + extras.getInt("pay_category_count") + "件商品");
        // The key is spelled 'adress'; senders must use that spelling or no address is shown.
        AddressEntity address = (AddressEntity) extras.getSerializable("adress");
        if (address != null) {
            ((TextView) findViewById(R.id.tv_address)).setText(address.getName() + "  " + address.getTel() + "\n" + address.getFull_name());
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_view_order:
                Bundle bundle = new Bundle();
                // Sent as a String under OrderDetailActivity's key, e.g. mpid 57 becomes "57".
                bundle.putString(OrderDetailActivity.EXTRA_MPID, String.valueOf(mpid));
                ActivityUtils.startActivity(this, OrderDetailActivity.class, bundle);
                // Closing after starting the order screen means back from the order does not
                // return to this result.
                finish();
                break;
            case R.id.tv_back_home:
                // MainActivity is started without flags; this screen just closes itself
                // afterwards.
                ActivityUtils.startActivity(this, MainActivity.class);
                finish();
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
