/*
 * Password-reset screen: the user enters a mobile number, requests a verification code, then
 * submits the code with a new password and its confirmation. Both actions go through one
 * RegisterPresenter, which calls back into this activity through the AccountView methods.
 * canGetCode gates code requests: hideSending sets it false and starts a 60-second countdown shown
 * in tvGetCode, and the countdown's onFinish sets it back to true.
 */
package com.ixdelio.antmall.ui.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hy.libs.utils.EncryptUtils;
import com.hy.libs.utils.ValidateUtils;
import com.hy.libs.utils.ResourceUtils;
import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.account.AccountContract;
import com.ixdelio.antmall.presenter.login.RegisterPresenter;
import com.ixdelio.antmall.ui.base.BaseActivity;

/**
 * 找回密码页
 */
public class FindPasswordActivity extends BaseActivity implements AccountContract.AccountView {

    /**
     * Holds the same object that initData also assigns to the base class's presenter field; this
     * typed reference is used for the register-specific calls.
     */
    private RegisterPresenter registerPresenter;
    @Bind(R.id.et_mobile)
    EditText etMobile;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.et_password_confirm)
    EditText etPasswordConfirm;
    @Bind(R.id.tv_get_code)
    TextView tvGetCode;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    /**
     * True while a new code may be requested; false for as long as the countdown started in
     * hideSending is running.
     */
    private boolean canGetCode = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);
    }

    @Override
    protected void initViews() {
        tvTitle.setText("");
    }

    @Override
    protected void initData() {
        // The chained assignment gives BaseActivity's presenter field and this typed field the
        // same instance.
        presenter = registerPresenter = new RegisterPresenter(this);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void showSending() {
        // Shows a toast and then closes the screen, which ends the reset flow.
        ToastUtils.show(this, "");
        finish();
    }

    @Override
    public void hideSending() {
        // Cleared before the timer starts, so onClick ignores taps on tv_get_code until onFinish
        // sets it back.
        canGetCode = false;
        // 60000 ms in total with a 1000 ms interval gives about one tick a second; integer
        // division turns 59000 ms left into the label "59".
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // If canGetCode became true while the timer was counting, the timer cancels itself
                // instead of updating the label.
                if (canGetCode) {
                    cancel();
                } else if (tvGetCode != null) {
                    String time = millisUntilFinished / 1000 + "";
                    tvGetCode.setText(time);
                }
            }

            @Override
            public void onFinish() {
                if (!canGetCode) {
                    if (tvGetCode != null) {
                        // canGetCode is reset only while tvGetCode is still bound.
                        canGetCode = true;
                        tvGetCode.setText(R.string.get_code);
                    }
                }
            }
        }.start();
    }


    @OnClick({R.id.ll_back, R.id.tv_get_code, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_get_code:
                // While canGetCode is false, taps do nothing at all, not even a toast.
                if (canGetCode) {
                    String mobile = etMobile.getText().toString();
                    // An invalid number is rejected here with a toast and never reaches the
                    // presenter.
                    if (ValidateUtils.isMobile(mobile)) {
                        registerPresenter.sendVerificationCode(mobile);
                    } else {
                        showToast(ResourceUtils.getString(this, R.string.phone_number_false));
                    }
                }
                break;
            case R.id.tv_sure:
                String mobile = etMobile.getText().toString();
                String verifyCode = etCode.getText().toString();
                String password = etPassword.getText().toString();
                String confirmPassword = etPasswordConfirm.getText().toString();
                // The presenter decides whether all four inputs are valid; only when it returns
                // true is the password encrypted and submitted.
                if (registerPresenter.validateRegisterInput(mobile, verifyCode, password, confirmPassword)) {
                    String encryptPassword = EncryptUtils.encrypt(password);
                    // Only the encrypted password is passed on; the argument order is mobile,
                    // password, then code.
                    registerPresenter.register(mobile, encryptPassword, verifyCode);
                }
                break;
        }
    }
}
