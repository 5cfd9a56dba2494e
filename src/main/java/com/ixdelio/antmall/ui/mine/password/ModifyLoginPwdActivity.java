/*
 * Changes the login password. A confirm tap reads old, new and repeated passwords and has
 * ChangePasswordPresenter check them together. Only the old and new passwords are then sent,
 * encrypted. onSuccess opens ModifyLoginPwdSuccessActivity and finishes this screen, so going back
 * from the success screen does not return to the form.
 */
package com.ixdelio.antmall.ui.mine.password;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hy.libs.utils.ActivityUtils;
import com.hy.libs.utils.EncryptUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.mine.ChangePasswordContract;
import com.ixdelio.antmall.presenter.mine.ChangePasswordPresenter;
import com.ixdelio.antmall.ui.base.BaseActivity;

/**
 * 修改登录密码
 * 1、输入原密码、新密码
 */
public class ModifyLoginPwdActivity extends BaseActivity implements ChangePasswordContract.View {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.edt_old_pwd)
    EditText edtOldPwd;
    @Bind(R.id.edt_new_pwd)
    EditText edtNewPwd;
    @Bind(R.id.edt_repeat_pwd)
    EditText edtRepeatPwd;

    /**
     * 新密码
     */
    private String newPassword;
    /**
     * 旧密码
     */
    private String oldPassword;

    /**
     * 重复密码
     */
    private String repeatPassword;

    private ChangePasswordPresenter presenter;

    @Override
    public void onSuccess() {
        ActivityUtils.startActivity(this, ModifyLoginPwdSuccessActivity.class);
        finish();
    }

    @Override
    protected void initViews() {
        tvTitle.setText(getString(R.string.edit_password));
    }

    @Override
    protected void initData() {
        super.presenter = this.presenter = new ChangePasswordPresenter(this);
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
                // Inputs are trimmed before checking and encryption, so surrounding spaces never
                // become part of a password; for example, " abc1 " is checked and sent as "abc1".
                newPassword = edtNewPwd.getText().toString().trim();
                oldPassword = edtOldPwd.getText().toString().trim();
                repeatPassword = edtRepeatPwd.getText().toString().trim();
                // The repeated entry is used only in this check, and nothing is sent when the
                // check fails.
                if (presenter.checkPasswordInput(oldPassword, newPassword, repeatPassword)) {
                    presenter.changePassword(EncryptUtils.encrypt(oldPassword), EncryptUtils.encrypt(newPassword));
                }
                break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_edit_password must contain every id the view binder looks up, or binding fails.
        setContentView(R.layout.activity_edit_password);
    }
}
