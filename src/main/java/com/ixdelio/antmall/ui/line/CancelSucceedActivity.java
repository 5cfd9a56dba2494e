/*
 * Shows the result of cancelling a queue entry. The layout is inflated and bound, then a presenter
 * loads the bei figures for the lineup number passed in the intent. The view callback prints the
 * gained and remaining amounts and announces the deletion on the event bus. The same "lineup_no"
 * extra, read with a default of 0, feeds both the load request and the posted event.
 */
package com.ixdelio.antmall.ui.line;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdelio.antmall.R;
import com.ixdelio.antmall.queue.AntBeiContract;
import com.ixdelio.antmall.data.entity.AntBeiEntity;
import com.ixdelio.antmall.data.event.LineUpDeleteEvent;
import com.ixdelio.antmall.presenter.order.AntBeiPresenter;
import com.ixdelio.antmall.ui.base.BaseActivity;
import com.ixdelio.antmall.utils.PriceFormatter;

import org.greenrobot.eventbus.EventBus;

public class CancelSucceedActivity extends BaseActivity implements AntBeiContract.AntBeiView {

    private AntBeiPresenter antBeiPresenter;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_gain_amount)
    TextView tvGain;
    @Bind(R.id.tv_residue_amount)
    TextView tvResidue;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancle_success);
        ButterKnife.bind(this);
    }


    @Override
    public void showAntBei(AntBeiEntity data) {
        tvGain.setText(PriceFormatter.format(data.getAntbei()));
        tvResidue.setText(PriceFormatter.format(data.getAntbei_balance()));
        // The event carries the intent's lineup number to any EventBus subscriber of
        // LineUpDeleteEvent, and that number is 0 when the extra is missing.
        EventBus.getDefault().post(new LineUpDeleteEvent(getIntent().getIntExtra("lineup_no",0)));
    }

    @Override
    protected void initViews() {
        tvTitle.setText("取消排队成功");
    }

    @Override
    protected void initData() {
        // The presenter is kept in the inherited presenter field as well as in antBeiPresenter.
        presenter = antBeiPresenter =  new AntBeiPresenter(this);
        antBeiPresenter.loadAntBei(getIntent().getIntExtra("lineup_no",0));
    }

    @Override
    protected void initListeners() {

    }

    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
