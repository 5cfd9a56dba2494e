/*
 * Verifies the current trade password before it may be changed. A confirm tap length-checks the
 * entry and sends it encrypted to ResetPasswordPresenter.checkAccount. onSuccess then forwards the
 * plaintext old password to EditDealPasswordActivity and closes this screen. The screen shares its
 * layout with EditDealPasswordActivity and also fills the tip view with a prompt.
 */
package com.ixdelio.antmall.ui.mine.password;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hy.libs.utils.ActivityUtils;
import com.hy.libs.utils.EncryptUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.mine.ResetPasswordContract;
import com.ixdelio.antmall.presenter.mine.ResetPasswordPresenter;
import com.ixdelio.antmall.ui.base.BaseActivity;
import com.ixdelio.antmall.widget.PasswordInputView;

/**
 * 输入密码
 */
public class InputOldDealPasswordActivity extends BaseActivity implements ResetPasswordContract.View {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.piv_password)
    PasswordInputView pivPassword;
    @Bind(R.id.tv_tip)
    TextView tvTip;

    private ResetPasswordPresenter presenter;
    /**
     * 旧密码
     */
    private String oldPassword;

    @Override
    public void onSuccess() {
        Bundle bundle = new Bundle();
        // A non-empty old_password makes EditDealPasswordActivity call resetPassword rather than
        // the phone-and-code path.
        bundle.putString("old_password", oldPassword);
        ActivityUtils.startActivity(this, EditDealPasswordActivity.class, bundle);
        finish();
    }

    @Override
    protected void initViews() {
        tvTitle.setText(getString(R.string.edit_password_pay));
        tvTip.setText("请输入旧密码以验证身份");
    }

    @Override
    protected void initData() {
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
                // Kept unencrypted in the field so onSuccess can pass it on, and
                // EditDealPasswordActivity encrypts it again itself.
                oldPassword = pivPassword.getText().toString();
                // A rejected length sends nothing.
                if (presenter.checkPasswordLength(oldPassword)) {
                    presenter.checkAccount(EncryptUtils.encrypt(oldPassword));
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
