/*
 * Reads the order total and cart items from its intent, passes the item ids to
 * CouponListPresenter, and waits for its showCoupons callback to fill the list. A tapped row
 * finishes the screen with RESULT_OK and a list of zero or one coupon. The ll_back button finishes
 * it without setting a result.
 */
package com.ixdelio.antmall.ui.store.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.store.CouponContract;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.data.entity.ShopCartItemEntity;
import com.ixdelio.antmall.data.entity.mine.CouponEntity;
import com.ixdelio.antmall.presenter.store.CouponListPresenter;
import com.ixdelio.antmall.ui.base.BaseActivity;
import com.widget.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择优惠券：lists the coupons usable for the goods being ordered whose minimum ("满M") the
 * order total reaches. Row 0 is "不使用优惠券". Returns the choice under "select_coupons"
 * (empty = no coupon) to FillOrderActivity.
 */
public class SelectCouponActivity extends BaseActivity implements CouponContract.CouponView, BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Set in initViews. showCoupons fills it and onItemClick reads rows back from it by position.
     */
    private SelectCouponAdapter adapter;
    /**
     * Order total from the "totalPrice" extra, or 0 if that extra is absent. Every coupon's
     * minimum is compared against it.
     */
    private float totalPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_coupon);
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_title)).setText("选择优惠券");
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView rlvCoupon = (RecyclerView) findViewById(R.id.rlv_coupon);
        rlvCoupon.setLayoutManager(new LinearLayoutManager(this));
        rlvCoupon.setAdapter(adapter = new SelectCouponAdapter(this));
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        totalPrice = getIntent().getFloatExtra("totalPrice", 0);
        // The caller must supply "shopcarts". Each item's item_id goes into itemIds in list order,
        // duplicates included.
        List<ShopCartItemEntity> shopCartItems = getIntent().getParcelableArrayListExtra("shopcarts");
        int[] itemIds = new int[shopCartItems.size()];
        for (int i = 0; i < itemIds.length; i++) {
            itemIds[i] = shopCartItems.get(i).getItem_id();
        }
        CouponListPresenter couponPresenter = new CouponListPresenter(this);
        presenter = couponPresenter;
        // The answer comes back through showCoupons from the CouponContract.CouponView side.
        couponPresenter.loadCouponsByIds(itemIds);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void showCoupons(PageEntity<CouponEntity> page) {
        List<CouponEntity> list = new ArrayList<>();
        // Placeholder for the "不使用优惠券" row at position 0.
        list.add(new CouponEntity());
        // A null page or a null list leaves only the no-coupon row, so the user can still pick "no
        // coupon".
        if (page != null && page.getList() != null) {
            for (CouponEntity coupon : page.getList()) {
                try {
                    // A coupon is kept when its minimum M is at most the total. With a total of
                    // 99.5, M "100" is skipped and M "99.5" is kept. A null info or M also lands
                    // in the catch, so that coupon is kept.
                    if (totalPrice < Float.valueOf(coupon.getInfo().getM())) continue;
                } catch (Exception e) {
                    // A minimum that does not parse sets no limit.
                }
                list.add(coupon);
            }
        }
        adapter.setItems(list);
    }

    @Override
    public void onItemClick(View view, int position) {
        ArrayList<CouponEntity> selected = new ArrayList<>();
        // Position 0 adds nothing. Any other position indexes the list built in showCoupons, so
        // position 1 is the first coupon that passed the filter.
        if (position > 0) {
            selected.add(adapter.getItem(position));
        }
        Intent data = new Intent();
        data.putParcelableArrayListExtra("select_coupons", selected);
        setResult(RESULT_OK, data);
        finish();
    }
}
