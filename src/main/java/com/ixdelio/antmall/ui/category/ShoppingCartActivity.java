/*
 * Shows the user's cart in a pull-to-refresh list and lets them select, edit, delete or order its
 * items. initData builds the adapter and two presenters. CartPresenter answers through
 * showCartItems and setDeleteResult, and StorePropsPresenter through showProps and showGroupProps,
 * which together fill goodsDetails before the edit dialog opens. A toggle switches the shared
 * adapter between a normal mode, where the bottom button orders, and an edit mode, where it
 * deletes. EventBus events received on the main thread keep the select-all box and edited items in
 * step, and the screen is registered from onCreate until onDestroy.
 */
package com.ixdelio.antmall.ui.category;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.widget.BaseRecyclerAdapter;
import com.hy.libs.utils.ActivityUtils;
import com.hy.libs.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.shop.ShopCartContract;
import com.ixdelio.antmall.contract.store.StorePropsContract;
import com.ixdelio.antmall.data.event.CartChangeEvent;
import com.ixdelio.antmall.data.event.GoodsCountEvent;
import com.ixdelio.antmall.data.event.SelectGoodEvent;
import com.ixdelio.antmall.data.entity.GoodEntity;
import com.ixdelio.antmall.data.entity.ShopCartItemEntity;
import com.ixdelio.antmall.data.entity.goods.GoodsTotalDetailsEntity;
import com.ixdelio.antmall.data.entity.goods.GroupPropsEntity;
import com.ixdelio.antmall.data.entity.goods.PropsEntity;
import com.ixdelio.antmall.presenter.shop.CartPresenter;
import com.ixdelio.antmall.presenter.store.StorePropsPresenter;
import com.ixdelio.antmall.ui.MApplication;
import com.ixdelio.antmall.ui.base.BaseActivity;
import com.ixdelio.antmall.ui.store.order.FillOrderActivity;
import com.ixdelio.antmall.widget.EditOrderGoodDialog;
import com.ixdelio.antmall.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车
 */
public class ShoppingCartActivity extends BaseActivity implements XRecyclerView.LoadingListener, ShopCartContract.View, StorePropsContract.View {

    @Bind(R.id.xrl_shopping_cart)
    XRecyclerView xrlShoppingCart;
    @Bind(R.id.tv_ordering)
    TextView tvOrdering;
    @Bind(R.id.cb_check_all)
    CheckBox cbCheckAll;
    @Bind(R.id.tv_setting)
    TextView tvSetting;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    /**
     * Holds the cart list and the current mode; every handler below reads items and mode from it.
     */
    private ShoppingCartAdapter cartAdapter;
    private StorePropsPresenter goodsPresenter;
    private EditOrderGoodDialog editGoodDialog;
    /**
     * Reused for every edit: each edit tap replaces its good entity and empties both spec lists
     * before new ones are loaded into it.
     */
    private GoodsTotalDetailsEntity goodsDetails;

    /**
     * Filled when a delete request goes out and emptied in setDeleteResult, so each tap sends only
     * the items checked at that moment.
     */
    private List<ShopCartItemEntity> selectedItems = new ArrayList<>();//准备删除的

