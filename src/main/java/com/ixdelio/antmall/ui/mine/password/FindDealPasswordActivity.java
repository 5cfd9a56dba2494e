/*
 * First step of trade-password recovery. The screen shows the stored user phone, requests an SMS
 * code through SmsCodePresenter, and once the entered code verifies, hands phone and code to
 * EditDealPasswordActivity and closes. canSendCode is shared between the click handler and the
 * countdown timer: startCountdown clears it and the timer's onFinish restores it. While it is
 * false, get-code taps do nothing.
 */
package com.ixdelio.antmall.ui.mine.password;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hy.libs.utils.ActivityUtils;
import com.hy.libs.utils.ValidateUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.mine.SmsCodeContract;
import com.ixdelio.antmall.data.cache.UserInfoManager;
import com.ixdelio.antmall.presenter.mine.SmsCodePresenter;
import com.ixdelio.antmall.ui.base.BaseActivity;

/**
 * 找回交易密码
 */
public class FindDealPasswordActivity extends BaseActivity implements SmsCodeContract.View {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_mobile)
    TextView etMobile;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_get_code)
    TextView tvSendSecurityCode;

    /**
     * phone comes from UserInfoManager, not from the input view; code is refilled on each confirm
     * tap.
     */
    private String phone;
    private String code;
    private SmsCodePresenter presenter;
    /**
     * 是否能够发送验证码
     */
    private boolean canSendCode = true;

    @Override
    public void onSuccess() {
        // The bundle carries no old_password, so EditDealPasswordActivity takes its phone-and-code
        // path.
        Bundle bundle = new Bundle();
        bundle.putString("edit_phone", phone);
        bundle.putString("edit_code", code);
        ActivityUtils.startActivity(this, EditDealPasswordActivity.class, bundle);
        finish();
    }

    @Override
    protected void initViews() {
        // The value is 0 when the extra is absent. Only 1 selects the set-new title; every other
        // value gives the recovery title.
        int passType = getIntent().getIntExtra("pass_type", 0);
        if (passType == 1) {
            tvTitle.setText(R.string.set_new_password_pay);
        } else {
            tvTitle.setText(R.string.seek_password_pay);
        }
        phone = UserInfoManager.get().getPhone();
        etMobile.setText(phone);
    }

    @Override
    protected void initData() {
        super.presenter = this.presenter = new SmsCodePresenter(this);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void startCountdown() {
        canSendCode = false;
        // Runs 60 seconds with one tick per second. For example, at 42500 ms remaining the label
        // shows 42, because integer division truncates.
        new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // If canSendCode was set true again before the minute is up, the timer cancels
                // itself instead of updating the label.
                if (canSendCode) {
                    this.cancel();
                } else {
                    // The null check covers ticks that arrive after unbind has cleared the view
                    // fields.
                    if (tvSendSecurityCode != null) {
                        String temp = "重新获取(" + millisUntilFinished / 1000 + ")";
                        tvSendSecurityCode.setText(temp);
                    }
                }
            }

            @Override
            public void onFinish() {
                if (!canSendCode) {
                    if (tvSendSecurityCode != null) {
                        canSendCode = true;
                        tvSendSecurityCode.setText(R.string.get_code);
                    }
                }
            }
        }.start();
    }

    @OnClick({R.id.ll_back, R.id.tv_get_code, R.id.bt_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_get_code:
                // The phone must also pass ValidateUtils.isMobile before an SMS is requested;
                // otherwise a toast is shown instead.
                if (canSendCode) {
                    if (ValidateUtils.isMobile((CharSequence) phone)) {
                        presenter.sendSmsCode(phone);
                    } else {
                        showToast("您当前的手机号码不正确！");
                    }
                }
                break;
            case R.id.bt_confirm:
                // The code is stored in the field because onSuccess forwards it after
                // verification succeeds.
                code = etCode.getText().toString();
                if (presenter.checkSmsInput(phone, code)) {
                    presenter.verifySmsCode(phone, code);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_deal_password);
    }
}
