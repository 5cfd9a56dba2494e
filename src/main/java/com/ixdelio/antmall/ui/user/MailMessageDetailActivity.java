/*
 * Shows one mail message passed in as the "message" extra and asks MessageReadPresenter to mark it
 * read. initViews reads the extra and fills the title and body. initData then creates the
 * presenter and, for any status other than 1, calls markAsRead with the mail id. The loading and
 * toast view callbacks do nothing.
 */
package com.ixdelio.antmall.ui.user;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hy.libs.utils.ResourceUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.mine.MailMessageDetailContract;
import com.ixdelio.antmall.data.entity.MessageEntity;
import com.ixdelio.antmall.presenter.mine.MessageReadPresenter;
import com.ixdelio.antmall.ui.base.BaseActivity;

/**
 * 消息详情
 */
public class MailMessageDetailActivity extends BaseActivity implements MailMessageDetailContract.MailMessageDetailView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_mail_detail)
    TextView tvMailDetail;

    private MessageReadPresenter messageReadPresenter;
    private MessageEntity mailMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail_message_detail);
    }

    @Override
    protected void initViews() {
        tvTitle.setText(ResourceUtils.getString(this, R.string.message_details));
        mailMessage= (MessageEntity) getIntent().getSerializableExtra("message");
        if(mailMessage!=null){
            tvMailDetail.setText(mailMessage.getContent());
            // The message title replaces the generic heading set two lines above; without a
            // message, the heading stays.
            tvTitle.setText(mailMessage.getTitle());
        }
    }

    @Override
    protected void initData() {
        presenter=messageReadPresenter=new MessageReadPresenter(this);
        // This reads the mailMessage assigned in initViews, so that method has to run first and
        // the extra must be present.
        if(mailMessage.getStatus()!=1){
            messageReadPresenter.markAsRead(mailMessage.getMail_id());
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick(R.id.ll_back)
    public void onClick() {
        finish();
    }
}
