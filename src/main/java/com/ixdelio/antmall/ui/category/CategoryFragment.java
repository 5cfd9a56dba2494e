/*
 * Category screen: a vertical list of top-level categories beside a three-column grid of the
 * selected category's sub-categories, plus badges for unread messages and cart size. Top-level
 * entries arrive through a chain of CategoryPresenter callbacks that first adds two locally built
 * entries, then appends the server list. Selecting an entry refills the grid from CategoryCache or
 * from the entry's children, keyed by list position. The CartPresenter sits in the base presenter
 * field so the base lifecycle forwards reach it, while the CategoryPresenter is kept apart and
 * detached in onDestroyView.
 */
package com.ixdelio.antmall.ui.category;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.widget.BaseRecyclerAdapter.OnItemClickListener;
import com.hy.libs.utils.ActivityUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.shop.CategoryContract;
import com.ixdelio.antmall.contract.shop.ShopCartContract;
import com.ixdelio.antmall.data.cache.CategoryCache;
import com.ixdelio.antmall.data.entity.GoodsOneCateEntity;
import com.ixdelio.antmall.data.entity.GoodsTwoCateEntity;
import com.ixdelio.antmall.data.entity.MessageNumberEntity;
import com.ixdelio.antmall.data.entity.ShopCartItemEntity;
import com.ixdelio.antmall.presenter.shop.CartPresenter;
import com.ixdelio.antmall.presenter.shop.CategoryPresenter;
import com.ixdelio.antmall.ui.MApplication;
import com.ixdelio.antmall.ui.MainActivity;
import com.ixdelio.antmall.ui.base.BaseFragment;
import com.ixdelio.antmall.ui.home.HomeSearchActivity;
import com.ixdelio.antmall.widget.CustomDividerDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页分类
 */

public class CategoryFragment extends BaseFragment implements CategoryContract.View, ShopCartContract.View {

    public static final String className = CategoryFragment.class.getName();
    @Bind(R.id.rl_goods_cate)
    RecyclerView rlGoodsCate;
    @Bind(R.id.rl_goods)
    RecyclerView rlGoods;
    @Bind(R.id.tv_mail_msg)
    TextView tvHomeMsg;
    @Bind(R.id.tv_shop_cart_count)
    TextView tvShopCartCount;
    @Bind(R.id.tv_category)
    TextView tvCategory;

    /**
     * Kept out of the base presenter field, so the base class neither forwards lifecycle calls to
     * it nor detaches it; onDestroyView does that.
     */
    private CategoryPresenter cateListPresenter;
    private GoodsCateAdapter cateAdapter;//商品分类
    private GoodCateListAdapter goodsAdapter;//商品列表

    private List<GoodsOneCateEntity> oneCateList = new ArrayList<>();//一级分类列表
    /**
     * Index 0 is the hot entry, index 1 the mall entry, then server categories; positions here are
     * also the CategoryCache keys.
     */
    private List<GoodsOneCateEntity> oneCateEntities = new ArrayList<>();//显示的一级分类列表
    private List<GoodsTwoCateEntity> twoCateChildren = new ArrayList<>();//二级分类
    /**
     * Separate list handed to goodsAdapter, so clearing it on selection never empties the entry's
     * own children list that twoCateChildren points to.
     */
    private List<GoodsTwoCateEntity> twoCateList = new ArrayList<>();//二级分类列表

    private int selectedCatePosition = 0;//选种的分类

    private String[] cateTitles = {"热门分类", "蚂贝商城"};//额外添加的一级分类名称

    @Override
    protected void initViews() {
        EventBus.getDefault().register(this);
        // Must run before initData, which sets listeners on the adapters created here.
        presenter = new CartPresenter(this);
        initGoodsList();
        initCateList();
    }

