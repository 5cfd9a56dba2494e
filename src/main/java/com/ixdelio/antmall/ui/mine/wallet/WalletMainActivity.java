/*
 * Shows the cached investment balance and lets the user sell an entered amount; it also opens the
 * withdraw, recharge and wallet bill-list screens. A confirm tap runs validateAmount, which stores
 * the parsed amount in a field, and only then passes that amount to the presenter. The presenter
 * answers through showCoinSell, which updates the cached balance and opens the result screen.
 */
package com.ixdelio.antmall.ui.mine.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hy.libs.utils.ActivityUtils;
import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.utils.PriceFormatter;
import com.ixdelio.antmall.contract.mine.CoinSellContract;
import com.ixdelio.antmall.data.cache.UserInfoManager;
import com.ixdelio.antmall.data.entity.mine.AntCoinSellEntity;
import com.ixdelio.antmall.presenter.merchant.AntCoinSellPresenter;
import com.ixdelio.antmall.ui.base.BaseActivity;

/**
 * 钱包
 */

public class WalletMainActivity extends BaseActivity implements CoinSellContract.CoinSellView {

    @Bind(R.id.et_wallet_money)
    EditText etBuyCoin;
    @Bind(R.id.tv_cash_balance)
    TextView tvCashBalance;
    /**
     * Created in onCreate, so it exists before any click can reach onClick.
     */
    AntCoinSellPresenter presenter;
    /**
     * Written by validateAmount and read by the confirm branch right after a successful check; a
     * failed check can leave a rejected value here.
     */
    private float amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_main);

        presenter = new AntCoinSellPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so the figure follows the cache after the user returns from the
        // result, withdraw or recharge screen.
        tvCashBalance.setText(PriceFormatter.format(UserInfoManager.get().getInvestment_balance()));
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void showCoinSell(AntCoinSellEntity entity) {
        // The response's rmb_price replaces the cached investment balance before the result screen
        // opens, so onResume shows the new value on return.
        UserInfoManager.get().setInvestment_balance(entity.getRmb_price());

        Bundle bundle = new Bundle();
        bundle.putSerializable("value", entity);
        bundle.putInt("type", 1);
        ActivityUtils.startActivity(WalletMainActivity.this, AntBalanceResultActivity.class, bundle);

    }

    /**
     * Checks run in order: empty text, unparseable text, zero, then more than the cached balance.
     * An amount equal to the balance passes, so with a balance of 100, an entry of 100 is accepted
     * and 100.5 is rejected.
     */
    public boolean validateAmount() {
        if (etBuyCoin.getText().toString().length() > 0) {
            // Float.valueOf throws NumberFormatException on text it cannot parse, such as a lone
            // "."; such text is treated as no amount entered.
            try {
                amount = Float.valueOf(etBuyCoin.getText().toString());
            } catch (NumberFormatException e) {
                ToastUtils.show(this, "请输入购买金额");
                return false;
            }
            if (amount == 0) {
                ToastUtils.show(this, "购买金额必须大于0");
                return false;
            } else if (amount > UserInfoManager.get().getInvestment_balance()) {
                ToastUtils.show(this, "购买金额必须小于钱包余额");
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

    @OnClick({R.id.ll_back, R.id.ll_wallet_detailed, R.id.ll_withdraw, R.id.ll_recharge, R.id.bt_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_withdraw:
                ActivityUtils.startActivity(WalletMainActivity.this, WalletWithDrawActivity.class);
                break;
            case R.id.ll_recharge:
                ActivityUtils.startActivity(WalletMainActivity.this, WalletRechargeActivity.class);
                break;
            case R.id.ll_wallet_detailed:
                Bundle bundle = new Bundle();
                // Type 1 selects the wallet case in both BillListActivity and BillDetailsActivity.
                bundle.putInt("bill_type", 1);
                ActivityUtils.startActivity(this, BillListActivity.class, bundle);
                break;
            case R.id.bt_confirm:
                if (validateAmount()) {
                    presenter.sellAntCoin(amount);
                }
                break;
        }
    }

    @Override
    protected void initListeners() {

    }

}
