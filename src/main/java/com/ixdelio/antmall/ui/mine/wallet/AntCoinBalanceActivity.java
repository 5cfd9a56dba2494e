/*
 * Shows the user's ant-coin balance and routes taps to the category tab, a purchase screen or the
 * bill list. The balance is read from UserInfoManager in onResume, so it is set again each time
 * the screen returns to the front, for example after coming back from the purchase screen the
 * recharge button opens.
 */
package com.ixdelio.antmall.ui.mine.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hy.libs.utils.ActivityUtils;
import com.hy.libs.utils.Logger;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.utils.PriceFormatter;
import com.ixdelio.antmall.data.cache.UserInfoManager;
import com.ixdelio.antmall.data.event.TabSelectEvent;
import com.ixdelio.antmall.ui.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class AntCoinBalanceActivity extends BaseActivity {
    @Bind(R.id.tv_cash_balance)
    TextView tvCashBalance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ant_coin_balance);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @OnClick({R.id.ll_back, R.id.bt_confirm, R.id.ll_wallet_detailed, R.id.btn_recharge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.bt_confirm:
                // Unlike AntBeiBalanceActivity, this does not set CategoryFragment.isFirstLoad
                // before requesting the category tab.
                EventBus.getDefault().post(new TabSelectEvent(R.id.rb_category));
                finish();
                break;
            case R.id.btn_recharge:
                Bundle bundle2 = new Bundle();
                // Passes ant_coin_show_back as false to the purchase screen.
                // AntBalanceResultActivity reads an extra of the same name to decide whether to
                // show its confirm button.
                bundle2.putBoolean("ant_coin_show_back", false);
                ActivityUtils.startActivity(AntCoinBalanceActivity.this, AntCoinBuyActivity.class, bundle2);
                break;
            case R.id.ll_wallet_detailed:
                Bundle bundle = new Bundle();
                bundle.putInt("bill_type", 0);
                ActivityUtils.startActivity(AntCoinBalanceActivity.this, BillListActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the cached balance on every resume; the logged value is the raw balance before
        // PriceFormatter formats it.
        tvCashBalance.setText(PriceFormatter.format(UserInfoManager.get().getAntbi_balance()));
        Logger.debug("" + UserInfoManager.get().getAntbi_balance());
    }
}