    @Override
    protected void initData() {
        cateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                selectOneCate(position);
            }
        });
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Grid positions match the selected entry's children because twoCateList is filled
                // from that list or the list cached for that position; e.g. with entry 1 selected,
                // tapping position 2 opens its third child with category_type_bei true.
                GoodsOneCateEntity cate = oneCateEntities.get(selectedCatePosition);
                Bundle bundle = new Bundle();
                bundle.putSerializable("category_entity", cate.getChildren().get(position));
                bundle.putBoolean("category_type_bei", cate.getName().equals(cateTitles[1]));
                ActivityUtils.startActivity(itemView.getContext(), CategoryModuleActivity.class, bundle);
            }
        });
        // Load chain: loadSubCategoryList leads to showHotCategories, which calls
        // loadSubCategories, which leads to showSubCategories, which calls loadTopCategories,
        // which leads to showCategories. The two extra entries are therefore already in
        // oneCateEntities before the rest are appended.
        cateListPresenter = new CategoryPresenter(this);
        cateListPresenter.loadSubCategoryList();
    }

    /**
     * EventBus delivers this on the main thread, so the badge is updated directly; events arrive
     * only while registered, between initViews and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessageNumber(MessageNumberEntity messageNumberEntity) {
        if (messageNumberEntity.getUnread_num() > 0) {
            tvHomeMsg.setVisibility(View.VISIBLE);
            String msgNumber = "";
            // E.g. 7 unread shows 7, 150 shows the fixed capped label, and 0 hides the badge.
            if (messageNumberEntity.getUnread_num() >= 100) {
                msgNumber = "99.";
            } else {
                msgNumber = messageNumberEntity.getUnread_num() + "";
            }
            tvHomeMsg.setText(msgNumber);
        } else {
            tvHomeMsg.setVisibility(View.GONE);
        }
    }

    /**
     * Selects index 0 normally, or index 1 when isFirstLoad is set and at least two entries exist,
     * clearing the flag; with the two local entries already present, a set flag selects the mall
     * entry. Unlike selectOneCate, tvCategory is left unchanged.
     */
    @Override
    public void showCategories(List<GoodsOneCateEntity> entities) {
        int index = 0;
        // Appends to entries already added by showSubCategories and showHotCategories; with a
        // repeat call they would be appended again.
        oneCateEntities.addAll(entities);
        cateAdapter.setItems(oneCateEntities);//显示父类
        if (isFirstLoad && oneCateEntities.size() > 1) {
            isFirstLoad = false;
            index = 1;
        }
        cateAdapter.setSelectedPosition(index);//选种
        selectedCatePosition = index;
        // With null children nothing is added or cached, and the grid shows whatever twoCateList
        // already holds, which is empty on the first call.
        if (oneCateEntities.get(index).getChildren() != null) {
            twoCateChildren = oneCateEntities.get(index).getChildren();//最小的分类列表
            twoCateList.addAll(twoCateChildren);//显示最小的分类列表
            CategoryCache.put(index, twoCateChildren);
        }
        goodsAdapter.setItems(twoCateList);//显示最小的分类
    }

    public void setHotCateLoading(boolean isLoading) {
    }

    //蚂贝商城
    @Override
    public void showSubCategories(List<GoodsTwoCateEntity> list) {
        // Added before loadTopCategories so this entry sits after the hot entry and before every
        // server entry.
        GoodsOneCateEntity oneCateEntity = new GoodsOneCateEntity();
        oneCateEntity.setName(cateTitles[1]);
        oneCateEntity.setChildren(list);
        oneCateEntities.add(oneCateEntity);
        cateListPresenter.loadTopCategories();
    }

    public void setYibeiCateLoading(boolean isLoading) {
    }

    //热门
    @Override
    public void showHotCategories(List<GoodsTwoCateEntity> list) {
        GoodsOneCateEntity oneCateEntity = new GoodsOneCateEntity();
        oneCateEntity.setName(cateTitles[0]);
        oneCateEntity.setChildren(list);
        oneCateEntities.add(oneCateEntity);
        cateListPresenter.loadSubCategories();
    }

    /**
     * Tries CategoryCache for the position first, then the entry's children, caching them for the
     * next tap. E.g. tapping entry 3 the first time reads its children and caches them under 3; a
     * second tap reads the cache. If both are null the grid stays empty, since twoCateList was
     * cleared.
     */
    private void selectOneCate(final int position) {
        cateAdapter.setSelectedPosition(position);
        selectedCatePosition = position;
        tvCategory.setText(oneCateEntities.get(position).getName());
        twoCateList.clear();
        // Cache keys are positions, so entries hold only while oneCateEntities keeps its order;
        // onDestroy clears the cache.
        if (CategoryCache.getCategories(position) != null) {
            twoCateChildren = CategoryCache.getCategories(position);
            twoCateList.addAll(twoCateChildren);
        } else {
            if (oneCateEntities.get(position).getChildren() != null) {
                twoCateChildren = oneCateEntities.get(position).getChildren();
                twoCateList.addAll(twoCateChildren);
                CategoryCache.put(position, twoCateChildren);
            }
        }
        goodsAdapter.setItems(twoCateList);
    }

    @Override
    public void showCartItems(List<ShopCartItemEntity> shopCartItemEntities) {
        // Counts list entries, not item quantities; e.g. three entries show 3, and 100 or more
        // show the fixed capped label.
        if (shopCartItemEntities.isEmpty()) {
            tvShopCartCount.setVisibility(View.GONE);
        } else {
            tvShopCartCount.setVisibility(View.VISIBLE);
            String cartCount = "";
            if (shopCartItemEntities.size() >= 100) {
                cartCount = "99.";
            } else {
                cartCount = shopCartItemEntities.size() + "";
            }
            tvShopCartCount.setText(cartCount);
        }
    }

    @Override
    public void setAddToCartResult(boolean success) {
    }

    @Override
    public void setDeleteResult(boolean success) {
    }

    //初始化商品
    private void initGoodsList() {
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        rlGoods.setLayoutManager(manager);
        goodsAdapter = new GoodCateListAdapter(getContext());
        rlGoods.setAdapter(goodsAdapter);
        rlGoods.addItemDecoration(new CustomDividerDecoration(getContext(), getResources().getDrawable(R.drawable.divider_item_good_cate_list_decoration)));
    }

    //初始化Cate
    private void initCateList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlGoodsCate.setLayoutManager(linearLayoutManager);
        cateAdapter = new GoodsCateAdapter(getContext());
        rlGoodsCate.setAdapter(cateAdapter);
    }

    /**
     * attachToRoot is false because the fragment manager attaches the returned view; the base
     * onViewCreated then binds fields against it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_category, container, false);
    }

    @OnClick({R.id.tv_goods_search, R.id.rl_mail_msg, R.id.ic_shop_card, R.id.iv_scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_goods_search:
                Bundle searchBundle = new Bundle();
                searchBundle.putInt("search_goods", 3);
                ActivityUtils.startActivity(getContext(), HomeSearchActivity.class, searchBundle);
                break;
            case R.id.ic_shop_card:
                if (MApplication.getInstance().checkUserIslogin()) {
                    ActivityUtils.startActivity(getActivity(), ShoppingCartActivity.class);
                }
                break;
            // The cast means the scan button works only when the host activity is MainActivity.
            case R.id.iv_scan:
                ((MainActivity) getActivity()).openScanner();
                break;
            case R.id.rl_mail_msg:
                ARouter.getInstance().build("/user/mail_massage").navigation();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // CategoryCache is class-level state, so it is cleared here to keep a later instance from
        // reading lists keyed by this instance's positions.
        CategoryCache.clear();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches only the category presenter; the cart presenter is detached by the base
        // onDestroy.
        cateListPresenter.detachView();
    }

    /**
     * Static flag shared by all instances; once set elsewhere, the next onResume or first
     * showCategories selects index 1 and then clears it.
     */
    public static boolean isFirstLoad = false;

    /**
     * Refreshes the cart badge and unread count on every resume; the host must be MainActivity for
     * the cast below.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((CartPresenter) presenter).loadCart(0);
        ((MainActivity) getActivity()).refreshUnreadCount();

        // If the list is not loaded yet the flag stays set and the first showCategories call
        // applies it instead; otherwise entry 1 is selected here and the flag cleared.
        if (isFirstLoad && cateAdapter.getItems().size() > 1) {
            selectOneCate(1);
            isFirstLoad = false;
        }
    }
}
