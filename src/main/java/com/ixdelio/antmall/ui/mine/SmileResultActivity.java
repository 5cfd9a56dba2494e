/*
 * Generic result screen: title and body come from the launching intent, and back simply closes it.
 */
package com.ixdelio.antmall.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixdelio.antmall.R;
import com.ixdelio.antmall.ui.base.BaseActivity;

/**
 * 提交成功结果页：标题和内容来自 extras "result_title" / "result_content"。
 */
public class SmileResultActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same activity_smile_result layout as ModifyLoginPwdSuccessActivity, which fills
        // the same tv_title and tv_content ids with fixed text.
        setContentView(R.layout.activity_smile_result);
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("result_title"));
        ((TextView) findViewById(R.id.tv_content)).setText(getIntent().getStringExtra("result_content"));
    }

    /**
     * Nothing to load; all content is read from the intent in initViews.
     */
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
