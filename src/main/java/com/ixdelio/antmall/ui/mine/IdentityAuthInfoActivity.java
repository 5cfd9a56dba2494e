/*
 * Shows a name and ID card number received as intent extras, with parts of both masked, and offers
 * only a back action; this screen loads no data of its own.
 */
package com.ixdelio.antmall.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixdelio.antmall.R;
import com.ixdelio.antmall.ui.base.BaseActivity;

public class IdentityAuthInfoActivity extends BaseActivity {
  @Bind(R.id.tv_title) TextView tvTitle;
  @Bind(R.id.tv_name) TextView tvName;
  @Bind(R.id.tv_card_id) TextView tvCardId;

  @OnClick({R.id.ll_back}) public void onClick(View view) {
    switch (view.getId()) {
    case R.id.ll_back:
      finish();
      break;
    }
  }

  @Override protected void initListeners() {

  }

  @Override protected void initViews() {
    tvTitle.setText(getString(R.string.identity_auth));
    String name = getIntent().getStringExtra("auth_name");
    String cardId = getIntent().getStringExtra("auth_id");

    if (!TextUtils.isEmpty(name)) {
      // Replaces only the first character with an asterisk, so "abc" becomes "*bc".
      name = "*" + name.substring(1);
    }

    if (!TextUtils.isEmpty(cardId)) {
      // Keeps the first six characters and everything from index 14 on, and puts eight asterisks
      // over indices 6 to 13. An 18-character value shows 6 + 8 + 4 characters, and a 14-character
      // one shows 6 characters plus the asterisks. Values of 13 characters or fewer become eight
      // asterisks only.
      if (cardId.length() > 13) cardId = cardId.substring(0, 6) + "********" +
          cardId.substring(14, cardId.length());
      else cardId = "********";
    }

    tvName.setText(name);
    tvCardId.setText(cardId);
  }

  @Override protected void initData() {

  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_identity_auth_info);
  }
}