    /**
     * One handler for the four bound views, told apart by view id.
     */
    @OnClick({R.id.ll_back, R.id.cb_check_all, R.id.tv_ordering, R.id.tv_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.cb_check_all:
                // Applies the box's new state to every item; the CartChangeEvent posted after it
                // makes onShowDataEvent recount the items and relabel the box.
                List<ShopCartItemEntity> list = cartAdapter.getItems();
                for (ShopCartItemEntity item : list) {
                    item.setChecked(cbCheckAll.isChecked());
                }
                cartAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(new CartChangeEvent());
                break;
            case R.id.tv_setting:
                // Flips the adapter mode and relabels both buttons; notifyDataSetChanged rebinds
                // every row so rows switch between the count text and the plus/minus stepper.
                if (cartAdapter.mode == ShoppingCartAdapter.MODE_EDIT) {
                    cartAdapter.mode = ShoppingCartAdapter.MODE_NORMAL;
                    tvSetting.setText("编辑");
                    tvOrdering.setText("下单");
                } else {
                    cartAdapter.mode = ShoppingCartAdapter.MODE_EDIT;
                    tvSetting.setText("完成");
                    tvOrdering.setText("删除所选");
                }
                cartAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_ordering://下单
                // In edit mode the button deletes: checked items are sent by cart id and kept in
                // selectedItems so setDeleteResult can remove those same objects from the list
                // once the result arrives.
                if (cartAdapter.mode == ShoppingCartAdapter.MODE_EDIT) {
                    List<String> cartIds = new ArrayList<>();
                    for (ShopCartItemEntity item : cartAdapter.getItems()) {
                        if (item.isChecked()) {
                            cartIds.add(item.getCart_id() + "");
                            selectedItems.add(item);
                        }
                    }
                    if (!cartIds.isEmpty()) {
                        ((CartPresenter) presenter).deleteCartItems(cartIds);
                    } else {
                        ToastUtils.show(MApplication.getAppContext(), "请先选择需要删除的条目");
                    }
                } else {
                    ArrayList<ShopCartItemEntity> allShopCarts = new ArrayList<>();
                    for (ShopCartItemEntity item : cartAdapter.getItems()) {
                        if (item.isChecked()) {
                            // Items of type 1 have their antbei_bi_price copied into
                            // antbiprice_new before they are handed to the order screen; other
                            // items keep the value they already have.
                            if (item.getItem_type()==1){
                                item.setAntbiprice_new(item.getAntbei_bi_price());
                            }
                            allShopCarts.add(item);
                        }
                    }
                    if (allShopCarts.isEmpty()) {
                        ToastUtils.show(MApplication.getAppContext(), "请先选择下单的条目");
                    } else {
                        // The checked items go to FillOrderActivity as a parcelable list under the
                        // key "shopcarts".
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("shopcarts", allShopCarts);
                        ActivityUtils.startActivity(this, FillOrderActivity.class, bundle);
                    }
                }

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Recounts the checked items after every change. With 5 items and 3 checked the box is checked
     * and reads 已选（3); with all 5 checked it reads 取消全选; with none it is unchecked and reads 全选.
     * The box stays checked on a partial selection, so a tap then unchecks it and the cb_check_all
     * branch clears every item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowDataEvent(CartChangeEvent event) {
        int count = 0;
        List<ShopCartItemEntity> list = cartAdapter.getItems();
        for (ShopCartItemEntity task : list) {
            if (task.isChecked()) {
                count++;
            }
        }

        if (count > 0) {
            if (!cbCheckAll.isChecked()) {
                cbCheckAll.setChecked(true);
            }
            if (count == cartAdapter.getItemCount()) {
                cbCheckAll.setText("取消全选");
            } else {
                cbCheckAll.setText("已选（" + count + ")");
            }
        } else {
            cbCheckAll.setChecked(false);
            cbCheckAll.setText("全选");
        }
    }

    /**
     * Applies the quantity and spec chosen in the edit dialog to the item whose cart id matches
     * the event; only the first match is changed, then the loop stops.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGoodsCount(GoodsCountEvent event) {
        GroupPropsEntity groupProps = event.getGroupProps();

        List<ShopCartItemEntity> list = cartAdapter.getItems();
        for (ShopCartItemEntity item : list) {
            if (item.getCart_id() != event.getCartId()) {
                continue;
            }
            item.setMivid(groupProps.getMivid());
            item.setNum(event.getNum());
            item.setValue_ids(groupProps.getValue_ids());
            item.setValue_names(groupProps.getValue_names());
            // Type 1 items take the new price into antbeiprice_new plus a separate
            // antbei_bi_price, other items take it into antbiprice_new along with the discount,
            // matching the two price layouts the adapter draws.
            if (item.getItem_type() == 1) {
                item.setAntbeiprice_new(groupProps.getAntprice_new());
                item.setAntbei_bi_price(groupProps.getAntbei_bi_price());
            } else {
                item.setAntbiprice_new(groupProps.getAntprice_new());
                item.setDiscount(groupProps.getDiscount());
            }
            cartAdapter.notifyDataSetChanged();
            break;
        }
    }


    /**
     * Replaces any open edit dialog with a new one over the current goodsDetails, by the same
     * steps as showEditDialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showSelectGoodDialog(SelectGoodEvent event) {
        if (editGoodDialog != null && editGoodDialog.isShowing()) {
            editGoodDialog.dismiss();
        }
        editGoodDialog = new EditOrderGoodDialog(this, goodsDetails, R.style.showDialog);
        editGoodDialog.showAtBottom();
    }

    /**
     * A reload would replace the list through showCartItems and drop counts changed with the
     * plus/minus buttons, so in edit mode the refresh is refused and the spinner is stopped after
     * 500 ms instead.
     */
    @Override
    public void onRefresh() {
        if (cartAdapter.mode == ShoppingCartAdapter.MODE_NORMAL) {
            ((CartPresenter) presenter).loadCart(0);
        } else {
            ToastUtils.show(MApplication.getAppContext(), "编辑未完成，无法刷新");
            xrlShoppingCart.postDelayed(new Runnable() {
                @Override
                public void run() {
                    xrlShoppingCart.refreshComplete();
                }
            }, 500);
        }
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    protected void initData() {
        goodsDetails = new GoodsTotalDetailsEntity();
        cartAdapter = new ShoppingCartAdapter(this);
        xrlShoppingCart.setAdapter(cartAdapter);
        presenter = new CartPresenter(this);
        goodsPresenter = new StorePropsPresenter(this);
        // Shows the refresh indicator at start; showCartItems is where it ends.
        xrlShoppingCart.setRefreshing(true);
        cartAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_goods_edit:
                        int item_id = cartAdapter.getItem(position).getItem_id();
                        goodsDetails.setGoodEntity(toGoodEntity(cartAdapter.getItem(position)));
                        // Both spec lists are emptied first so showProps and showGroupProps open
                        // the dialog only after both fresh lists for this item have arrived, never
                        // with a list left from an earlier item.
                        goodsDetails.getPropsList().clear();
                        goodsDetails.getGroupPropsList().clear();
                        goodsPresenter.loadProps(item_id);
                        goodsPresenter.loadGroupProps(cartAdapter.getItem(position).getItem_id(), 0, 50, cartAdapter.getItems().get(position).getItem_type());
                        break;
                }
            }
        });
    }

    /**
     * Copies the cart id, item id, image, count, title and chosen value ids; prices and item type
     * are not carried over.
     */
    private GoodEntity toGoodEntity(ShopCartItemEntity entity) {
        GoodEntity goodEntity = new GoodEntity();
        goodEntity.setCartId(entity.getCart_id());
        goodEntity.setItem_id(entity.getItem_id());
        goodEntity.setImg_url(entity.getImg_url());
        goodEntity.setCount(entity.getNum());
        goodEntity.setTitle(entity.getTitle());
        goodEntity.setValue_ids(entity.getValue_ids());
        return goodEntity;
    }

    @Override
    public void showCartItems(List<ShopCartItemEntity> list) {
        // Replaces the whole list and ends the pull-to-refresh state, whether it was started in
        // initData or by the user.
        cartAdapter.setItems(list);
        xrlShoppingCart.refreshComplete();
    }

    @Override
    public void setAddToCartResult(boolean rs) {

    }

    @Override
    public void setDeleteResult(boolean rs) {
        // On failure nothing is removed, but selectedItems is still emptied so the next delete
        // starts only from the items checked at that time.
        if (rs) {
            cartAdapter.getItems().removeAll(selectedItems);
            cartAdapter.notifyDataSetChanged();
        }
        selectedItems.clear();
    }

    @Override
    public void showLoading(String msg) {
        LoadingDialog.showProgress(this, msg);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismissProgress();
    }

    @Override
    public void showToast(String msg) {
        super.showToast(msg);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initViews() {
        tvSetting.setVisibility(View.VISIBLE);
        tvSetting.setText("编辑");
        tvTitle.setText("购物车");
        xrlShoppingCart.setLayoutManager(new LinearLayoutManager(this));
        // Paging is turned off, which is why onLoadMore does nothing.
        xrlShoppingCart.setLoadingMoreEnabled(false);
        xrlShoppingCart.setLoadingListener(this);
        xrlShoppingCart.setRefreshProgressStyle(5);
    }

    private void showEditDialog() {
        if (editGoodDialog != null && editGoodDialog.isShowing()) {
            editGoodDialog.dismiss();
        }
        editGoodDialog = new EditOrderGoodDialog(this, goodsDetails, R.style.showDialog);
        editGoodDialog.showAtBottom();
    }

    /**
     * Stores the spec list and opens the dialog only if the combination list is already there, so
     * whichever of the two callbacks arrives second opens it. A null or empty list only shows a
     * toast and the dialog stays closed.
     */
    @Override
    public void showProps(List<PropsEntity> list) {
        if (list != null && !list.isEmpty()) {
            goodsDetails.setPropsList(list);
            if (!goodsDetails.getGroupPropsList().isEmpty()) {
                showEditDialog();
            }
        } else {
            showToast("暂无商品规格数据");
        }
    }

    /**
     * Works like showProps for the combination list, opening the dialog only once the spec list is
     * also present.
     */
    @Override
    public void showGroupProps(List<GroupPropsEntity> list) {
        if (list != null && !list.isEmpty()) {
            goodsDetails.setGroupPropsList(list);
            if (!goodsDetails.getPropsList().isEmpty()) {
                showEditDialog();
            }
        } else {
            showToast("暂无商品规格组合数据");
        }
    }
}
