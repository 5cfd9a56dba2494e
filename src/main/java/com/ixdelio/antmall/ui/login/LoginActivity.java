/*
 * Login screen offering either password login or WeChat login. For password login, the mobile and
 * password fields go to LoginPresenter for validation, and the password is encrypted before it is
 * sent. WeChat login authorizes through ShareSDK with this activity as the PlatformActionListener;
 * on success the platform's user id goes to loginPresenter.loginByPhone. A later showMessage call
 * forwards an openid to LoginSupplyActivity and closes this screen. ShareSDK callbacks are posted
 * with runOnUiThread before they touch views or the presenter.
 */
package com.ixdelio.antmall.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.hy.libs.utils.ActivityUtils;
import com.hy.libs.utils.EncryptUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.account.VerifyCodeContract;
import com.ixdelio.antmall.data.cache.UserManager2;
import com.ixdelio.antmall.presenter.login.LoginPresenter;
import com.ixdelio.antmall.ui.base.BaseActivity;

import java.util.HashMap;

/**
 * 登录页
 */
public class LoginActivity extends BaseActivity implements PlatformActionListener, VerifyCodeContract.VerifyCodeView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_mobile)
    EditText etMobile;
    @Bind(R.id.et_password)
    EditText etPassword;
    /**
     * Obtained in initViews and used by the WeChat click branch, so onClick relies on initViews
     * having already run.
     */
    private Platform wechatPlatform;
    /**
     * The same instance as BaseActivity's presenter, typed for the login-specific calls.
     */
    private LoginPresenter loginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initViews() {
        tvTitle.setText(R.string.login);
        wechatPlatform = ShareSDK.getPlatform(Wechat.NAME);
        // Prefills the mobile field with the login value stored in UserManager2.
        etMobile.setText(UserManager2.get().getLogin());
    }

    @Override
    protected void initData() {
        presenter = loginPresenter = new LoginPresenter(this);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onCancel(Platform platform, int i) {
        // Hides the loading indicator that onClick showed before authorization started.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.tv_forget_password, R.id.tv_sure, R.id.tv_wxlogin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_forget_password:
                ActivityUtils.startActivity(this, FindPasswordActivity.class);
                break;
            case R.id.tv_sure:
                String mobile = etMobile.getText().toString();
                String password = etPassword.getText().toString();
                if (loginPresenter.validateLoginInput(mobile, password)) {
                    String encryptPassword = EncryptUtils.encrypt(password);
                    loginPresenter.login(mobile, encryptPassword);
                }
                break;
            case R.id.tv_wxlogin:
                // If isClientValid is false, a toast asks the user to install WeChat, and neither
                // the loading indicator nor authorization is started.
                if (wechatPlatform.isClientValid()) {
                    // The loading indicator is shown before authorize so it covers the whole round
                    // trip; onCancel and onError hide it again.
                    showLoading("");
                    // The listener is set before authorize so that completion, cancel and error
                    // all reach this activity.
                    wechatPlatform.setPlatformActionListener(this);
                    wechatPlatform.authorize();
                } else {
                    showToast(getString(R.string.please_install_wechat));
                }
                break;
        }
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        final PlatformDb db = platform.getDb();
        // An empty user id means no usable identity yet, so authorization is requested again
        // instead of logging in.
        if (TextUtils.isEmpty(db.getUserId())) {
            platform.authorize();
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // db is final so the Runnable can read the user id once it runs on the UI
                    // thread.
                    loginPresenter.loginByPhone(db.getUserId());
                }
            });
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                // The throwable's message becomes the toast text.
                showToast(throwable.getMessage());
            }
        });
    }

    @Override
    public void showMessage(String s) {
        // The value s is passed as the "openid" extra, which LoginSupplyActivity reads in its
        // initData.
        Bundle bundle = new Bundle();
        bundle.putString("openid", s);
        ActivityUtils.startActivity(this, LoginSupplyActivity.class, bundle);
        // This screen closes after the next one starts, so going back from the supply screen does
        // not return here.
        finish();
    }


}
