/*
 * Settings screen whose rows open personal info, address management and password management, and
 * whose push switch keeps its state in the 'is_push' preference. The BaseActivity hooks set the
 * title, load the stored preference into the switch, then attach click and toggle listeners.
 * Logout hands off to the application's login flow and closes this screen.
 */
package com.ixdelio.antmall.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.hy.libs.utils.ActivityUtils;
import com.hy.libs.utils.PreferenceUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.cache.UserInfoManager;
import com.ixdelio.antmall.ui.MApplication;
import com.ixdelio.antmall.ui.base.BaseActivity;
import com.ixdelio.antmall.ui.mine.password.PasswordManageActivity;

/**
 * 设置：个人信息（头像、昵称）、地址管理、密码管理、消息推送开关（偏好 is_push，MainActivity 据此绑定推送和显示通知）、
 * 退出登录（路由 /mine/person_setup）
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

    /**
     * Push counts as on when no 'is_push' value has been stored yet, so a fresh install shows the
     * switch checked.
     */
    @Override
    protected void initData() {
        ((Switch) findViewById(R.id.sw_push)).setChecked(PreferenceUtils.get(this, "is_push", true));
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.ll_back).setOnClickListener(this);
        findViewById(R.id.rl_person_info).setOnClickListener(this);
        ((Switch) findViewById(R.id.sw_push)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is written at once; there is no separate save step and no undo.
                PreferenceUtils.put(PersonSetupActivity.this, "is_push", isChecked);
            }
        });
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
            case R.id.rl_person_info:
                Bundle bundle = new Bundle();
                // The cached user object goes to PersonInfoActivity as a Serializable extra under
                // 'user_info'.
                bundle.putSerializable("user_info", UserInfoManager.get());
                ActivityUtils.startActivity(this, PersonInfoActivity.class, bundle);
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
                // finish() comes after gotoLogin so this settings screen is not left on the back
                // stack behind the login page.
                finish();
                break;
        }
    }
}
