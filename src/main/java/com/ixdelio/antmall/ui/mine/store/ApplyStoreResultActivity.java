/*
 * Shows a fixed confirmation that the store application was submitted, under the apply-store
 * title. The only interaction is back, which closes the screen.
 */
package com.ixdelio.antmall.ui.mine.store;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixdelio.antmall.R;
import com.ixdelio.antmall.ui.base.BaseActivity;

public class ApplyStoreResultActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void initViews() {
        tvTitle.setText(getString(R.string.apply_store));
        // The message is a literal string rather than a resource, and it does not depend on any
        // data passed in.
        tvContent.setText("恭喜您已成功提交店铺申请\n请等待我们客服人员与您联系");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @OnClick(R.id.ll_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This screen uses the activity_smile_result layout, which must contain the tv_title,
        // tv_content and ll_back ids that the binder looks up.
        setContentView(R.layout.activity_smile_result);
    }
}
