package com.ixdelio.antmall.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hy.libs.utils.ActivityUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.ui.MApplication;
import com.ixdelio.antmall.ui.base.BaseActivity;
import com.ixdelio.antmall.ui.mine.password.PasswordManageActivity;

/**
 * 设置：地址管理、密码管理、退出登录（路由 /mine/person_setup）
 */
public class PersonSetupActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_setup);
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.mine_setting);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        findViewById(R.id.ll_back).setOnClickListener(this);
        findViewById(R.id.rl_address_manage).setOnClickListener(this);
        findViewById(R.id.rl_password_manage).setOnClickListener(this);
        findViewById(R.id.bt_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_address_manage:
                ActivityUtils.startActivity(this, AddressManageActivity.class);
                break;
            case R.id.rl_password_manage:
                ActivityUtils.startActivity(this, PasswordManageActivity.class);
                break;
            case R.id.bt_logout:
                // 清除登录信息并打开登录页
                MApplication.getInstance().gotoLogin();
                finish();
                break;
        }
    }
}
