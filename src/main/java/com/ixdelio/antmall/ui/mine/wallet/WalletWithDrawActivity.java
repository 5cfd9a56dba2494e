/*
 * Collects bank-card details and a withdrawal amount, shows the fee and net amount live while the
 * amount is typed, and submits the request through SubmitPresenter. initData restores the card
 * details from preferences, and every submission that passes validation saves them again. The bank
 * city field is filled from ChooseAddressActivity through request code 18. The fee field is
 * shared: the text watcher computes it and the confirm handler sends it. The confirmLogout
 * callback then lowers the cached balance and closes the screen.
 */
package com.ixdelio.antmall.ui.mine.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hy.libs.utils.ActivityUtils;
import com.hy.libs.utils.PreferenceUtils;
import com.hy.libs.utils.NumberUtils;
import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.utils.PriceFormatter;
import com.ixdelio.antmall.contract.mine.LogoutContract;
import com.ixdelio.antmall.data.cache.UserInfoManager;
import com.ixdelio.antmall.presenter.merchant.SubmitPresenter;
import com.ixdelio.antmall.ui.base.BaseActivity;
import com.ixdelio.antmall.ui.mine.ChooseAddressActivity;

public class WalletWithDrawActivity extends BaseActivity  implements LogoutContract.LogoutView {

    @Bind(R.id.tv_title) TextView tvTitle;
    @Bind(R.id.et_name) EditText etName;
    @Bind(R.id.et_card_no)  EditText etCardNo;
    @Bind(R.id.et_card_bank) TextView etCardBank;
    @Bind(R.id.et_card_open) EditText etCardOpen;
    @Bind(R.id.et_wallet_money) EditText etMoney;
    @Bind(R.id.tv_procedures)   TextView tvProcedures;
    @Bind(R.id.tv_arrival) TextView tvArrival;

    private SubmitPresenter withdrawPresenter;

    /**
     * Holds the last fee the text watcher computed. It stays at its default 0 until the amount
     * field first changes, and confirm sends whatever value it holds at that moment.
     */
    double fee;



    @Override
    protected void initViews() {
        tvTitle.setText(R.string.withdraw_title);
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                float feeMoney;
                if(TextUtils.isEmpty(s)) {
                    feeMoney = 0;
                } else {
                    feeMoney = (float) NumberUtils.toDouble(s.toString());
                }
                // 3% of the amount plus a fixed 5
                fee = feeMoney*0.03 + 5;
                // Example: 100 gives a fee of 100*0.03+5 = 8 and shows 92 as arriving. 4 gives a
                // fee of 5.12, which is not below 4, so the arrival shows 0 while the fee is still
                // displayed.
                if(feeMoney > fee) {
                    tvProcedures.setText("手续费" + PriceFormatter.format(fee));
                    tvArrival.setText("实际到账" + PriceFormatter.format(feeMoney - fee));
                } else {
                    tvProcedures.setText("手续费" + PriceFormatter.format(fee));
                    tvArrival.setText("实际到账" +"0");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {
        // One instance is stored both in the base class field presenter and in withdrawPresenter,
        // which confirm uses for submitForm.
        presenter = withdrawPresenter = new SubmitPresenter(this);

        // Prefills the card fields with the details saved on the last validated submission. Before
        // any save, they show the default passed here.
        etName.setText((String)PreferenceUtils.get(this, "withdraw_name", ""));
        etCardNo.setText((String)PreferenceUtils.get(this, "withdraw_card_no", ""));
        etCardBank.setText((String)PreferenceUtils.get(this, "withdraw_card_bank", ""));
        etCardOpen.setText((String)PreferenceUtils.get(this, "withdraw_card_open", ""));
    }



    @Override
    protected void initListeners() {

    }


    @OnClick({R.id.bt_confirm, R.id.ll_back, R.id.et_card_bank})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.et_card_bank:
                Bundle citybundle = new Bundle();
                // Request code 18 must match the check in onActivityResult, which copies the
                // chosen full_address into this field.
                ActivityUtils.startActivityForResult(this, ChooseAddressActivity.class, 18, citybundle);
                break;
            case R.id.bt_confirm:

            String name = etName.getText().toString();
            String card_no = etCardNo.getText().toString();
            String card_bank = etCardBank.getText().toString();
            String card_open = etCardOpen.getText().toString();
            String money = etMoney.getText().toString();

            // Checks run in field order and stop at the first empty field with its own toast, so
            // nothing is saved or sent unless every field is filled.
            if(TextUtils.isEmpty(name)) {
                ToastUtils.show(this, "请先输入姓名");
                return;
            }
            if(TextUtils.isEmpty(card_no)) {
                ToastUtils.show(this, "请先输入卡号");
                return;
            }
            if(TextUtils.isEmpty(card_bank)) {
                ToastUtils.show(this, "请先输入银行所在城市");
                return;
            }
            if(TextUtils.isEmpty(card_open)) {
                ToastUtils.show(this, "请先输入开户支行");
                return;
            }
            if(TextUtils.isEmpty(money)) {
                ToastUtils.show(this, "请先输入提现金额");
                return;
            }

            if(NumberUtils.toDouble(money) < 10) {
                ToastUtils.show(this, "提现金额必须大于10元");
                return;
            }
            if(NumberUtils.toDouble(money) > UserInfoManager.get().getInvestment_balance()) {
                ToastUtils.show(this, "钱包余额不足提现");
                return;
            }
            // The bank field may hold a hyphen-joined address. The second segment is used as the
            // city when there is one, otherwise the whole text. For example, "A-B-C" gives "B" and
            // plain "B" gives "B".
            String[] bank = card_bank.split("-");
            String card_city = bank.length > 1 ? bank[1] : bank[0];

            // Details are saved before the request is sent, so they are kept even if the
            // submission then fails.
            PreferenceUtils.put(this, "withdraw_name", name);
            PreferenceUtils.put(this, "withdraw_card_no", card_no);
            PreferenceUtils.put(this, "withdraw_card_bank", card_bank);
            PreferenceUtils.put(this, "withdraw_card_open", card_open);


            // Sends the net amount (entered amount minus fee) and the fee as separate
            // PriceFormatter strings. For example, 100 with a fee of 8 sends 92 and 8.
            withdrawPresenter.submitForm(name, card_open, card_city, card_no, PriceFormatter.format(NumberUtils.toDouble(money) - fee), PriceFormatter.format(fee));
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_withdraw);
    }

    @Override
    public void confirmLogout() {
        ToastUtils.show(this, "申请提现成功");
        UserInfoManager.get().setInvestment_balance(UserInfoManager.get().getInvestment_balance() - NumberUtils.toDouble(etMoney.getText().toString()));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 18 changes the field. Any other result leaves the
        // previous text in place.
        if(resultCode ==RESULT_OK&&requestCode==18){
            etCardBank.setText(data.getStringExtra("full_address"));
            }
    }
}
