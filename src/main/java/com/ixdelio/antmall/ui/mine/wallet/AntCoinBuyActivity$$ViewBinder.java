/*
 * Binds the coin-purchase screen's views from the source into an AntCoinBuyActivity and routes
 * their clicks to it. Six views are stored in the target's fields. Eight views get a listener that
 * forwards to the target's single OnClick method, which switches on the view id. bind must run
 * before the activity reads any of those fields. unbind only clears the six fields.
 */
package com.ixdelio.antmall.ui.mine.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdelio.antmall.R;

public class AntCoinBuyActivity$$ViewBinder<T extends AntCoinBuyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Holds each view that needs both a field and a listener, so one lookup serves both
        // assignments.
        View view;
        // findRequiredView throws if the id is absent from the layout. The description string only
        // shows up in that error message.
        view = finder.findRequiredView(source, R.id.cb_buy_wallect, "field 'cbBuyWalleot' and method 'OnClick'");
        target.cbBuyWalleot = finder.castView(view, R.id.cb_buy_wallect, "field 'cbBuyWalleot'");
        // ButterKnife's DebouncingOnClickListener ignores clicks that arrive in quick succession,
        // so a double tap reaches OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.cb_buy_alipay, "field 'cbBuyAlipay' and method 'OnClick'");
        target.cbBuyAlipay = finder.castView(view, R.id.cb_buy_alipay, "field 'cbBuyAlipay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.cb_buy_wechat, "field 'cbBuyWechat' and method 'OnClick'");
        target.cbBuyWechat = finder.castView(view, R.id.cb_buy_wechat, "field 'cbBuyWechat'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // The amount field and the title are stored only and get no click listener.
        target.etSellMoney = finder.castView(finder.findRequiredView(source, R.id.et_sell_money, "field 'etSellMoney'"), R.id.et_sell_money, "field 'etSellMoney'");
        view = finder.findRequiredView(source, R.id.ll_buy_alipay, "field 'llBuyAlipay' and method 'OnClick'");
        // The Alipay row is kept as a field, while the wallet and WeChat rows below only get
        // listeners.
        target.llBuyAlipay = finder.castView(view, R.id.ll_buy_alipay, "field 'llBuyAlipay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        // Back, confirm, and the wallet and WeChat rows are looked up only to attach a listener,
        // so they have no field on the target.
        view = finder.findRequiredView(source, R.id.ll_back, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_confirm, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_buy_wallet, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_buy_wechat, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled here. The listeners stay on the views and keep a reference to
        // the target.
        target.cbBuyWalleot = null;
        target.cbBuyAlipay = null;
        target.cbBuyWechat = null;
        target.etSellMoney = null;
        target.llBuyAlipay = null;
        target.tvTitle = null;
    }
}
