/*
 * Shows one goods item as a scrolling list and handles collecting, sharing, adding it to the cart
 * and buying it now. The item comes from the intent, either as a full GoodEntity or as an id that
 * is fetched and delivered to showGoods; both paths build detailItems the same way and request
 * comments, specs and spec groups. Paying or adding without a chosen spec opens
 * EditOrderGoodDialog once both spec lists are present. The choice comes back as a
 * GoodsCountEvent, which stores the spec and replays the pending click.
 */
package com.ixdelio.antmall.ui.store;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.widget.BaseRecyclerAdapter;
import com.hy.libs.utils.ActivityUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.shop.ShopCartContract;
import com.ixdelio.antmall.contract.store.StoreGoodsContract;
import com.ixdelio.antmall.contract.store.StorePropsContract;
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
import com.ixdelio.antmall.data.event.CollectEvent;
import com.ixdelio.antmall.data.event.GoodsCountEvent;
import com.ixdelio.antmall.presenter.shop.CartPresenter;
import com.ixdelio.antmall.presenter.store.StoreGoodsPresenter;
import com.ixdelio.antmall.presenter.store.StorePropsPresenter;
import com.ixdelio.antmall.ui.MApplication;
import com.ixdelio.antmall.ui.base.BaseActivity;
import com.ixdelio.antmall.ui.category.ShoppingCartActivity;
import com.ixdelio.antmall.ui.store.comment.CommentActivity;
import com.ixdelio.antmall.ui.store.order.FillOrderActivity;
import com.ixdelio.antmall.widget.EditOrderGoodDialog;
import com.ixdelio.antmall.widget.ShareDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for three presenters: cartPresenter, the inherited presenter field cast to
 * StoreGoodsPresenter, and goodsPresenter.
 */
