/*
 * Sells (transfers out) ant coins. The fee rate is fetched when the screen starts, and each edit
 * of the amount shows a live preview of the fee and the amount that arrives. Confirm checks the
 * amount against the cached ant-coin balance and asks AntCoinPresenter to sell. The presenter
 * reports back through showRate and showCoinSellRate. The second of these stores the new balance,
 * opens the result screen with type 0 and closes this screen. Both confirm and the preview depend
 * on rateData, which stays null until showRate has run.
 */
package com.ixdelio.antmall.ui.mine.wallet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hy.libs.utils.ActivityUtils;
import com.hy.libs.utils.NumberUtils;
import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.utils.PriceFormatter;
import com.ixdelio.antmall.contract.mine.RateContract;
import com.ixdelio.antmall.data.cache.UserInfoManager;
import com.ixdelio.antmall.data.entity.RateDataEntity;
import com.ixdelio.antmall.data.entity.mine.AntCoinSellEntity;
import com.ixdelio.antmall.presenter.merchant.AntCoinPresenter;
import com.ixdelio.antmall.ui.base.BaseActivity;

/**
 * des:出售蚁币(转出)
 */
public class AntCoinSellActivity extends BaseActivity implements RateContract.RateView {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.cb_sell_ali)
    CheckBox cbSell;
    @Bind(R.id.et_sell_money)
    TextView etSellCash;
    @Bind(R.id.tv_procedures)
    TextView tvProcedures;
    @Bind(R.id.tv_arrival)
    TextView tvArrival;

    private AntCoinPresenter antCoinPresenter;
    /**
     * Null until the presenter delivers the rate through showRate.
     */
    private RateDataEntity rateData;
    /**
     * Set on each confirm from the parsed input and passed to the presenter.
     */
    private float sellAmount;

    @OnClick({R.id.bt_confirm, R.id.ll_back, R.id.cb_sell_ali})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm://转出
                // Without a rate the sell is refused and a reload is started. The user must tap
                // confirm again after it arrives.
                if (rateData == null) {
                    ToastUtils.show(this, "手续费率获取失败，正在重试！");
                    antCoinPresenter.loadRate();
                    return;
                }

                String input = etSellCash.getText().toString();
                // Empty text or text that is not a number becomes 0 so that it is rejected by the
                // next check.
                sellAmount = TextUtils.isEmpty(input) ? 0 : (float) NumberUtils.toDouble(input);
                if (sellAmount == 0) {
                    ToastUtils.show(this, "转出金额必须大于0");
                    return;
                } else if (sellAmount > UserInfoManager.get().getAntbi_balance()) {
                    ToastUtils.show(this, "转出金额必须小于蚁币余额");
                    return;
                }

                antCoinPresenter.loadAntCoinSell(sellAmount);
                break;
            case R.id.ll_back://返回
                finish();
                break;
            case R.id.cb_sell_ali://支付宝支付
                // This is the only payout option. Re-checking after the box toggles itself keeps
                // it from being cleared by a tap.
                cbSell.setChecked(true);
                break;
        }
    }

    @Override
    public void showRate(RateDataEntity rate) {
        rateData = rate;
    }

    @Override
    public void showCoinSellRate(AntCoinSellEntity value) {
        // The cache is updated from the returned entity before the result screen opens.
        UserInfoManager.get().setAntbi_balance(value.getAntbi_price());
        Bundle bundle = new Bundle();
        bundle.putSerializable("value", value);
        // Type 0 marks a sale; the buy screen sends 1.
        bundle.putInt("type", 0);
        ActivityUtils.startActivity(this, AntBalanceResultActivity.class, bundle);
        finish();
    }

    @Override
    protected void initViews() {
        tvTitle.setText("蚁币转出");
    }


    @Override
    protected void initData() {
        // The presenter is also stored in the inherited presenter field, and the rate load starts
        // right away.
        presenter = antCoinPresenter = new AntCoinPresenter(this);
        antCoinPresenter.loadRate();

        etSellCash.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Edits made before the rate arrives update nothing. The labels catch up only on
                // the next edit after showRate.
                if (rateData != null) {
                    float money = 0;
                    if (!TextUtils.isEmpty(charSequence)) {
                        money = (float) NumberUtils.toDouble(charSequence.toString());
                    }
                    // The rate is a percentage. With a rate of 2 and an amount of 100, the fee is
                    // 2×100/100 = 2 and the arrival is 100×(1−0.02) = 98.
                    tvProcedures.setText("手续费" + PriceFormatter.format(rateData.getRate() * money / 100.0F));
                    tvArrival.setText("实际到账" + PriceFormatter.format(money * (1.0F - rateData.getRate() / 100.0F)));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void initListeners() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ant_coin_sell);
    }

}
