package com.ixdelio.antmall.ui.mine.feedback;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.mine.CancelContract;
import com.ixdelio.antmall.presenter.merchant.FeedbackPresenter;
import com.ixdelio.antmall.ui.base.BaseActivity;

import java.util.ArrayList;

/**
 * 投诉建议：姓名、电话、内容，提交到 member/index/complaint
 */
public class FeedbackActivity extends BaseActivity implements CancelContract.CancelView, View.OnClickListener {

    private EditText etName, etPhone, etContent;
    private FeedbackPresenter feedbackPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.complain_suggest);
        etName = (EditText) findViewById(R.id.et_name);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etContent = (EditText) findViewById(R.id.et_content);
    }

    @Override
    protected void initData() {
        presenter = feedbackPresenter = new FeedbackPresenter(this);
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.ll_back).setOnClickListener(this);
        findViewById(R.id.bt_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.bt_confirm:
                String name = etName.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                String content = etContent.getText().toString().trim();
                if (feedbackPresenter.validate(name, phone, content)) {
                    showLoading("提交中...");
                    feedbackPresenter.submitFeedback(name, phone, content, new ArrayList<String>());
                }
                break;
        }
    }

    @Override
    public void showCancelDone() {
        ToastUtils.show(this, "提交成功，感谢您的反馈");
        finish();
    }
}
