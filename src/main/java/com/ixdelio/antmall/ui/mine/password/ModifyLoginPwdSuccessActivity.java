/*
 * Fixed success screen shown after a login password change, reusing the generic result layout with
 * its own title and text; back just closes it.
 */
package com.ixdelio.antmall.ui.mine.password;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixdelio.antmall.R;
import com.ixdelio.antmall.ui.base.BaseActivity;

/**
 * 登录密码修改成功结果页
 */
public class ModifyLoginPwdSuccessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same layout as SmileResultActivity, but the texts are set here instead of being read
        // from extras.
        setContentView(R.layout.activity_smile_result);
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.edit_password);
        ((TextView) findViewById(R.id.tv_content)).setText("登录密码修改成功，下次请使用新密码登录");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
