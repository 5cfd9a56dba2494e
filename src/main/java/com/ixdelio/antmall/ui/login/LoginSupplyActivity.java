/*
 * Completes a WeChat login by collecting a mobile number, verification code, login password, pay
 * password and invite code. These are registered together with the openid taken from the starting
 * intent. Code requests and registration go through LoginPresenter2, which reports back through
 * the BindView methods; resetCountdown starts a 60-second lock on code requests. Submission stays
 * blocked until the agreement checkbox is checked, and both passwords are encrypted before they
 * reach the presenter.
 */
package com.ixdelio.antmall.ui.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hy.libs.utils.ActivityUtils;
import com.hy.libs.utils.EncryptUtils;
import com.hy.libs.utils.ValidateUtils;
import com.hy.libs.utils.ResourceUtils;
import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.account.BindContract;
import com.ixdelio.antmall.data.cache.UserManager2;
import com.ixdelio.antmall.presenter.login.LoginPresenter2;
import com.ixdelio.antmall.ui.base.BaseActivity;
import com.ixdelio.antmall.ui.home.HomeWebActivity;

/**
 * 补充信息登录页
 */
public class LoginSupplyActivity extends BaseActivity implements BindContract.BindView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_mobile)
    EditText etMobile;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.et_invite_code)
    EditText etInviteCode;
    @Bind(R.id.et_pwd)
    EditText etPassword;
    @Bind(R.id.et_pay_pwd)
    EditText etPayPassword;
    @Bind(R.id.tv_get_code)
    TextView tvGetCode;
    @Bind(R.id.cb_check)
    CheckBox checkBox;
    private LoginPresenter2 loginPresenter;
    /**
     * Read from the "openid" extra in initData; getStringExtra returns null when the starting
     * intent carries no such extra.
     */
    private String openId;
    /**
     * True while a code may be requested; resetCountdown sets it false and the timer's onFinish
     * sets it back to true.
     */
    private boolean canGetCode = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_supply);
    }

    @Override
    protected void initViews() {
        tvTitle.setText(R.string.title_supply_info);
    }

    @Override
    protected void initData() {
        // The openid is passed unchanged to register as its fourth argument.
        openId = getIntent().getStringExtra("openid");
        presenter = loginPresenter = new LoginPresenter2(this);
        // Prefills the invite code with the invitation value stored in UserManager2; the user can
        // still edit it before submitting.
        etInviteCode.setText(UserManager2.get().getInvitation());
    }

    @Override
    protected void initListeners() {

    }

    @OnClick({R.id.ll_back, R.id.tv_get_code, R.id.tv_sure, R.id.tv_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_get_code:
                // Taps during the countdown are ignored without any feedback.
                if (canGetCode) {
                    String mobile = etMobile.getText().toString();
                    // An invalid mobile number is rejected here with a toast and never reaches the
                    // presenter.
                    if (ValidateUtils.isMobile(mobile)) {
                        loginPresenter.sendVerificationCode(mobile);
                    } else {
                        showToast(ResourceUtils.getString(this, R.string.phone_number_false));
                    }
                }
                break;
            case R.id.tv_agreement:
                // Opens the agreement page in HomeWebActivity, passing its address and page title
                // as "url" and "title" extras.
                ActivityUtils.startActivity(this, HomeWebActivity.class, "url", "http://mall.example/editor/item/agreement", "title", "《会员注册协议》");
                break;
            case R.id.tv_sure:
                // The checkbox is checked first; when it is unchecked, only a toast is shown and
                // no field is read.
                if (checkBox.isChecked()) {
                    String mobile = etMobile.getText().toString();
                    String verifyCode = etCode.getText().toString();
                    String password = etPassword.getText().toString();
                    String payPassword = etPayPassword.getText().toString();
                    // The presenter validates four inputs; the invite code is not part of that
                    // check and is sent exactly as typed.
                    if (loginPresenter.checkLoginInput(mobile, verifyCode, password, payPassword)) {
                        String encryptPassword = EncryptUtils.encrypt(password);
                        String encryptPayPassword = EncryptUtils.encrypt(payPassword);
                        // Argument order: mobile, encrypted password, code, openId, invite code,
                        // encrypted pay password, and null for the last parameter.
                        loginPresenter.register(mobile, encryptPassword, verifyCode, openId, etInviteCode.getText().toString(), encryptPayPassword, null);
                    }
                } else {
                    ToastUtils.show(this, "");
                }
                break;
        }
    }

    @Override
    public void showError(String error) {
    }

    @Override
    public void resetCountdown() {
        // Cleared before the timer starts, so onClick ignores tv_get_code until onFinish resets
        // it.
        canGetCode = false;
        // Runs for 60 seconds at 1-second ticks; integer division turns 30500 ms left into the
        // number 30 on the label.
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // If canGetCode became true while the timer was counting, the timer cancels itself
                // rather than changing the label.
                if (canGetCode) {
                    cancel();
                } else if (tvGetCode != null) {
                    String time = millisUntilFinished / 1000 + ")";
                    tvGetCode.setText(time);
                }
            }

            @Override
            public void onFinish() {
                if (!canGetCode) {
                    // The flag and the label are reset only while tvGetCode is still bound.
                    if (tvGetCode != null) {
                        canGetCode = true;
                        tvGetCode.setText(R.string.get_code);
                    }
                }
            }
        }.start();
    }


}
