/*
 * Wires CategoryFragment's annotated fields and click handler to views found in a bound view
 * hierarchy. bind looks up five views and casts them into the fragment's fields, then attaches a
 * click listener to four more views that all forward to the single onClick, which switches on the
 * view id. unbind only nulls the five fields; the click listeners stay on their views.
 */
package com.ixdelio.antmall.ui.category;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdelio.antmall.R;

/**
 * 首页分类
 */

public class CategoryFragment$$ViewBinder<T extends CategoryFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is missing from the bound
        // layout, so every id here must exist there.
        view = (View) finder.findRequiredView(source, R.id.rl_goods_cate, "field 'rlGoodsCate'");
        target.rlGoodsCate = finder.castView(view, R.id.rl_goods_cate, "field 'rlGoodsCate'");
        view = (View) finder.findRequiredView(source, R.id.rl_goods, "field 'rlGoods'");
        target.rlGoods = finder.castView(view, R.id.rl_goods, "field 'rlGoods'");
        view = (View) finder.findRequiredView(source, R.id.tv_mail_msg, "field 'tvHomeMsg'");
        target.tvHomeMsg = finder.castView(view, R.id.tv_mail_msg, "field 'tvHomeMsg'");
        view = (View) finder.findRequiredView(source, R.id.tv_shop_cart_count, "field 'tvShopCartCount'");
        target.tvShopCartCount = finder.castView(view, R.id.tv_shop_cart_count, "field 'tvShopCartCount'");
        view = (View) finder.findRequiredView(source, R.id.tv_category, "field 'tvCategory'");
        target.tvCategory = finder.castView(view, R.id.tv_category, "field 'tvCategory'");


        view = (View) finder.findRequiredView(source, R.id.tv_goods_search, "method 'onClick'");
        // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a double tap does
        // not open a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onClick(arg0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ic_shop_card, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onClick(arg0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onClick(arg0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_mail_msg, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onClick(arg0);
            }
        });
    }

    /**
     * Reached through ButterKnife.unbind, which the base fragment calls in onDestroyView and
     * onDestroy.
     */
    @Override
    public void unbind(T target) {
        target.rlGoodsCate = null;
        target.rlGoods = null;
        target.tvHomeMsg = null;
        target.tvShopCartCount = null;
        target.tvCategory = null;
    }
}
