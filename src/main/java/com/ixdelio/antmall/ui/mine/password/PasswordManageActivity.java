/*
 * Menu for password settings. It opens the login-password change, the trade-password change (via
 * the old-password check) or trade-password recovery. Each onResume asks StatusPresenter to
 * loadStatus. showTab takes a status, relabels the recovery row and stores the value, which the
 * next recovery tap passes on as pass_type.
 */
package com.ixdelio.antmall.ui.mine.password;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hy.libs.utils.ActivityUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.mine.TabContract;
import com.ixdelio.antmall.presenter.merchant.StatusPresenter;
import com.ixdelio.antmall.ui.base.BaseActivity;

/**
 * 修改登录密码、修改设置交易密码、找回交易密码
 */
public class PasswordManageActivity extends BaseActivity implements TabContract.TabView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_deal_pass)
    TextView tvDealPass;

    private StatusPresenter presenter;

    /**
     * Holds the last status given to showTab and is 0 until then; FindDealPasswordActivity treats
     * 0 like any value other than 1.
     */
    private int dealPassType;

    @Override
    public void showTab(int dealPassStatus) {
        this.dealPassType = dealPassStatus;
        // Status 1 gives the set-new label and any other value the recovery label.
        // FindDealPasswordActivity picks its title by the same rule from pass_type.
        if (dealPassStatus == 1) {
            tvDealPass.setText(R.string.set_new_password_pay);
        } else {
            tvDealPass.setText(R.string.seek_password_pay);
        }
    }

    @Override
    protected void initViews() {
        tvTitle.setText(getString(R.string.password_manage));
    }

    @Override
    protected void initData() {
        super.presenter = this.presenter = new StatusPresenter(this);
    }

    @Override
    protected void initListeners() {

    }

    @OnClick({R.id.ll_back, R.id.rl_edit_password, R.id.rl_change_trade_pwd, R.id.rl_find_trade_pwd})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_edit_password:
                ActivityUtils.startActivity(this, ModifyLoginPwdActivity.class);
                break;
            case R.id.rl_change_trade_pwd:
                ActivityUtils.startActivity(this, InputOldDealPasswordActivity.class);
                break;
            case R.id.rl_find_trade_pwd:
                Bundle bundle = new Bundle();
                bundle.putInt("pass_type", dealPassType);
                ActivityUtils.startActivity(this, FindDealPasswordActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_mannage);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so a status changed while a password screen opened
        // from here was on top is loaded again.
        presenter.loadStatus();
    }
}
