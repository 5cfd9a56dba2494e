/*
 * Shows the details of one order whose mpid comes from the launching intent. initViews sets up a
 * two-column grid list with its adapter and creates the presenter. initData reads the mpid and
 * asks that presenter to load, and the result arrives in showOrderDetail, which makes it the
 * list's only item. While the activity lives it stays registered on EventBus, so orderStatusChange
 * can update a shown order's status.
 */
package com.ixdelio.antmall.ui.store.order;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.store.OrderDetailContract;
import com.ixdelio.antmall.data.event.OrderStatusEvent;
import com.ixdelio.antmall.data.entity.order.OrderDetailEntity;
import com.ixdelio.antmall.presenter.store.StoreOrderDetailPresenter;
import com.ixdelio.antmall.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailActivity extends BaseActivity implements OrderDetailContract.View2 {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.xrl_order_detail)
    RecyclerView xrlOrderDetail;
    private String mpid;

    public static String EXTRA_MPID = "mpid";

    private OrderDetailAdapter orderAdapter;

    @Override
    protected void initViews() {
        tvTitle.setText("订单详情");
        xrlOrderDetail.setLayoutManager(new GridLayoutManager(this, 2));
        orderAdapter = new OrderDetailAdapter(this);
        xrlOrderDetail.setAdapter(orderAdapter);
        presenter = new StoreOrderDetailPresenter(this);
    }

    @Override
    protected void initData() {
        // presenter is cast to StoreOrderDetailPresenter, so this must run after initViews has
        // assigned it; if the extra is missing, null is passed as the mpid.
        mpid = getIntent().getStringExtra(EXTRA_MPID);
        ((StoreOrderDetailPresenter) presenter).loadOrderDetail(mpid);
    }

    @Override
    protected void initListeners() {

    }

    @OnClick({R.id.ll_back})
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
        setContentView(R.layout.activity_order_detail);
        // This registration is matched by unregister in onDestroy, and the @Subscribe method below
        // receives events only between the two.
        EventBus.getDefault().register(this);
    }

    @Override
    public void showOrderDetail(OrderDetailEntity orderDetailEntity) {
        List<OrderDetailEntity> list = new ArrayList<>();
        list.add(orderDetailEntity);
        orderAdapter.setItems(list);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderStatusChange(OrderStatusEvent event) {
        for (int i = 0; i < orderAdapter.getItems().size(); i++) {
            OrderDetailEntity entity = orderAdapter.getItem(i);
            // Stops at the first order whose mpid matches, sets its status in place and redraws
            // the whole list.
            if (entity.getMpid() == event.mpid) {
                entity.setStatus(event.status);
                orderAdapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
