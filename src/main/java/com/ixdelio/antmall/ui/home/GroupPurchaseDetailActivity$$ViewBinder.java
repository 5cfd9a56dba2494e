/*
 * Wires GroupPurchaseDetailActivity's views for ButterKnife. bind looks up each required view in
 * source by id, casts it and stores it in the matching target field. It also routes clicks on the
 * close, back, share and pay-now views to the one target.onClick method, which tells them apart by
 * view id. unbind afterwards nulls the stored fields.
 */
package com.ixdelio.antmall.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixdelio.antmall.R;

public class GroupPurchaseDetailActivity$$ViewBinder<T extends GroupPurchaseDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws with the quoted description when the id is absent from the
        // layout, so every id bound here must exist in activity_group_purchase_detail; castView
        // then checks the view type and reports with the same description.
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.xrlGoodsDetail = (XRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.xrl_goods_detail, "field 'xrlGoodsDetail'"), R.id.xrl_goods_detail, "field 'xrlGoodsDetail'");
        // The close view is looked up once and serves both the ivClose field and the click
        // listener, which is why its description names the field and the method.
        View view = (View) finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = (ImageView) finder.castView(view, R.id.iv_close, "field 'ivClose'");
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap reaches
        // target.onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
        target.tvPricePrime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price_prime, "field 'tvPricePrime'"), R.id.tv_price_prime, "field 'tvPricePrime'");
        target.tvPayNow = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pay_now, "field 'tvPayNow'"), R.id.tv_pay_now, "field 'tvPayNow'");
        ((View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        ((View) finder.findRequiredView(source, R.id.iv_share, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        ((View) finder.findRequiredView(source, R.id.ll_pay_now, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the six fields are cleared; the click listeners set in bind stay on their views.
        target.tvTitle = null;
        target.xrlGoodsDetail = null;
        target.ivClose = null;
        target.tvPrice = null;
        target.tvPricePrime = null;
        target.tvPayNow = null;
    }
}
