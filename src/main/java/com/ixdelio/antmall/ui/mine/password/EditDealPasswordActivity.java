/*
 * Final step of changing or recovering the trade password. The screen reads phone, code and old
 * password from its start intent, collects a new password from the PasswordInputView and sends it
 * encrypted through ResetPasswordPresenter. Which presenter call is made depends only on whether
 * an old password arrived. onSuccess toasts and closes the screen. presenter is set in initData
 * and used in onClick, so a confirm tap relies on initData having run.
 */
package com.ixdelio.antmall.ui.mine.password;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hy.libs.utils.EncryptUtils;
import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.mine.ResetPasswordContract;
import com.ixdelio.antmall.presenter.mine.ResetPasswordPresenter;
import com.ixdelio.antmall.ui.base.BaseActivity;
import com.ixdelio.antmall.widget.PasswordInputView;

/**
 * 设置交易密码
 */
public class EditDealPasswordActivity extends BaseActivity implements ResetPasswordContract.View {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.piv_password)
    PasswordInputView pivPassword;

    /**
     * Filled from the start intent; getStringExtra yields null for an absent extra.
     */
    private String editPhone;
    private String editCode;

    /**
     * 旧交易密码；为空时用手机号和验证码设置新密码
     */
    private String oldPassword;
    private ResetPasswordPresenter presenter;

    @Override
    public void onSuccess() {
        ToastUtils.show(this, "新的交易密码设置成功，请牢记");
        finish();
    }

    @Override
    protected void initViews() {
        tvTitle.setText(getString(R.string.set_new_password_pay));
    }

    @Override
    protected void initData() {
        // The extra keys must match those written by FindDealPasswordActivity.onSuccess and
        // InputOldDealPasswordActivity.onSuccess.
        editPhone = getIntent().getStringExtra("edit_phone");
        editCode = getIntent().getStringExtra("edit_code");
        oldPassword = getIntent().getStringExtra("old_password");
        // One instance goes into both the inherited presenter field and this class's typed field.
        super.presenter = this.presenter = new ResetPasswordPresenter(this);
    }

    @Override
    protected void initListeners() {

    }

    @OnClick({R.id.ll_back, R.id.bt_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.bt_confirm:
                String newPassword = pivPassword.getText().toString();
                // Nothing is sent when checkPasswordLength rejects the entry.
                if (presenter.checkPasswordLength(newPassword)) {
                    // TextUtils.isEmpty covers both null and empty. FindDealPasswordActivity
                    // passes no old_password, so that path sends phone and SMS code with the new
                    // password. Otherwise the plaintext old password from
                    // InputOldDealPasswordActivity is encrypted here alongside the new one.
                    if (TextUtils.isEmpty(oldPassword)) {
                        presenter.changePasswordWithOld(editPhone, editCode, EncryptUtils.encrypt(newPassword));
                    } else {
                        presenter.resetPassword(EncryptUtils.encrypt(oldPassword), EncryptUtils.encrypt(newPassword));
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_deal_password);
    }
}
