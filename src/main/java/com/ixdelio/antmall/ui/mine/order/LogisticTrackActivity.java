/*
 * Shows tracking for the mail number passed in the 'orderId' extra. initData shows the number
 * (blank when absent), creates LogisticPresenter, stores it in the base presenter field and starts
 * the lookup. The answer arrives in showLogistic, which prints a placeholder for null, or else the
 * order number and a status line.
 */
package com.ixdelio.antmall.ui.mine.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.mine.LogisticContract;
import com.ixdelio.antmall.data.entity.order.LogisticEntity;
import com.ixdelio.antmall.presenter.merchant.LogisticPresenter;
import com.ixdelio.antmall.ui.base.BaseActivity;

/**
 * 查看物流：extra "orderId" 是订单的快递单号（mail_no），按单号查询物流
 */
public class LogisticTrackActivity extends BaseActivity implements LogisticContract.LogisticView {

    private TextView tvContent;
    private String mailNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistic_track);
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.check_logistic);
        tvContent = (TextView) findViewById(R.id.tv_content);
    }

    @Override
    protected void initData() {
        mailNo = getIntent().getStringExtra("orderId");
        ((TextView) findViewById(R.id.tv_mail_no)).setText("快递单号：" + (mailNo == null ? "" : mailNo));
        LogisticPresenter logisticPresenter = new LogisticPresenter(this);
        presenter = logisticPresenter;
        // Called even when mailNo is null; the presenter receives it unchanged.
        logisticPresenter.loadLogistic(mailNo);
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void showLogistic(LogisticEntity logisticEntity) {
        // A null result means no tracking data and shows a fixed message instead of an empty view.
        if (logisticEntity == null) {
            tvContent.setText("暂无物流信息");
        } else {
            // 已发货（3）之后为已签收
            tvContent.setText("订单编号：" + logisticEntity.getOrder_no() + "\n物流状态："
                    + (logisticEntity.getStatus() == 3 ? getString(R.string.shop_had_delivery) : "已签收"));
        }
    }
}
