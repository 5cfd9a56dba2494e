/*
 * Collects a user's real name and ID card number, or goes straight to the display screen when they
 * are already known. initData checks the cached user; if either value is empty it creates the
 * presenter and asks it for the user's info, which comes back through showUserInfo. On confirm,
 * onClick stores the typed values, and the presenter validates and then submits them. onSuccess
 * forwards those stored values. Every path forward goes through startAuthInfoActivity and then
 * finishes this screen.
 */
package com.ixdelio.antmall.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hy.libs.utils.ActivityUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.mine.IdentityAuthContract;
import com.ixdelio.antmall.data.cache.UserInfoManager;
import com.ixdelio.antmall.data.entity.UserInfoEntity;
import com.ixdelio.antmall.presenter.mine.RealNamePresenter;
import com.ixdelio.antmall.ui.base.BaseActivity;

public class IdentityAuthActivity extends BaseActivity implements IdentityAuthContract.View {
  @Bind(R.id.tv_title) TextView tvTitle;
  @Bind(R.id.et_realname) EditText etRealname;
  @Bind(R.id.et_id_card) EditText etIdCard;
  private RealNamePresenter realNamePresenter;
  private String realName;
  private String idCard;

  @OnClick({R.id.bt_confirm, R.id.ll_back}) public void onClick(View view) {
    switch (view.getId()) {
    case R.id.ll_back:
      finish();
      break;
    case R.id.bt_confirm:
      // Fields are stored so onSuccess can pass exactly what was submitted to the info
      // screen.
      realName = etRealname.getText().toString();
      idCard = etIdCard.getText().toString();

      // realName and idCard are stored even when validation fails, so a later successful submit
      // always reflects the latest entry.
      if (realNamePresenter.checkRealNameInput(realName, idCard)) realNamePresenter.submitRealName(realName, idCard);
      break;
    }
  }

  @Override protected void initListeners() {

  }

  @Override protected void initViews() {
    tvTitle.setText(getString(R.string.identity_auth));
  }

  //check authentication information first
  @Override protected void initData() {
    UserInfoEntity user = UserInfoManager.get();

    if (TextUtils.isEmpty(user.getName()) || TextUtils.isEmpty(user.getId_card())) {
      // The inherited presenter field and realNamePresenter point to the same object. It is
      // created only on this branch, because the other branch finishes the screen at once.
      presenter = realNamePresenter = new RealNamePresenter(this);
      realNamePresenter.loadUserInfo();
    }
    else {
      startAuthInfoActivity(user.getName(), user.getId_card());
      finish();
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_identity_auth);
  }

  /**
   * Relies on onClick having stored realName and idCard before the submit that led here.
   */
  @Override public void onSuccess() {
    startAuthInfoActivity(realName, idCard);
    finish();
  }

  /**
   * A null result, or one without both name and ID card, leaves this screen open for manual entry;
   * a complete one is cached locally before forwarding, so the next visit takes the shortcut in
   * initData.
   */
  @Override public void showUserInfo(UserInfoEntity authInfo) {
    if (authInfo != null && !TextUtils.isEmpty(authInfo.getName()) && !TextUtils.isEmpty(authInfo.getId_card())) {
      UserInfoEntity me = UserInfoManager.get();
      me.setName(authInfo.getName());
      me.setId_card(authInfo.getId_card());
      UserInfoManager.save(me);
      startAuthInfoActivity(authInfo.getName(), authInfo.getId_card());
      finish();
    }
  }

  /**
   * The keys "auth_name" and "auth_id" must match the extras IdentityAuthInfoActivity reads in
   * initViews.
   */
  private void startAuthInfoActivity(String name, String id) {
    Bundle b = new Bundle();
    b.putString("auth_name", name);
    b.putString("auth_id", id);
    ActivityUtils.startActivity(IdentityAuthActivity.this, IdentityAuthInfoActivity.class, b);
  }
}
