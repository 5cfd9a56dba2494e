/*
 * Shows the ant-bei balance and a styled list of ways to earn it, and routes taps to the category
 * tab, the bill list or an explanation screen. initViews reads the balance from UserInfoManager
 * and builds the explanation text from two parallel arrays. Each amount is highlighted with a span
 * whose offsets are recomputed from the lengths of the preceding lines.
 */
package com.ixdelio.antmall.ui.mine.wallet;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hy.libs.utils.ActivityUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.utils.PriceFormatter;
import com.ixdelio.antmall.data.cache.UserInfoManager;
import com.ixdelio.antmall.data.event.TabSelectEvent;
import com.ixdelio.antmall.ui.base.BaseActivity;
import com.ixdelio.antmall.ui.category.CategoryFragment;
import com.ixdelio.antmall.ui.mine.store.ApplyStoreExplainActivity;

import org.greenrobot.eventbus.EventBus;

public class AntBeiBalanceActivity extends BaseActivity {
    @Bind(R.id.tv_cash_balance)
    TextView tvCashBalance;
    @Bind(R.id.tv_explain)
    TextView tvExplain;

    @Override
    protected void initViews() {
        tvCashBalance.setText(PriceFormatter.format(UserInfoManager.get().getAntbei_balance()));
        String[] keys = {"1、会员注册赠送", "2、会员推荐会员，赚",
                "3、创客推荐会员，赚", "4、商家推荐会员，赚",
                "5、城市合伙人推荐会员，赚", "6、取消排队，获得蚁币数量"};
        // values must be at least as long as keys and line up with it by index; a shorter array
        // throws in the loops below.
        String[] values = {"30", "20", "40", "40", "40", "1:1"};
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < keys.length; i++) {
            // Each line is the key, then the value, then the unit suffix and a newline. For
            // example, the first line is keys[0] followed by "30" and the suffix.
            buffer.append(keys[i]).append(values[i]).append("蚁贝\n");
        }
        SpannableString spannableString = new SpannableString(buffer);
        for (int i = 0; i < keys.length; i++) {
            // index is the start of line i, the summed lengths of all earlier lines, each being
            // key plus value plus the 3-char suffix. For i = 1: keys[0] has 8 chars, "30" has 2
            // and the suffix 3, giving 13; adding keys[1]'s 10 chars gives 23, so the span covers
            // 23 to 25, exactly "20".
            int index = 0;
            for (int j = 0; j < i; j++) {
                index += keys[j].length() + values[j].length() + "蚁贝\n".length();
            }
            index += keys[i].length();
            // Both spans cover only the value text, enlarging it 1.2 times and colouring it
            // #d31d1d. EXCLUSIVE_EXCLUSIVE keeps a span from growing if text is inserted at either
            // edge.
            spannableString.setSpan(new RelativeSizeSpan(1.2F), index, index + values[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#d31d1d")), index, index + values[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvExplain.setText(spannableString);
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
        setContentView(R.layout.activity_ant_bei_balance);
    }

    @OnClick({R.id.ll_back, R.id.bt_confirm, R.id.ll_wallet_detailed, R.id.tv_how_to_earn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.bt_confirm:
                // Sets the static flag CategoryFragment.isFirstLoad to true, then asks for the
                // category tab through TabSelectEvent on the default bus before closing.
                // AntCoinBalanceActivity's confirm posts the same event without touching the flag.
                CategoryFragment.isFirstLoad = true;
                EventBus.getDefault().post(new TabSelectEvent(R.id.rb_category));
                finish();
                break;
            case R.id.ll_wallet_detailed:
                Bundle bundle = new Bundle();
                // This screen opens BillListActivity with bill_type 2, while
                // AntCoinBalanceActivity opens the same screen with 0.
                bundle.putInt("bill_type", 2);
                ActivityUtils.startActivity(this, BillListActivity.class, bundle);
                break;
            case R.id.tv_how_to_earn:
                Bundle bundle1 = new Bundle();
                bundle1.putString("guide_img_title", "赚蚁贝");
                ActivityUtils.startActivity(AntBeiBalanceActivity.this, ApplyStoreExplainActivity.class, bundle1);
                break;
        }
    }
}