public class GoodsDetailActivity extends BaseActivity implements ShopCartContract.View, StoreGoodsContract.View, StorePropsContract.View {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.cd_collect)
    CheckBox cdCollect;

    @Bind(R.id.xrl_goods_detail)
    XRecyclerView xrlGoodsDetail;

    @Bind(R.id.iv_close)
    ImageView ivClose;

    private CartPresenter cartPresenter;
    /**
     * Requests the two spec lists that prepareOrderDialog checks for.
     */
    private StorePropsPresenter goodsPresenter;

    /**
     * Built on first use in showOrderDialog and reused afterwards, so it keeps pointing at the
     * same goodsDetails object.
     */
    private EditOrderGoodDialog orderDialog;

    private GoodsDetailAdapter adapter;
    /**
     * Null until initData reads the info extra or showGoods delivers the fetched item;
     * onCollectResult and the build helpers need it non-null.
     */
    private GoodEntity goodEntity;
    /**
     * Shared with the spec dialog. It holds goodEntity and both spec lists, and is created in
     * initViews.
     */
    private GoodsTotalDetailsEntity goodsDetails;
    /**
     * Entries in display order: the goods, then its shop if the shop id is positive, the parity
     * link if present, an empty entity, and finally the detail entry.
     */
    private List<BaseEntity> detailItems;

    private int pendingAction; //0仅选择规格, 1点击立即支付, 2点击加入购物车

    /**
     * Set when the dialog was asked for while a spec list was still missing. showProps and
     * showGroupProps open the dialog only while it is true, and showOrderDialog clears it.
     */
    private boolean waitingForProps;
    /**
     * Local copy of the cart size. It is reset by showCartItems and bumped by setAddToCartResult, so the
     * badge updates without reloading the cart.
     */
    private int cartCount = 0;

    /**
     * Spec last chosen in the dialog. Only showGoodsCount sets it, and paying or adding to the
     * cart directly needs it together with a positive count.
     */
    private GroupPropsEntity selectedProps;


    /**
     * When non-empty, initData fetches the item by this id and type instead of loading comments
     * and specs for the info extra; type defaults to 0.
     */
    private String extraId;
    private int extraType;

    public GoodsDetailActivity() {
        this.detailItems = new ArrayList();
    }

    @Bind(R.id.tv_add_to_cart)
    TextView tvAddToCart;
    @Bind(R.id.tv_shop_cart_count)
    TextView tvShopCartCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for showGoodsCount to receive GoodsCountEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_goods_detail);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cartPresenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        cartPresenter.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        cartPresenter.onCreate();
        // Requests the cart on each resume so the badge can follow changes made on other screens.
        cartPresenter.loadCart(0);
    }

    @Override
    protected void onStop() {
        super.onStop();
        cartPresenter.onResume();
    }

    @Override
    protected void initViews() {
        goodsDetails = new GoodsTotalDetailsEntity();
        tvTitle.setText("商品详情");
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        xrlGoodsDetail.setLayoutManager(manager);
        // The adapter is created here, and initData fills it, so initViews has to run first.
        xrlGoodsDetail.setAdapter(adapter = new GoodsDetailAdapter(this));
        // Pull-to-refresh and load-more are off; the list is filled only by initData, showGoods
        // and showComments.
        xrlGoodsDetail.setPullRefreshEnabled(false);
        xrlGoodsDetail.setLoadingMoreEnabled(false);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_enter:
                        // With action 0, showGoodsCount stores the chosen spec but replays no
                        // click.
                        pendingAction = 0;
                        prepareOrderDialog();
                        break;
                    case R.id.tv_more_comment: //查看更多评价
                        Bundle bundle = new Bundle();
                        // Needs goodEntity. It stays null until showGoods runs when the
                        // screen was opened with only an id.
                        bundle.putString("item_id", goodEntity.getItem_id() + "");
                        ActivityUtils.startActivity(GoodsDetailActivity.this, CommentActivity.class, bundle);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // With neither info nor a non-empty id, the list stays empty and no goods request is made.
        goodEntity = (GoodEntity) getIntent().getSerializableExtra("info");
        extraId = getIntent().getStringExtra("id");
        extraType = getIntent().getIntExtra("type", 0);
        if (goodEntity != null) {
            detailItems.add(goodEntity);
            if (goodEntity.getShopdata() != null
                    && goodEntity.getShopdata().getId()> 0) {
                detailItems.add(goodEntity.getShopdata());
            }
            if (!TextUtils.isEmpty(goodEntity.getParity_link())) {
                detailItems.add(buildParityUrlEntity());
            }
            detailItems.add(buildEmptyEntity());
            detailItems.add(buildDetailUrlEntity());
            adapter.setItems(detailItems);
        }
        cartPresenter = new CartPresenter(this);
        presenter = new StoreGoodsPresenter(this);
        goodsPresenter = new StorePropsPresenter(this);
        // With an id, only loadGoods is called here. showGoods later rebuilds the list and issues
        // the three loads; any list built from info shows until then.
        if (TextUtils.isEmpty(extraId)) {
            if (goodEntity != null) {
                //评论
                ((StoreGoodsPresenter) presenter).loadComments(goodEntity.getItem_id() + "", 0, 1);
                //规格
                goodsPresenter.loadProps(goodEntity.getItem_id());
                //规格组合
                goodsPresenter.loadGroupProps(goodEntity.getItem_id(), 0, 50, goodEntity.getItem_type());
            }
        } else {
            ((StoreGoodsPresenter) presenter).loadGoods(extraId, extraType);
        }
    }

    @Override
    protected void initListeners() {
        // Setting the box fires onCheckChanged, but the new state then matches is_collect, so
        // nothing is sent. For example, is_collect 1 gives setChecked(true), and collect is only
        // called when is_collect is 0.
        if (goodEntity != null) {
            if (goodEntity.getIs_collect() == 1) {
                cdCollect.setChecked(true);
            } else {
                cdCollect.setChecked(false);
            }
            if (goodEntity.getStatus() == 3) {

            }
        }
    }

    @Override
    public void showCartItems(List<ShopCartItemEntity> datas) {
        // Counts cart lines, not the sum of their quantities.
        cartCount = datas.size();
        if (datas.isEmpty()) {
            tvShopCartCount.setVisibility(View.GONE);
        } else {
            tvShopCartCount.setVisibility(View.VISIBLE);
            // Sizes of 100 or more show the fixed text "99."; for example, 120 lines show "99."
            // and 7 lines show "7".
            tvShopCartCount.setText(datas.size() >= 100 ? "99." : datas.size() + "");
        }
    }

    @OnCheckedChanged(R.id.cd_collect)
    public void onCheckChanged(CompoundButton button, boolean checked) {
        if (MApplication.getInstance().checkUserIslogin()) {
            if (goodEntity != null) {
                if (checked) {//收藏
                    if (goodEntity.getIs_collect() == 0) {
                        ((StoreGoodsPresenter) presenter).collect(goodEntity.getItem_id() + "", goodEntity.getItem_type());
                    }
                } else {
                    if (goodEntity.getIs_collect() == 1) {
                        ((StoreGoodsPresenter) presenter).cancelCollect(goodEntity.getItem_id() + "");
                    }
                }
            }
        } else {
            // A logged-out user cannot tick the box. Unticking it fires this method again with
            // checked false, which then does nothing.
            if (checked) {
                button.setChecked(false);
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_close, R.id.iv_share, R.id.tv_pay_now, R.id.rl_shopping_cart, R.id.tv_add_to_cart})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_share:
                if (goodEntity != null) {
                    ShareEntity shareEntity = new ShareEntity();
                    shareEntity.setActivity(this);
                    shareEntity.setImgUrl(goodEntity.getImg_url());
                    // The link carries the item id and item type as its two query values.
                    shareEntity.setLinkUrl(String.format("http://shop-home.example/my_mobile/src/index.html#/spendProInfo?id=%s&type=%s",
                            goodEntity.getItem_id() + "", goodEntity.getItem_type() + ""));  //分享链接
                    shareEntity.setTitle(goodEntity.getTitle()); //分享标题
                    shareEntity.setContent(goodEntity.getRemark());
                    new ShareDialog(this, shareEntity, R.style.showDialog).showShare();
                }

                break;
            case R.id.rl_shopping_cart:
                if (MApplication.getInstance().checkUserIslogin()) {
                    ActivityUtils.startActivity(this, ShoppingCartActivity.class);
                }

                break;
            case R.id.tv_add_to_cart://加入购物车
                if (MApplication.getInstance().checkUserIslogin()) {
                    if (goodEntity != null) {
                        // With a count and a spec already chosen, the item goes straight to the
                        // cart. Otherwise the dialog opens, and pendingAction 2 makes
                        // showGoodsCount call back here after a spec is picked.
                        if (goodEntity.getCount() > 0 && selectedProps != null) {
                            cartPresenter.addToCart(goodEntity.getItem_id() + "", selectedProps.getMivid() + "", goodEntity.getCount(), goodEntity.getItem_type());
                        } else {
                            pendingAction = 2;
                            prepareOrderDialog();
                        }
                    }
                }
                break;
            case R.id.tv_pay_now:
                if (MApplication.getInstance().checkUserIslogin()) {
                    if (goodEntity != null) {
                        if (goodEntity.getCount() > 0 && selectedProps != null) {
                            // Buying now skips the cart: a one-element list built from goodEntity
                            // and selectedProps goes to FillOrderActivity under "shopcarts".
                            ArrayList<ShopCartItemEntity> shopcarts = new ArrayList();
                            ShopCartItemEntity item = new ShopCartItemEntity();
                            item.setItem_id(goodEntity.getItem_id());
                            item.setImg_url(goodEntity.getImg_url());//图片
                            item.setTitle(goodEntity.getTitle());
                            item.setValue_names(selectedProps.getValue_names()); //商品属性
                            item.setNum(goodEntity.getCount());
                            item.setPostage(selectedProps.getPostage()); //邮费
                            // Type 1 puts antprice_new into antbeiprice_new and antbei_bi_price
                            // into antbiprice_new. Any other type puts antprice_new into
                            // antbiprice_new and also copies the discount.
                            if (goodEntity.getItem_type() == 1) {
                                item.setAntbeiprice_new(selectedProps.getAntprice_new());
                                item.setAntbiprice_new(selectedProps.getAntbei_bi_price());
                            } else {
                                item.setAntbiprice_new(selectedProps.getAntprice_new());
                                item.setDiscount(selectedProps.getDiscount());
                            }
                            item.setMivid(selectedProps.getMivid());
                            item.setItem_type(goodEntity.getItem_type());
                            shopcarts.add(item);
                            Bundle bundle = new Bundle();
                            bundle.putParcelableArrayList("shopcarts", shopcarts);
                            ActivityUtils.startActivity(this, FillOrderActivity.class, bundle);

                        } else {
                            pendingAction = 1;
                            prepareOrderDialog();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onCollectResult(boolean result, int action) {
        if (action == 0) { //收藏
            if (!result) {
                cdCollect.setChecked(false);
            } else {
                CollectEvent collectEvent = new CollectEvent();
                collectEvent.isCollect = 1;
                collectEvent.itemId = goodEntity.getItem_id();
                EventBus.getDefault().post(collectEvent);
                goodEntity.setIs_collect(1);
            }
        } else {
            if (!result) {
                cdCollect.setChecked(true);
            } else {
                CollectEvent collectEvent = new CollectEvent();
                collectEvent.isCollect = 0;
                collectEvent.itemId = goodEntity.getItem_id();
                EventBus.getDefault().post(collectEvent);
                goodEntity.setIs_collect(0);
            }
        }
    }

    @Override
    public void setAddToCartResult(boolean result) {
        // For example, with 99 lines a successful add makes 100 and the badge shows "99.". The
        // badge is also made visible if it was hidden for an empty cart.
        if (result) {
            cartCount++;
            tvShopCartCount.setVisibility(View.VISIBLE);
            tvShopCartCount.setText(cartCount >= 100 ? "99." : cartCount + "");
        }
    }

    @Override
    public void onFavoriteUpdated(boolean isFavored) {
    }

    @Override
    public void setDeleteResult(boolean result) {
        // Nothing is deleted from the cart on this screen.
    }

    @Override
    public void showGoods(GoodEntity entity) {
        // Replaces any item taken from the info extra. The list is cleared and rebuilt in the same
        // order as in initData, and initListeners then re-syncs the collect box.
        goodEntity = entity;
        detailItems.clear();
        detailItems.add(goodEntity);
        if (goodEntity.getShopdata() != null
                && goodEntity.getShopdata().getId() > 0) {
            detailItems.add(goodEntity.getShopdata());
        }
        if (!TextUtils.isEmpty(goodEntity.getParity_link())) {
            detailItems.add(buildParityUrlEntity());
        }
        detailItems.add(buildEmptyEntity());
        detailItems.add(buildDetailUrlEntity());
        adapter.setItems(detailItems);
        //评论
        ((StoreGoodsPresenter) presenter).loadComments(goodEntity.getItem_id() + "", 0, 1);
        //规格
        goodsPresenter.loadProps(goodEntity.getItem_id());
        //规格组合
        goodsPresenter.loadGroupProps(goodEntity.getItem_id(), 0, 50, goodEntity.getItem_type());
        initListeners();
    }

    @Override
    public void showComments(PageEntity<GoodsCommentEntity> datas) {
        // Only the first comment is shown. It is inserted at position 1, right after the goods
        // entry.
        if (datas.getList() != null && !datas.getList().isEmpty()) {
            adapter.addItem(1, datas.getList().get(0));
        }

    }

    @Override
    public void showProps(List<PropsEntity> datas) {
        // An empty answer returns with waitingForProps still set, so the dialog stays closed until
        // a later prepareOrderDialog asks again.
        if (datas == null || datas.isEmpty()) {
            showToast("暂无商品规格数据");
            return;
        }
        goodsDetails.setPropsList(datas);
        // Whichever of the two lists arrives second opens the dialog, and only when a click asked
        // for it.
        if (!goodsDetails.getGroupPropsList().isEmpty() && waitingForProps) {
            showOrderDialog();
        }
    }

    @Override
    public void showGroupProps(List<GroupPropsEntity> datas) {
        if (datas == null || datas.isEmpty()) {
            showToast("暂无商品规格组合数据");
            return;
        }
        goodsDetails.setGroupPropsList(datas);
        if (!goodsDetails.getPropsList().isEmpty() && waitingForProps) {
            showOrderDialog();
        }
    }

    /**
     * Runs on the main thread because it updates the adapter and may start an activity through
     * onClick.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGoodsCount(GoodsCountEvent event) {
        // The same event is posted by the spec dialog of other screens; only this goods' spec is taken.
        if (goodEntity == null || event.getGroupProps().getItem_id() != goodEntity.getItem_id()) return;
        // Storing the spec and count lets the next pay or add-to-cart click skip the dialog;
        // notifyDataSetChanged shows the chosen values.
        selectedProps = event.getGroupProps();
        goodEntity.setCount(event.getCount());
        goodEntity.setProStrs(selectedProps.getValue_names());
        adapter.notifyDataSetChanged();
        // onClick reads only the id of this view. With action 0 the id stays View.NO_ID, no case
        // matches, and nothing runs.
        View v = new View(this);
        int action = pendingAction;
        // Replayed once only.
        pendingAction = 0;
        switch (action) {
            case 1: //立即支付
                v.setId(R.id.tv_pay_now);
                break;
            case 2: //添加购物车
                v.setId(R.id.tv_add_to_cart);
                break;
        }
        onClick(v);
    }

    /**
     * goodEntity must be non-null, since its id drives the loads. Only the missing lists are
     * requested; when both are present the dialog opens at once.
     */
    private void prepareOrderDialog() {
        goodsDetails.setGoodEntity(goodEntity);
        if (goodsDetails.getGroupPropsList().isEmpty()
                || goodsDetails.getPropsList().isEmpty()) {
            waitingForProps = true;

            if (goodsDetails.getGroupPropsList().isEmpty()) {
                goodsPresenter.loadGroupProps(goodEntity.getItem_id(), 0, 50, goodEntity.getItem_type());
            }

            if (goodsDetails.getPropsList().isEmpty()) {
                goodsPresenter.loadProps(goodEntity.getItem_id());
            }
        } else {
            showOrderDialog();
        }
    }

    private void showOrderDialog() {
        waitingForProps = false;
        // Later calls reuse the same dialog and do not show it again while it is on screen.
        if (orderDialog == null) {
            orderDialog = new EditOrderGoodDialog(this, goodsDetails, R.style.showDialog);
        }
        if (!orderDialog.isShowing()) {
            orderDialog.showAtBottom();
        }
    }

    /**
     * Combines the item-detail address for this item id with the item's rich text.
     */
    private GoodDetailUrlEntity buildDetailUrlEntity() {
        GoodDetailUrlEntity detailUrlEntity = new GoodDetailUrlEntity();
        detailUrlEntity.setDetailUri("http://shop-api.example/goods/goods/item-detail?item_id=" + goodEntity.getItem_id());
        detailUrlEntity.setRich_text(goodEntity.getRich_text());
        return detailUrlEntity;
    }

    private GoodParityUrlEntity buildParityUrlEntity() {
        GoodParityUrlEntity urlEntity = new GoodParityUrlEntity();
        urlEntity.setParityLink(goodEntity.getParity_link());
        return urlEntity;
    }

    /**
     * An entity with nothing set, placed between the optional entries and the detail entry.
     */
    private BaseEntity buildEmptyEntity() {
        BaseEntity entity = new BaseEntity();
        return entity;
    }

}
