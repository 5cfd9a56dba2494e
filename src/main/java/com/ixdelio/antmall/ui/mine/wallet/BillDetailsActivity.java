/*
 * Shows one bill entry passed in by BillListActivity. initViews reads the bill type and the
 * serialized DetailedItem from the launching intent and sets the title and balance label for that
 * type. initData then fills the detail fields from the item, so it relies on initViews having run
 * first. The back view just finishes the activity.
 */
package com.ixdelio.antmall.ui.mine.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixdelio.antmall.R;
import com.ixdelio.antmall.utils.PriceFormatter;
import com.ixdelio.antmall.data.entity.DetailedItem;
import com.ixdelio.antmall.ui.base.BaseActivity;

public class BillDetailsActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_cash)
    TextView tvCash;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.tv_note)
    TextView tvNote;
    @Bind(R.id.tv_balance_tip)
    TextView tvBalanceTip;
    @Bind(R.id.tv_cash_tip)
    TextView tvCashTip;

    private int billType;
    private DetailedItem billEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_details);
    }

    @Override
    protected void initViews() {
        // A missing extra defaults to 0, the ant-coin case; a value outside 0 to 2 matches no case
        // below, which leaves the title and balance label as the layout set them.
        billType = getIntent().getIntExtra("bill_type", 0);
        billEntity = (DetailedItem) getIntent().getSerializableExtra("bill_entity");

        switch (billType){
            case 0://蚁币明细
                tvBalanceTip.setText("剩余蚁币");
                tvTitle.setText("蚁币明细详情");
                break;
            case 1://钱包明细
                tvBalanceTip.setText("剩余余额");
                tvTitle.setText("钱包明细详情");
                break;
            case 2://蚁贝明细
                tvBalanceTip.setText("剩余蚁贝");
                tvTitle.setText("蚁贝明细详情");
                break;
        }
    }

    @Override
    protected void initData() {
        // An is_add equal to 1 marks income; any other value is shown as an expense in both the
        // amount label and the type text.
        tvCashTip.setText(billEntity.getIs_add()==1?"入账金额":"出账金额");
        tvType.setText(billEntity.getIs_add()==1?"收入":"支出");
        tvCash.setText(billEntity.getMoney());
        tvTime.setText(billEntity.getCreate_time());
        tvNumber.setText(billEntity.getOrder_no());
        // Type 0 shows getAntbi, type 1 shows getBalance passed through PriceFormatter, and every
        // other value, 2 or otherwise, shows getAntbei; only the wallet balance is formatted.
        tvBalance.setText(billType==0?billEntity.getAntbi():billType==1? PriceFormatter.format(billEntity.getBalance()):billEntity.getAntbei());
        tvNote.setText(billEntity.getRemark());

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
