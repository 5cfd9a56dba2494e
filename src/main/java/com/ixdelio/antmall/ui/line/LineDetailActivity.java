/*
 * Detail screen with eleven bound views. Only the title is filled, with fixed text in initViews,
 * while initData and initListeners are empty.
 */
package com.ixdelio.antmall.ui.line;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.ixdelio.antmall.R;
import com.ixdelio.antmall.ui.base.BaseActivity;

public class LineDetailActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;

    /**
     * ivHead is the only image view; the other ten bound fields are text views.
     */
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_register_time)
    TextView tvRegisterTime;
    @Bind(R.id.tv_last_back_time)
    TextView tvLastTime;
    @Bind(R.id.tv_back_coin_total)
    TextView tvTotalCoin;
    @Bind(R.id.tv_back_bei_total)
    TextView tvTotalBei;
    @Bind(R.id.tv_good_count)
    TextView tvGoodCount;
    @Bind(R.id.tv_back_coin)
    TextView tvBackCoin;
    @Bind(R.id.tv_back_bei)
    TextView tvBackBei;
    @Bind(R.id.tv_act_bei)
    TextView tvActBei;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold every id named by the @Bind fields, since each binding is required.
        setContentView(R.layout.activity_line_detail);

    }

    @Override
    protected void initViews() {
        tvTitle.setText("晒单详情");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }
}
