/*
 * Lists the user's addresses and lets them be deleted, made the default, edited or added. A
 * pull-refresh on the XRecyclerView calls AddressListPresenter.loadAddressList, and showAddresses
 * replaces the adapter's items with the result. The adapter's delete and default callbacks go
 * through ItemDeletePresenter and SettingPresenter; each success callback changes the list in
 * place. When started with come_order_address set to 1, the screen acts as a picker: tapping a row
 * or pressing back returns an AddressEntity as the "address_manage" extra with RESULT_OK.
 */
package com.ixdelio.antmall.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.widget.BaseRecyclerAdapter;
import com.hy.libs.utils.ActivityUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.mine.AddressListContract;
import com.ixdelio.antmall.contract.mine.BlankContract;
import com.ixdelio.antmall.contract.mine.EmptyContract;
import com.ixdelio.antmall.data.entity.mine.AddressEntity;
import com.ixdelio.antmall.presenter.merchant.AddressListPresenter;
import com.ixdelio.antmall.presenter.merchant.ItemDeletePresenter;
import com.ixdelio.antmall.presenter.merchant.SettingPresenter;
import com.ixdelio.antmall.ui.base.BaseActivity;
import com.ixdelio.antmall.widget.LoadingDialog;

import java.util.List;

/**
 * 地址管理
 */

public class AddressManageActivity extends BaseActivity implements AddressListContract.AddressListView, EmptyContract.EmptyView, BlankContract.BlankView {
    @Bind(R.id.rlv_content)
    XRecyclerView rlvContent;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_setting)
    TextView tvSetting;

    public static int addressCounter = 0;
    private final int pageIndex = 0;
    private final int pageSize = 10;


    private AddressListPresenter addressListPresenter;

    private AddressMannageAdapter addressAdapter;
    private ItemDeletePresenter deleteAddressPresenter;
    private SettingPresenter setTopPresenter;




    @Override
    protected void initViews() {
        //标题
        tvSetting.setText(getString(R.string.add));
        tvTitle.setText(getString(R.string.address_manage));
        tvSetting.setVisibility(View.VISIBLE);

        //初始化地址列表
        rlvContent.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Load-more is turned off, so onLoadMore is never needed and each refresh loads the whole
        // list.
        rlvContent.setNoMore(false);
        rlvContent.setLoadingMoreEnabled(false);
        rlvContent.setLoadingMoreProgressStyle(7);
        rlvContent.setRefreshProgressStyle(5);


        rlvContent.setAdapter(addressAdapter = new AddressMannageAdapter(this));

        //列表数据加载
        presenter = addressListPresenter = new AddressListPresenter(this);
        // Every refresh, whether pulled, started by code or started on resume, reloads the full
        // list from the presenter.
        rlvContent.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                addressListPresenter.loadAddressList();
            }

            @Override
            public void onLoadMore() {

            }
        });

        // Starting the refresh here calls onRefresh, which triggers the first load. onResume does
        // the same again, so the list is reloaded each time the screen returns, for example after
        // adding or editing an address.
        rlvContent.setRefreshing(true);

        //删除
        deleteAddressPresenter = new ItemDeletePresenter(this);
        addressAdapter.setOnDeleteListener(new AddressMannageAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(View view, final int position) {
                // The position is the one captured when the row was bound. The success callback
                // removes that same index.
                AddressEntity address = addressAdapter.getItem(position);
                deleteAddressPresenter.delete(address.getMaid());
                deleteAddressPresenter.setCallback(new ItemDeletePresenter.ItemDeleteCallback() {
                    @Override
                    public void onDeleted() {
                        addressAdapter.removeItemAt(position);
                    }
                });
            }
        });
        //设置默认地址
        setTopPresenter = new SettingPresenter(this);
        addressAdapter.setOnDefaultListener(new AddressMannageAdapter.OnDefaultChangeListener() {
            @Override
            public void onDefaultChange(final int position) {
                AddressEntity defaultAddress = addressAdapter.getItem(position);
                // getMaid returns a boxed number, so intValue unboxes it for the setting call.
                setTopPresenter.updateSetting(defaultAddress.getMaid().intValue());
                setTopPresenter.setCallback(new SettingPresenter.Callback() {
                    @Override
                    public void onSuccess() {
                        // On success, the chosen row is marked as the default and every other row
                        // is cleared. With three rows and position 1, rows 0 and 2 get is_top 0.
                        // The list then reloads from the server.
                        addressAdapter.getItem(position).setIs_top(1);
                        for (int i = 0; i < addressAdapter.getItemCount(); i++) {
                            if (i != position) {
                                addressAdapter.getItem(i).setIs_top(0);
                            }
                        }
                        rlvContent.setRefreshing(true);
                    }
                });
            }
        });

        Intent intent = getIntent();
        // A come_order_address value of 1 marks picker mode. Without it, tapping a row does
        // nothing.
        int isOrderAddress = intent.getIntExtra("come_order_address",0);
        if (isOrderAddress == 1){
            addressAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent();
                    // AddressEntity goes into the Intent as an extra, so the caller reads it back
                    // with the "address_manage" key.
                    intent.putExtra("address_manage",addressAdapter.getItem(position));
                    setResult(RESULT_OK,intent);
                    finish();

                }
            });
        }


    }

    @Override
    protected void initData() {

    }

    @Override
    public void showLoading(String tip) {
        LoadingDialog.showProgress(this, tip);

    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismissProgress();
        // The pull-refresh indicator is also stopped, so a failed load does not leave the spinner
        // running.
        rlvContent.refreshComplete();
    }




    @OnClick({R.id.iv_back, R.id.tv_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:

                Intent intent1 = getIntent();
                int isOrderAddress = intent1.getIntExtra("come_order_address",0);
                // In picker mode, back returns the default address, falling back to the first row.
                // For example, [A(0), B(1), C(0)] returns B; with no default it returns A; with an
                // empty list it returns a null extra. If several rows have is_top 1, the last one
                // wins.
                if (isOrderAddress == 1){
                    AddressEntity addressEntity = null;
                    if (addressAdapter.getItems().size() > 0){
                        addressEntity = addressAdapter.getItems().get(0);

                    }

                    for(AddressEntity address :  addressAdapter.getItems()){
                        if (address.is_top() == 1){
                            addressEntity = address;
                        }
                    }
                    Intent intent = new Intent();
                    intent.putExtra("address_manage",addressEntity);
                    setResult(RESULT_OK,intent);
                }
                finish();
                break;
            case R.id.tv_setting:
                // The new address shows up because onResume refreshes the list when this screen
                // comes back.
                ActivityUtils.startActivity(this, AddAddressActivity.class);
                break;
        }
    }

    @Override
    public void showAddresses ( List < AddressEntity > entity){
        rlvContent.refreshComplete();
        // setItems replaces the whole list rather than appending, which matches load-more being
        // off.
        addressAdapter.setItems(entity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manange);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁删除地址的presenter
        deleteAddressPresenter.detachView();
        //销毁设置默认地址的presenter
        setTopPresenter.detachView();
    }

    @Override
    protected void onPause() {
        super.onPause();

        deleteAddressPresenter.onStart();
        setTopPresenter.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();

        deleteAddressPresenter.onCreate();
        setTopPresenter.onCreate();

        // Refreshes on every resume, including right after initViews, so entries added or edited
        // on other screens are picked up.
        rlvContent.setRefreshing(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        deleteAddressPresenter.onResume();
        setTopPresenter.onResume();
    }
}
