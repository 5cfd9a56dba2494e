/*
 * Shows the user's mail messages in a pull-to-refresh list with load-more, fed by
 * MessageListPresenter. onRefresh and onLoadMore request a page of 10 and record loadMode.
 * showMessages and hideLoading later read loadMode to decide whether to replace or append items
 * and which indicator to stop. Tapping a row opens MailMessageDetailActivity with that message in
 * a bundle.
 */
package com.ixdelio.antmall.ui.user;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.widget.BaseRecyclerAdapter;
import com.hy.libs.utils.ActivityUtils;
import com.hy.libs.utils.ResourceUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.mine.MailMessageContract;
import com.ixdelio.antmall.data.entity.MessageEntity;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.data.AppStorage;
import com.ixdelio.antmall.presenter.mine.MessageListPresenter;
import com.ixdelio.antmall.ui.MApplication;
import com.ixdelio.antmall.ui.base.BaseActivity;
import com.ixdelio.antmall.widget.DividerItemDecoration;

import java.io.Serializable;

/**
 * 我的消息列表
 */
public class MailMessageActivity extends BaseActivity implements XRecyclerView.LoadingListener, MailMessageContract.MailMessageView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.xrl_mail_message)
    XRecyclerView xrlMailMessage;

    private MailMessageAdapter mailAdapter;

    private MessageListPresenter messageListPresenter;

    /**
     * This is the page count from the latest reply. hideLoading compares it with pageIndex to stop
     * further loading.
     */
    private int totalPages;

    /**
     * This is set to the adapter's item count after each reply and passed as the first argument of
     * the next load-more request.
     */
    private int pageIndex = 0;
    private final int pageSize = 10;
    /**
     * Records whether the pending request is a refresh or a load-more, so the callbacks know which
     * result arrived; it is -1 until the first request.
     */
    private int loadMode = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail_message);
    }

    @Override
    protected void initViews() {
        tvTitle.setText(ResourceUtils.getString(MApplication.getAppContext(), R.string.mail_message));
        xrlMailMessage.setLayoutManager(new LinearLayoutManager(this));
        xrlMailMessage.setAdapter(mailAdapter = new MailMessageAdapter(this));
        xrlMailMessage.addItemDecoration(new DividerItemDecoration(this, 1, getResources().getDrawable(R.drawable.divider_item_msg_decoration)));
        xrlMailMessage.setLoadingListener(this);
        //修改下拉刷新或者上拉加载的样式
        xrlMailMessage.setLoadingMoreProgressStyle(7);
        xrlMailMessage.setRefreshProgressStyle(5);

        mailAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The item is cast to Serializable to travel in the bundle, so MessageEntity must
                // implement it or the tap throws ClassCastException.
                bundle.putSerializable("message", (Serializable) mailAdapter.getItem(position));
                ActivityUtils.startActivity(MailMessageActivity.this, MailMessageDetailActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initData() {
        // The presenter is created here, after the list is set up, because onRefresh and
        // onLoadMore both call it.
        presenter = messageListPresenter = new MessageListPresenter(this);
        xrlMailMessage.setRefreshing(true);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void showMessages(PageEntity<MessageEntity> entity) {
        // A refresh result replaces the list and a load-more result is appended at the end of the
        // list; an empty or null load-more result leaves the adapter untouched.
        if (loadMode == AppStorage.modeZero) {
            // A null refresh list keeps the current items, while an empty one clears them without
            // turning load-more on.
            if (entity.getList() != null) {
                mailAdapter.setItems(entity.getList());
                if (!entity.getList().isEmpty()) {
                    xrlMailMessage.setLoadingMoreEnabled(true);
                }
            }
        } else {
            if (entity.getList() != null && !entity.getList().isEmpty()) {
                mailAdapter.addItems(mailAdapter.getItemCount(), entity.getList());
            }
        }
        totalPages = entity.getTotal_pages();
        // For example, a refresh of 10 followed by a load-more of 4 leaves pageIndex at 14.
        pageIndex=mailAdapter.getItemCount();
    }

    @Override
    public void onRefresh() {
        messageListPresenter.loadMessages(0, pageSize);
        // Each refresh starts again from 0 and turns load-more back on.
        loadMode = AppStorage.modeZero;
        xrlMailMessage.setLoadingMoreEnabled(true);
    }

    @Override
    public void onLoadMore() {
        messageListPresenter.loadMessages(pageIndex, pageSize);
        loadMode = AppStorage.modeOne;
    }

    @Override
    public void hideLoading() {
        if (loadMode == AppStorage.modeZero) {
            xrlMailMessage.refreshComplete();
        } else {
            xrlMailMessage.loadMoreComplete();
        }
        // Once pageIndex reaches totalPages, the list reports no more data; this is checked after
        // either kind of request.
        if (pageIndex >= totalPages) {
            xrlMailMessage.setNoMore(true);
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
