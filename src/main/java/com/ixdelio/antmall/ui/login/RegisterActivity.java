/*
 * Drives a phone-number registration screen. Typing a valid mobile number reveals an image code
 * loaded from the server for that number, and the get-code button asks LoginPresenter2 to send a
 * verification code, with resetCountdown locking that button for 60 seconds. Submitting needs the
 * terms checkbox, the presenter's input check and a non-empty image code, then hands encrypted
 * passwords to the presenter's register call. The WeChat button authorizes through ShareSDK and
 * logs in with the returned user id, while showError moves to LoginSupplyActivity with its string
 * as openid.
 */
package com.ixdelio.antmall.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.StringSignature;
import com.hy.libs.utils.ActivityUtils;
import com.hy.libs.utils.EncryptUtils;
import com.hy.libs.utils.ResourceUtils;
import com.hy.libs.utils.StringUtils;
import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.account.BindContract;
import com.ixdelio.antmall.data.cache.UserManager2;
import com.ixdelio.antmall.presenter.login.LoginPresenter2;
import com.ixdelio.antmall.ui.base.BaseActivity;
import com.ixdelio.antmall.ui.home.HomeWebActivity;

import java.util.HashMap;
import java.util.Random;

public class RegisterActivity extends BaseActivity implements PlatformActionListener, BindContract.BindView {

