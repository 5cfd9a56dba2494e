/*
 * Shows a success screen after an ant-coin transfer, an ant-coin purchase or a wallet top-up,
 * chosen by the int extra "type". An optional serialized AntCoinSellEntity extra "value" supplies
 * the balances. initViews reads both extras and sets texts, visibility and formatted amounts. The
 * click handler closes the screen, posting a WalletRefreshEvent on the default EventBus first when
 * confirm was tapped.
 */
package com.ixdelio.antmall.ui.mine.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixdelio.antmall.R;
import com.ixdelio.antmall.utils.PriceFormatter;
import com.ixdelio.antmall.data.event.WalletRefreshEvent;
import com.ixdelio.antmall.data.entity.mine.AntCoinSellEntity;
import com.ixdelio.antmall.ui.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class AntBalanceResultActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_wallet_balance)
    TextView tvWalletBalance;
    @Bind(R.id.tv_ant_balance)
    TextView tvAntBalance;
    @Bind(R.id.ll_wallet_balance_title)
    LinearLayout llWalletBalanceTitle;
    @Bind(R.id.ll_ant_balance_title)
    LinearLayout llAntBalanceTitle;
    @Bind(R.id.bt_confirm)
    Button btConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ant_balance_result);
    }

    @Override
    protected void initViews() {
        // A missing "type" extra reads as 0, the transfer case. Values outside 0 to 2 match no
        // case and leave the title and content as the layout sets them.
        int type = getIntent().getIntExtra("type", 0);
        AntCoinSellEntity value = (AntCoinSellEntity) getIntent().getSerializableExtra("value");
        switch (type) {
            case 0:
                tvTitle.setText("蚁币转出成功");
                tvContent.setText("蚁币转出成功");
                break;
            case 1:
                tvTitle.setText("蚁币购买成功");
                tvContent.setText("蚁币购买成功");
                // The extra defaults to true. Only a caller that passes false leaves the button at
                // the layout's own visibility, and only the purchase case can make it visible.
                if (getIntent().getBooleanExtra("ant_coin_show_back",true)) {
                    btConfirm.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                tvTitle.setText("钱包充值成功");
                tvContent.setText("钱包充值成功");
                break;
        }

        // With a value, the ant balance title row is made visible and both amounts are formatted
        // by PriceFormatter. Without one, both title rows are hidden.
        if (null != value) {
            llAntBalanceTitle.setVisibility(View.VISIBLE);
            tvWalletBalance.setText(PriceFormatter.format(value.getRmb_price()));
            tvAntBalance.setText(PriceFormatter.format(value.getAntbi_price()));
        } else {
            llWalletBalanceTitle.setVisibility(View.GONE);
            llAntBalanceTitle.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
    }

    @OnClick({R.id.bt_confirm, R.id.ll_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:
                // Only confirm posts WalletRefreshEvent; leaving through the back area closes the
                // screen without posting anything.
                EventBus.getDefault().post(new WalletRefreshEvent());
                finish();
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
