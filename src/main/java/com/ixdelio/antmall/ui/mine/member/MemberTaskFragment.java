/*
 * Lists member gifts in an XRecyclerView, with loading more switched off, and lets the user claim
 * each one. initData creates a MemberGiftPresenter and stores it both in the inherited presenter
 * field and locally. A tap on a row's button sends that entity to receiveGift. The showMemberGift
 * callback then marks the gift claimed and refreshes its row.
 */
package com.ixdelio.antmall.ui.mine.member;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.widget.BaseRecyclerAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.mine.MemberGiftContract;
import com.ixdelio.antmall.data.entity.mine.MemberGiftEntity;
import com.ixdelio.antmall.presenter.merchant.MemberGiftPresenter;
import com.ixdelio.antmall.ui.base.BaseFragment;

/**
 * Description:会员升级的任务列表
 */

public class MemberTaskFragment extends BaseFragment implements MemberGiftContract.MemberGiftView {
    public static String TAG = MemberTaskFragment.class.getName();
    @Bind(R.id.rlv_content)
    XRecyclerView rlvContent;
    private MemberTaskAdapter adapter;
    private MemberGiftPresenter giftPresenter;
    /**
     * Read from the fragment's arguments in onCreate.
     */
    private int level;


    @Override
    protected void initViews() {
        rlvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list is shown as a single page, with the load-more footer switched off.
        rlvContent.setNoMore(false);
        rlvContent.setLoadingMoreEnabled(false);
        rlvContent.setAdapter(adapter = new MemberTaskAdapter(getActivity()));
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // giftPresenter is created in initData and must exist before any row button is
                // tapped.
                giftPresenter.receiveGift(adapter.getItem(position));
            }
        });
    }

    @Override
    protected void initData() {
        presenter = giftPresenter = new MemberGiftPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments returns null when the fragment was created without a Bundle, so every
        // caller must supply one, and a missing "level" key reads as 0.
        level = getArguments().getInt("level");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_member_task, container, false);
    }

    @Override
    public void showMemberGift(MemberGiftEntity info) {
        // Status 2 is above zero, which MemberTaskAdapter treats as claimed, so the rebound row
        // shows a disabled button with this text.
        info.setStatus(2);
        info.setStatus_msg("已领取");
        adapter.notifyItemChanged(adapter.getItems().indexOf(info));
    }
}
