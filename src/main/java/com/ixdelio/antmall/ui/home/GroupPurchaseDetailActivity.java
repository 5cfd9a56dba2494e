/*
 * Shows one group-purchase offer. initData requests the group by the intent's group_id,
 * showGroupDetail requests its goods, and showGoodDetail builds the list rows, fills both price
 * lines and starts the comment and spec loads. showProps and showGroupProps store spec lists in
 * goodsDetails; loadProductSpecs fetches whatever is missing and raises waitingForProps so the
 * order dialog opens once both lists are filled. The dialog's choice returns as a GoodsCountEvent,
 * which stores the chosen combination and replays the click recorded in pendingAction. Pay-now
 * then packs one cart item and opens the group order screen, unless the intent marks the group as
 * joined.
 */
package com.ixdelio.antmall.ui.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.widget.BaseRecyclerAdapter.OnItemClickListener;
import com.hy.libs.utils.ActivityUtils;
import com.hy.libs.utils.ResourceUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.list.GoodsDetailContract;
import com.ixdelio.antmall.contract.store.StorePropsContract;
import com.ixdelio.antmall.utils.PriceFormatter;
import com.ixdelio.antmall.data.event.GoodsCountEvent;
import com.ixdelio.antmall.data.entity.AntGroupsEntity;
import com.ixdelio.antmall.data.entity.BaseEntity;
import com.ixdelio.antmall.data.entity.GoodDetailUrlEntity;
import com.ixdelio.antmall.data.entity.GoodEntity;
import com.ixdelio.antmall.data.entity.GoodsCommentEntity;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.data.entity.ShopCartItemEntity;
import com.ixdelio.antmall.data.entity.goods.GoodParityUrlEntity;
import com.ixdelio.antmall.data.entity.goods.GoodsTotalDetailsEntity;
import com.ixdelio.antmall.data.entity.goods.GroupPropsEntity;
import com.ixdelio.antmall.data.entity.goods.PropsEntity;
import com.ixdelio.antmall.data.entity.goods.ShareEntity;
import com.ixdelio.antmall.presenter.list.GoodsDetailPresenter;
import com.ixdelio.antmall.presenter.store.StorePropsPresenter;
import com.ixdelio.antmall.ui.MApplication;
import com.ixdelio.antmall.ui.base.BaseActivity;
import com.ixdelio.antmall.ui.home.order.GroupFillOrderActivity;
import com.ixdelio.antmall.ui.store.comment.CommentActivity;
import com.ixdelio.antmall.widget.EditOrderGoodDialog;
import com.ixdelio.antmall.widget.ShareDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupPurchaseDetailActivity extends BaseActivity implements GoodsDetailContract.GoodsDetailView, StorePropsContract.View {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.xrl_goods_detail)
    XRecyclerView xrlGoodsDetail;
    private GroupPurchaseDetailAdapter adapter;
    private EditOrderGoodDialog orderGoodDialog;

    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_price_prime)
    TextView tvPricePrime;
    @Bind(R.id.tv_pay_now)
    TextView tvPayNow;

    /**
     * Starts as an empty object so the price getters can be read before showGroupDetail replaces
     * it.
     */
    private AntGroupsEntity antGroup = new AntGroupsEntity();
    private int pageNo = 0;
    private List<BaseEntity> detailItems = new ArrayList<>();//详情列表全部数据
    private GoodsTotalDetailsEntity goodsDetails;//详情页面总数据
    /**
     * Null until showGoodDetail runs; the share and pay-now branches check it, while row clicks
     * rely on the rows existing only after showGoodDetail filled the adapter.
     */
    private GoodEntity goodEntity;
    private StorePropsPresenter storePresenter;
    /**
     * Raised by loadProductSpecs when either spec list is still empty, so whichever callback
     * completes both lists opens the dialog; nothing in this class clears it.
     */
    private boolean waitingForProps;
    /**
     * Click to replay after the dialog's selection: the tv_enter row sets 0, pay-now sets 1;
     * showGoodsCount maps 1 to ll_pay_now, 2 to tv_add_to_cart and any other value to a view
     * without an id.
     */
    private int pendingAction;
    /**
     * Combination chosen in the dialog, delivered by GoodsCountEvent; pay-now builds an order only
     * after it is set and the count is positive.
     */
    private GroupPropsEntity selectedGroupProps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so showGoodsCount receives selections only
        // while this activity exists.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_group_purchase_detail);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initViews() {
        // Created before any presenter request starts, because showProps, showGroupProps and
        // loadProductSpecs all read and write its lists.
        goodsDetails = new GoodsTotalDetailsEntity();
        tvTitle.setText("商品详情");

        // Pull-to-refresh and load-more are off because the rows are one fixed set rebuilt in
        // showGoodDetail.
        xrlGoodsDetail.setLayoutManager(new GridLayoutManager(this, 2));
        xrlGoodsDetail.setAdapter(adapter = new GroupPurchaseDetailAdapter(this));
        xrlGoodsDetail.setPullRefreshEnabled(false);
        xrlGoodsDetail.setLoadingMoreEnabled(false);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Row clicks are told apart by the clicked child's id, not by the position.
                switch (view.getId()) {
                    case R.id.tv_enter:
                        pendingAction = 0;
                        loadProductSpecs();
                        break;
                    case R.id.tv_more_comment:
                        Bundle bundle = new Bundle();
                        bundle.putString("item_id", "" + goodEntity.getItem_id());
                        ActivityUtils.startActivity(GroupPurchaseDetailActivity.this, CommentActivity.class, bundle);
                        break;
                }
            }
        });

        updateJoinedState();
    }

    @Override
    protected void initData() {
        // presenter is the base class field, hence the casts to GoodsDetailPresenter further down.
        presenter = new GoodsDetailPresenter(this);
        storePresenter = new StorePropsPresenter(this);
        ((GoodsDetailPresenter) presenter).loadGroupDetail(getIntent().getStringExtra("group_id"));
    }

    @Override
    public void showGroupDetail(AntGroupsEntity antGroupEntity) {
        // Stored before the goods request because showGoodDetail reads the group's prices and type
        // from antGroup.
        this.antGroup = antGroupEntity;
        ((GoodsDetailPresenter) presenter).loadGoodDetail(antGroupEntity.getItem_id() + "", antGroupEntity.getGroupon_type());
    }

    @Override
    public void showGoodDetail(GoodEntity goodEntity) {
        this.goodEntity = goodEntity;
        // The goods price and type are replaced by the group price and groupon type, so the goods
        // row and the spec loads below use the group's values; with groupon_type 1, loadGroupProps
        // is sent item type 1.
        this.goodEntity.setAntbiprice_new(antGroup.getGroupon_price_new());
        this.goodEntity.setItem_type(antGroup.getGroupon_type());
        // Rows are rebuilt from scratch: goods, the parity row only when a parity link exists, the
        // group, an empty BaseEntity and the detail page, giving five or four rows.
        detailItems.clear();
        detailItems.add(this.goodEntity);
        if (!TextUtils.isEmpty(this.goodEntity.getParity_link())) {
            detailItems.add(buildParityUrlEntity());
        }
        detailItems.add(antGroup);
        detailItems.add(createBaseEntity());
        detailItems.add(buildDetailUrlEntity());
        adapter.setItems(detailItems);
        // The unit suffix depends on groupon_type: 1 selects the first, any other value the
        // second.
        tvPricePrime.setText("原价：" + PriceFormatter.format(antGroup.getGroupon_price_old()) + (antGroup.getGroupon_type() == 1 ? "蚁贝" : "蚁币"));
        tvPrice.setText("拼团价：" + PriceFormatter.format(antGroup.getGroupon_price_new()) + (antGroup.getGroupon_type() == 1 ? "蚁贝" : "蚁币"));
        ((GoodsDetailPresenter) presenter).loadComments(this.goodEntity.getItem_id() + "", 0, 1);
        storePresenter.loadPropsPage(this.goodEntity.getItem_id(), antGroup.getId());
        // The same 0 and 50 arguments are passed again by loadProductSpecs when the combination
        // list is still empty.
        storePresenter.loadGroupProps(this.goodEntity.getItem_id(), 0, 50, this.goodEntity.getItem_type());
        initListeners();
    }

    private GoodDetailUrlEntity buildDetailUrlEntity() {
        GoodDetailUrlEntity entity = new GoodDetailUrlEntity();
        // The detail row carries both this page address and the goods rich text.
        String detaiiUrl = "http://api.mall.example/goods/goods/item-detail?item_id=" + goodEntity.getItem_id();
        entity.setDetailUri(detaiiUrl);
        entity.setRich_text(goodEntity.getRich_text());
        return entity;
    }

    private GoodParityUrlEntity buildParityUrlEntity() {
        GoodParityUrlEntity entity = new GoodParityUrlEntity();
        entity.setParityLink(goodEntity.getParity_link());
        return entity;
    }

    private BaseEntity createBaseEntity() {
        return new BaseEntity();
    }

    @Override
    public void showComments(PageEntity<GoodsCommentEntity> pageEntity) {
        // Inserted at position 1, right after the goods row, so it sits above the parity row when
        // that row exists. With no comments nothing is inserted.
        if (pageEntity != null && pageEntity.getList() != null && !pageEntity.getList().isEmpty())
            adapter.addItem(1, pageEntity.getList().get(0));
    }

    @Override
    public void showProps(List<PropsEntity> propsList) {
        // A null or empty result keeps whatever props were stored before and only shows a message.
        if (propsList != null && !propsList.isEmpty()) {
            goodsDetails.setPropsList(propsList);
            // The dialog needs both lists, so each callback checks the other list before opening
            // it.
            if (!goodsDetails.getGroupPropsList().isEmpty() && waitingForProps) {
                showOrderGoodDialog();
            }
        } else {
            showToast("暂无商品规格数据");
        }
    }

    @Override
    public void showGroupProps(List<GroupPropsEntity> groupPropsEntityList) {
        if (groupPropsEntityList != null && !groupPropsEntityList.isEmpty()) {
            for (GroupPropsEntity entity : groupPropsEntityList) {
                // Every combination gets the group price, so the dialog prices each choice at the
                // group price.
                entity.setAntprice_new(antGroup.getGroupon_price_new());
            }
            goodsDetails.setGroupPropsList(groupPropsEntityList);
            if (!goodsDetails.getPropsList().isEmpty() && waitingForProps) {
                showOrderGoodDialog();
            }
        } else {
            showToast("暂无商品规格组合数据");
        }
    }

    @Override
    protected void initListeners() {
        if (null != goodEntity) {
            if (goodEntity.getStatus() == 3) {
            }
        }
    }

    /**
     * 加载商品规格
     */
    private void loadProductSpecs() {
        goodsDetails.setGoodEntity(goodEntity);
        // Only the missing lists are requested and the dialog opens from their callbacks; with
        // both already present it opens immediately.
        if (goodsDetails.getGroupPropsList().isEmpty() || goodsDetails.getPropsList().isEmpty()) {
            waitingForProps = true;
            if (goodsDetails.getGroupPropsList().isEmpty()) {
                storePresenter.loadGroupProps(goodEntity.getItem_id(), 0, 50, goodEntity.getItem_type());
            }
            if (goodsDetails.getPropsList().isEmpty()) {
                // Props are fetched here with loadProps, while showGoodDetail used loadPropsPage.
                storePresenter.loadProps(goodEntity.getItem_id());
            }
        } else {
           showOrderGoodDialog();
        }
    }

    private void showOrderGoodDialog() {
        // Created on first use and reused afterwards; the quantity buttons' listeners are removed,
        // so tapping them does nothing in this dialog.
        if (orderGoodDialog == null) {
            goodsDetails.setGroupGood(true);
            orderGoodDialog = new EditOrderGoodDialog(this, goodsDetails, R.style.showDialog);
            orderGoodDialog.tvPlus.setOnClickListener(null);
            orderGoodDialog.tvMinus.setOnClickListener(null);
        }
        // Keeps the dialog from being shown again when both spec callbacks reach this method.
        if (!orderGoodDialog.isShowing()) {
            orderGoodDialog.showAtBottom();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_close, R.id.iv_share, R.id.ll_pay_now})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_share:
                if (goodEntity != null) {
                    ShareEntity entity = new ShareEntity();
                    entity.setActivity(this);
                    entity.setImgUrl(goodEntity.getImg_url());
                    String linkUrl = String.format("http://home.mall.example/my_mobile/src/index.html#/spendProInfo?id=%s&type=%s", goodEntity.getItem_id() + "", goodEntity.getItem_type() + "");
                    entity.setLinkUrl(linkUrl);
                    entity.setTitle(goodEntity.getTitle());
                    entity.setContent(goodEntity.getRemark());
                    new ShareDialog(this, entity, R.style.showDialog).showShare();
                }
                break;
            case R.id.ll_pay_now:
                // An already joined group ignores pay-now; updateJoinedState greys the button for
                // the same intent flag.
                if (getIntent().getBooleanExtra("group_join", false)) {
                    break;
                }
                if (MApplication.getInstance().checkUserIslogin() && goodEntity != null) {
                    // With a positive count and a chosen combination the order goes straight
                    // through; otherwise the spec dialog opens and its GoodsCountEvent replays
                    // this click.
                    if (goodEntity.getCount() > 0 && selectedGroupProps != null) {
                        ArrayList<ShopCartItemEntity> shopcats = new ArrayList<>();
                        ShopCartItemEntity shopcat = new ShopCartItemEntity();
                        shopcat.setItem_id(goodEntity.getItem_id());
                        shopcat.setImg_url(goodEntity.getImg_url());
                        shopcat.setTitle(goodEntity.getTitle());
                        shopcat.setValue_names(selectedGroupProps.getValue_names());
                        shopcat.setNum(goodEntity.getCount());
                        // Postage is fixed at 0 and the price comes from the group, not from the
                        // combination.
                        shopcat.setPostage(0);
                        shopcat.setAntbiprice_new(antGroup.getGroupon_price_new());
                        shopcat.setDiscount(selectedGroupProps.getDiscount());
                        shopcat.setMivid(selectedGroupProps.getMivid());
                        shopcat.setItem_type(goodEntity.getItem_type());
                        shopcats.add(shopcat);
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("shopcarts", shopcats);
                        // The key group_id carries the whole group entity, not the id string.
                        bundle.putSerializable("group_id", antGroup);
                        ActivityUtils.startActivity(this, GroupFillOrderActivity.class, bundle);
                    } else {
                        pendingAction = 1;
                        loadProductSpecs();
                    }
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGoodsCount(GoodsCountEvent goodsCountEvent) {
        // The loading indicator spans the replayed click and is hidden once onClick returns.
        showLoading("");
        selectedGroupProps = goodsCountEvent.getGroupProps();
        // The goods row shows count and spec text, hence the full refresh after setting them.
        goodEntity.setCount(goodsCountEvent.getCount());
        goodEntity.setProStrs(selectedGroupProps.getValue_names());
        adapter.notifyDataSetChanged();
        // replay the click that was waiting for the props selection
        View view = new View(this);
        // With pendingAction 0 the view keeps no id, so onClick matches no case and only the
        // selection is stored; with 1 the pay-now branch now finds count and combination set.
        switch (pendingAction) {
            case 1:
                view.setId(R.id.ll_pay_now);
                break;
            case 2:
                view.setId(R.id.tv_add_to_cart);
                break;
        }
        onClick(view);
        hideLoading();
    }

    private void updateJoinedState() {
        // Read from the same intent extra that makes pay-now return early.
        boolean join = getIntent().getBooleanExtra("group_join",false);
        if (join){
            tvPayNow.setText("已参团");
            tvPayNow.setBackgroundColor(ResourceUtils.getColor(this, R.color.theme_text_gray_color));
        }
    }
}