    /**
     * Shared by onClick and the countdown: true means get code may be pressed; resetCountdown
     * clears it and the timer's finish sets it again.
     */
    private boolean codeEnabled = true;

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_mobile)
    EditText etMobile;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.et_pwd)
    EditText etPassword;
    @Bind(R.id.et_pay_pass)
    EditText etPasswordConfirm;
    @Bind(R.id.et_invite_code)
    EditText etInviteCode;
    @Bind(R.id.tv_get_code)
    TextView tvGetCode;
    @Bind(R.id.cb_check)
    CheckBox checkBox;

    @Bind(R.id.edt_code)
    EditText edtIvCode;
    @Bind(R.id.iv_code)
    ImageView ivCode;
    @Bind(R.id.ll_img_code)
    LinearLayout llImgCode;

    /**
     * Set in initViews, so the WeChat branch of onClick relies on initViews having run first.
     */
    private Platform wechatPlatform;
    /**
     * Same object as the inherited presenter field, both assigned in initData; this typed
     * reference is what the screen calls.
     */
    private LoginPresenter2 loginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
    }

    @Override
    protected void initViews() {
        tvTitle.setText(R.string.register);
        wechatPlatform = ShareSDK.getPlatform(Wechat.NAME);
        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String mobile = editable.toString();
                if (StringUtils.isPhoneNumber((CharSequence) mobile)) {
                    loadImageCode(RegisterActivity.this, String.format("http://shop-api.example/editor/item/img?mobile=%s", mobile), ivCode, R.drawable.bg_default_pic);
                    llImgCode.setVisibility(View.VISIBLE);
                } else {
                    llImgCode.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initData() {
        presenter = loginPresenter = new LoginPresenter2(this);
        etInviteCode.setText(UserManager2.get().getInvitation());
    }

    @Override
    protected void initListeners() {

    }

    /**
     * The image skips Glide's disk and memory caches and carries a random signature in 0..9998, so
     * each call fetches the url anew instead of reusing an earlier picture; errResId is shown if
     * loading fails.
     */
    private void loadImageCode(Context context, String url, ImageView imageView, int errResId) {
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .signature(new StringSignature("" + new Random().nextInt(9999))) // 设置缓存区分
                .skipMemoryCache(true)
                .error(errResId)
                .into(imageView);
    }

    @Override
    public void resetCountdown() {
        codeEnabled = false;
        // 60000 ms in total with a tick each 1000 ms; the timer isn't kept, so it only stops early
        // when onTick sees codeEnabled back at true.
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (codeEnabled) {
                    this.cancel();
                } else {
                    // tvGetCode can be null once the views are unbound, so the label is only
                    // touched while it exists.
                    if (tvGetCode != null) {
                        // Whole seconds left by integer division, e.g. 45300 ms left gives 45.
                        String code = "重新获取(" + (millisUntilFinished / 1000) + ")";
                        tvGetCode.setText(code);
                    }
                }
            }

            @Override
            public void onFinish() {
                // codeEnabled returns to true only if the label still exists, so a finish after
                // unbinding leaves the button locked.
                if (!codeEnabled) {
                    if (tvGetCode != null) {
                        codeEnabled = true;
                        tvGetCode.setText(R.string.get_code);
                    }
                }
            }
        }.start();
    }

    @OnClick({R.id.tv_agreement, R.id.tv_wxlogin, R.id.tv_get_code, R.id.tv_sure, R.id.iv_code, R.id.ll_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_get_code:
                // While the countdown runs, taps on get code do nothing; an invalid number gives a
                // toast instead of a request.
                if (codeEnabled) {
                    String mobile = etMobile.getText().toString();
                    if (StringUtils.isPhoneNumber((CharSequence) mobile)) {
                        loginPresenter.sendVerificationCode(mobile);
                    } else {
                        showToast(ResourceUtils.getString(this, R.string.phone_number_false));
                    }
                }
                break;
            case R.id.tv_agreement:
                ActivityUtils.startActivity(RegisterActivity.this, HomeWebActivity.class,
                        "url", "http://shop-api.example/editor/item/agreement", "title", "《会员注册协议》");
                break;
            case R.id.tv_sure:
                // Checks run in order: terms checkbox, then the presenter's validation of mobile,
                // code and both passwords, then a non-empty image code; only then does register
                // get both passwords encrypted, the plain code, the invite code and the image code
                // text.
                if (checkBox.isChecked()) {
                    String mobile = etMobile.getText().toString();
                    String code = etCode.getText().toString();
                    String password = etPassword.getText().toString();
                    String passwordConfirm = etPasswordConfirm.getText().toString();
                    if (loginPresenter.checkLoginInput(mobile, code, password, passwordConfirm)) {
                        String s = edtIvCode.getText().toString();
                        if (TextUtils.isEmpty(s)) {
                            ToastUtils.show(this, "请先输入图形验证码");
                            return;
                        }
                        loginPresenter.register(mobile, EncryptUtils.encrypt(password), code, "", etInviteCode.getText().toString(), EncryptUtils.encrypt(passwordConfirm), s);
                    }
                } else {
                    ToastUtils.show(this, "请先阅读并勾选注册条款！");
                }
                break;
            case R.id.tv_wxlogin:
                // When isClientValid is false the install-WeChat toast replaces authorization;
                // otherwise a loading indicator is shown and this activity receives the outcome.
                if (wechatPlatform.isClientValid()) {
                    showLoading("");
                    wechatPlatform.setPlatformActionListener(this);
                    wechatPlatform.authorize();
                } else {
                    showToast(getString(R.string.please_install_wechat));
                }
                break;
            case R.id.iv_code:
                // Reloads the image for whatever is in the mobile field, even text that isn't a
                // valid number.
                loadImageCode(this, String.format("http://shop-api.example/editor/item/img?mobile=%s", etMobile.getText().toString()), ivCode, R.drawable.bg_default_pic);
                break;

        }
    }

    @Override
    public void onComplete(Platform platform, int i, final HashMap<String, Object> hashMap) {
        final PlatformDb db = platform.getDb();
        if (TextUtils.isEmpty(db.getUserId())) {
            platform.authorize();
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loginPresenter.login(db.getUserId());
                }
            });
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // The listener may not run on the UI thread, so hiding the loading indicator and the
        // toast are posted there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                showToast(throwable.getMessage());
            }
        });
    }

    @Override
    public void onCancel(Platform platform, int i) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        });
    }

    @Override
    public void showError(String s) {
        Bundle bundle = new Bundle();
        bundle.putString("openid", s);
        ActivityUtils.startActivity(this, LoginSupplyActivity.class, bundle);
        finish();

    }
}
