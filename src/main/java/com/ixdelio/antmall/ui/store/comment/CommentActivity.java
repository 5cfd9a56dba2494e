/*
 * Shows an item's comments in two tabs, all comments and comments with pictures, each a fragment
 * built for the item_id passed in the intent. The activity is registered on the default EventBus
 * from onCreate until onDestroy. While registered, it rewrites the tab titles with the counts
 * carried by TotalCommentCountEvent and CommentPicCountEvent.
 */
package com.ixdelio.antmall.ui.store.comment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.event.CommentPicCountEvent;
import com.ixdelio.antmall.data.event.TotalCommentCountEvent;
import com.ixdelio.antmall.ui.base.BaseActivity;
import com.ixdelio.antmall.ui.base.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 评论列表
 */
public class CommentActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.v_title_line)
    View vTitleLine;
    @Bind(R.id.tl_comment)
    SlidingTabLayout tlComment;
    @Bind(R.id.vp_comment)
    ViewPager vpComment;

    private TabPagerAdapter pagerAdapter;
    private List<String> titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initViews() {
        // A missing extra gives null, which is passed to both fragments unchanged.
        String itemId = getIntent().getStringExtra("item_id");
        vTitleLine.setVisibility(View.GONE);
        tvTitle.setText("评价");
        titles = new ArrayList<>();
        titles.add("全部");
        titles.add("有图");

        List<Fragment> fragments = new ArrayList<>();
        // Fragment order must match the titles, and the event handlers below address tabs by these
        // positions: 0 for all comments, 1 for comments with pictures.
        fragments.add(TotalCommentFragment.newInstance(itemId));
        fragments.add(CommentWithPicFragment.newInstance(itemId));
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        vpComment.setAdapter(pagerAdapter);
        // The strip takes its tabs from the pager's adapter, so the adapter is set first.
        tlComment.setViewPager(vpComment);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @OnClick(R.id.ll_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCommentPicCount(CommentPicCountEvent event){
        // Runs on the main thread because it changes a view. A size of 4, for example, turns the
        // second tab title into 有图(4).
        tlComment.getTitleView(1).setText("有图("+event.getSize()+")");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showTotalCommentPicCount(TotalCommentCountEvent event){
        tlComment.getTitleView(0).setText("全部("+event.getCount()+")");
    }
}
