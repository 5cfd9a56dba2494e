/*
 * Shows the "mine" tab as a list of three rows: the user header, the banner row and the function
 * grid. initViews sets up the list and the presenters. initData fills the entity list in a fixed
 * order, and showUserInfo swaps in the loaded user and pushes the list to MineAdapter. onResume
 * reloads the user only while this is the current tab. Unread message counts arrive as EventBus
 * events between registration in initViews and unregistration in onDestroy.
 */
package com.ixdelio.antmall.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hy.libs.utils.ActivityUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.mine.HistoryContract;
import com.ixdelio.antmall.contract.mine.UserInfoContract;
import com.ixdelio.antmall.data.cache.MineItemCache;
import com.ixdelio.antmall.data.cache.UserInfoManager;
import com.ixdelio.antmall.data.entity.BaseEntity;
import com.ixdelio.antmall.data.entity.ListMineItemEntity;
import com.ixdelio.antmall.data.entity.MessageNumberEntity;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.data.entity.UserInfoEntity;
import com.ixdelio.antmall.presenter.merchant.HistoryPresenter;
import com.ixdelio.antmall.presenter.merchant.UserInfoPresenter;
import com.ixdelio.antmall.ui.MainActivity;
import com.ixdelio.antmall.ui.base.BaseFragment;
import com.ixdelio.antmall.ui.mine.sign.NewSignActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment implements XRecyclerView.LoadingListener, UserInfoContract.UserInfoView, HistoryContract.HistoryView {

    /**
     * MainActivity uses this tag in onResume to tell whether the mine tab is the one showing.
     */
    public static final String fragmentTag = MineFragment.class.getName();
    @Bind(R.id.xrv_mine)
    XRecyclerView xrvMine;
    private MineAdapter mineAdapter;
    /**
     * Kept in the order user info, banner, function list. showUserInfo replaces only index 0, so
     * initData must run before it, or set(0, …) throws IndexOutOfBoundsException on the empty
     * list.
     */
    private List<BaseEntity> entities = new ArrayList<>();
    @Bind(R.id.tv_mail_msg)
    TextView tvHomeMsg;

    private HistoryPresenter userPresenter;

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefresh() {

    }

    @Override
    protected void initViews() {
        // Registration here is paired with the unregister call in onDestroy, so the fragment
        // receives MessageNumberEntity events for as long as it exists.
        EventBus.getDefault().register(this);
        xrvMine.setLayoutManager(new LinearLayoutManager(getContext()));
        xrvMine.setAdapter(mineAdapter = new MineAdapter(getActivity()));
        // Load-more and pull-to-refresh are both turned off, so the empty onLoadMore and onRefresh
        // callbacks are not reached through these gestures.
        xrvMine.setLoadingMoreEnabled(false);
        xrvMine.setPullRefreshEnabled(false);

        presenter = new UserInfoPresenter(this);
        userPresenter = new HistoryPresenter(this);
    }

    @Override
    protected void initData() {
        // The empty UserInfoEntity has no nickname, so MineAdapter shows the logged-out header
        // until showUserInfo supplies a loaded user.
        entities.add(new UserInfoEntity());
        entities.add(new PageEntity());
        entities.add(new ListMineItemEntity(MineItemCache.getItems()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // getActivity() is cast to MainActivity, so the fragment needs that host. When another tab
        // is current, the user info and unread count are not reloaded on resume.
        if (((MainActivity) getActivity()).isCurrentTab(fragmentTag)) {
            ((UserInfoPresenter) presenter).loadUserInfo(0);
            ((MainActivity) getActivity()).refreshUnreadCount();
        }
    }

    /**
     * MineItemCache is released here, so the next time the fragment is created, initData calls
     * getMineItems again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        userPresenter.detachView();
        MineItemCache.clear();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showUserInfo(UserInfoEntity entity) {
        // A null result resets the header to an empty UserInfoEntity, which MineAdapter displays
        // as logged out with zero balances. A loaded entity is also saved to UserInfoManager.
        if (entity != null) {
            entities.set(0, entity);
            UserInfoManager.save(entity);
        } else {
            entities.set(0, new UserInfoEntity());
        }
        // setItems receives the whole list, so the banner and function rows are delivered to the
        // adapter together with the header.
        mineAdapter.setItems(entities);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessageNumber(MessageNumberEntity entity) {
        // For example, 5 unread messages show "5", a count of 100 or more shows the fixed label
        // below, and 0 or less hides the badge.
        if (entity.getUnread_num() > 0) {
            tvHomeMsg.setVisibility(View.VISIBLE);
            String str = entity.getUnread_num() >= 100 ? "99." : entity.getUnread_num() + "";
            tvHomeMsg.setText(str);
        } else {
            tvHomeMsg.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_sign, R.id.ll_mail_msg})
    public void onClick(View view) {
        // Reached only for the two ids wired in MineFragment$$ViewBinder. Any other id falls
        // through and does nothing.
        switch (view.getId()) {
            case R.id.iv_sign:
                ActivityUtils.startActivity(getActivity(), NewSignActivity.class);
                break;
            case R.id.ll_mail_msg:
                // Navigation goes through an ARouter path instead of an activity class.
                ARouter.getInstance().build("/user/mail_massage").navigation();
                break;
        }
    }
}
