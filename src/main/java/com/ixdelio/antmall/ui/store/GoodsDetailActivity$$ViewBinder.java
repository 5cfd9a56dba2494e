/*
 * Connects the views of the goods detail layout to GoodsDetailActivity. bind looks up each id in
 * source, casts the view and stores it in the matching field. It then attaches listeners that
 * forward to the activity's onCheckChanged and onClick; four ids get only a listener and no field.
 * unbind clears the six stored fields.
 */
package com.ixdelio.antmall.ui.store;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixdelio.antmall.R;

/**
 * The bound on T lets both methods write the package-private fields of GoodsDetailActivity
 * directly, since both classes share a package.
 */
public class GoodsDetailActivity$$ViewBinder<T extends GoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description when the id is absent from source, so
        // every id used here must exist in the layout; castView then checks the view's type.
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        View view = (View) finder.findRequiredView(source, R.id.cd_collect, "field 'cdCollect' and method 'onCheckChanged'");
        target.cdCollect = (CheckBox) finder.castView(view, R.id.cd_collect, "field 'cdCollect'");
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // A plain OnCheckedChangeListener fires for programmatic setChecked calls as well
                // as for taps, which onCheckChanged relies on handling.
                target.onCheckChanged(button, checked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_add_to_cart, "field 'tvAddToCart' and method 'onClick'");
        target.tvAddToCart = (TextView) finder.castView(view, R.id.tv_add_to_cart, "field 'tvAddToCart'");
        // The debouncing listener drops a click that comes in before the previous one has been
        // handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvShopCartCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_shop_cart_count, "field 'tvShopCartCount'"), R.id.tv_shop_cart_count, "field 'tvShopCartCount'");
        target.xrlGoodsDetail = (XRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.xrl_goods_detail, "field 'xrlGoodsDetail'"), R.id.xrl_goods_detail, "field 'xrlGoodsDetail'");
        // ivClose, like tvAddToCart, gets both a field and a listener; iv_back, iv_share,
        // tv_pay_now and rl_shopping_cart below get a listener only.
        view = (View) finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = (ImageView) finder.castView(view, R.id.iv_close, "field 'ivClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.iv_share, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_pay_now, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rl_shopping_cart, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only the fields are cleared; the listeners set in bind stay on their views.
     */
    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.cdCollect = null;
        target.tvAddToCart = null;
        target.tvShopCartCount = null;
        target.xrlGoodsDetail = null;
        target.ivClose = null;
    }
}
