package com.ixdelio.antmall.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hy.libs.utils.ActivityUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.list.HomeContract;
import com.ixdelio.antmall.data.AppStorage;
import com.ixdelio.antmall.data.entity.BannerEntity;
import com.ixdelio.antmall.data.entity.BaseEntity;
import com.ixdelio.antmall.data.entity.FloorEntity;
import com.ixdelio.antmall.data.entity.MessageNumberEntity;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.presenter.list.HomePresenter;
import com.ixdelio.antmall.ui.MainActivity;
import com.ixdelio.antmall.ui.base.BaseFragment;
import com.ixdelio.antmall.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home list: the banner page entity at index 0, a placeholder entity at index 1, then floors
 * appended page by page. Also shows the unread-message badge it receives over EventBus.
 */
public class HomeFragment extends BaseFragment implements
        XRecyclerView.LoadingListener, HomeContract.HomeView {
    public static final String TAG = HomeFragment.class.getName();
    @Bind(R.id.xrv_home)
    XRecyclerView xrvHome;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;
    @Bind(R.id.tv_mail_msg)
    TextView tvHomeMsg;
    HomeAdapter adapter;
    private HomePresenter homePresenter;

    private int offset = 0;//查询的相对页
    private int pageSize = 10;//每页显示的大小
    private int loadMode = -1;//当前的加载模式
    private int loadedCount = 0;//已加载的数量
    private int totalPages = 0;//总页数

    private List<BaseEntity> items = new ArrayList<>();

    @Override
    protected void initViews() {
        // Pairs with unregister in onDestroy. getMessageNumber only receives events between the
        // two calls.
        EventBus.getDefault().register(this);/*注册*/
        xrvHome.setLayoutManager(new LinearLayoutManager(getContext()));
        xrvHome.setAdapter(adapter = new HomeAdapter(getActivity()));
        // Load-more stays off until the first floor page arrives in showFloors.
        xrvHome.setLoadingMoreEnabled(false);
        xrvHome.setLoadingListener(this);
        xrvHome.setLoadingMoreProgressStyle(7);
        xrvHome.setRefreshProgressStyle(5);
        xrvHome.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                //RecyclerView中第一个可见Item的position
                int itemPos = lm.findFirstVisibleItemPosition();
                View view = lm.findViewByPosition(itemPos);
                if (view != null) {
                    //第一个可见Item的高度
                    int itemHeight = view.getHeight();
                    if (itemPos == 1) {
                        //按滚动距离计算的头部透明度
                        float alpha = (float) Math.abs(lm.findViewByPosition(itemPos).getTop()) / itemHeight;
                    }
                }

            }
        });
    }

    @Override
    public void onRefresh() {
        // onLoadFinished branches on this mode to choose its completion call.
        loadMode = AppStorage.modeZero;
        // A refresh restarts paging from the banners, so load-more is off until showFloors turns
        // it back on.
        xrvHome.setLoadingMoreEnabled(false);
        homePresenter.loadBanners(1);
    }

    @Override
    protected void initData() {
        // Kept both in the base-class field and here as the concrete type, so banner and floor
        // calls can be made.
        presenter = homePresenter = new HomePresenter(this);
        homePresenter.loadBanners(1);
    }

    /*获取首页未读消息数*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessageNumber(MessageNumberEntity entity) {
        // Zero or negative counts hide the badge. Counts of 100 or more show a fixed capped text
        // instead of the number.
        if (entity.getUnread_num() > 0) {
            tvHomeMsg.setVisibility(View.VISIBLE);
            String num = entity.getUnread_num() >= 100 ? "99." : (entity.getUnread_num() + "");
            tvHomeMsg.setText(num);
        } else {
            tvHomeMsg.setVisibility(View.GONE);
        }
    }

    @Override
    public void showBanners(PageEntity<BannerEntity> banners) {
        // Every banner response rebuilds the list from scratch and requests floors from offset 0.
        offset = 0;//从第一页开始，从头开始加载
        items.clear();
        items.add(banners);//顶部广告
        // Placeholder entry at index 1, ahead of the floors.
        items.add(new BaseEntity());
        homePresenter.loadFloors(1, offset, pageSize);
    }

    @Override
    public void showFloors(PageEntity<FloorEntity> floors) {
        // On a null or empty page the current items (banner and placeholder) are still shown, and
        // offset, loadedCount and totalPages are left as they were.
        if (floors == null || floors.getList() == null || floors.getList().isEmpty()) {
            adapter.setItems(items);
            return;
        }
        List<BaseEntity> entities = new ArrayList<>();
        entities.addAll(floors.getList());
        items.addAll(entities);
        adapter.setItems(items);
        // Offset 0 means this is the first floor page after showBanners, so the count restarts and
        // load-more is switched on.
        if (offset == 0) {
            loadedCount = 0;
            xrvHome.setLoadingMoreEnabled(true);//打开上拉加载更多
        }
        // Offset becomes the running number of floors loaded. For example, pages of 10 and 7 give
        // offset 17 for the next request.
        offset = loadedCount += floors.getList().size();
        totalPages = floors.getTotal_pages();
    }

    @Override
    public void onLoadMore() {
        // Continues from the current offset with the same pageSize.
        loadMode = AppStorage.modeOne;
        homePresenter.loadFloors(1, offset, pageSize);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismissProgress();
        if (loadMode == AppStorage.modeZero) {
            xrvHome.refreshComplete();
        } else {
            xrvHome.loadMoreComplete();
        }
        // Once loadedCount reaches totalPages, the list is marked as having no more to load.
        if (loadedCount >= totalPages) {
            xrvHome.setNoMore(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with register in initViews.
        EventBus.getDefault().unregister(this);/*解注册*/
    }

    @Override
    public void onResume() {
        // The cast below requires the host activity to be MainActivity.
        super.onResume();
        //获取首页未读消息数
        ((MainActivity) getActivity()).refreshUnreadCount();
    }


    @OnClick({R.id.et_search, R.id.fl_msg, R.id.iv_home_scan})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_search:
                //全局搜索
                ActivityUtils.startActivity(getActivity(), HomeSearchActivity.class);
                break;
            case R.id.fl_msg:
                ARouter.getInstance().build("/user/mail_massage").navigation();
                break;
            case R.id.iv_home_scan:
                ((MainActivity) getActivity()).openScanner();
                break;
        }
    }
}
