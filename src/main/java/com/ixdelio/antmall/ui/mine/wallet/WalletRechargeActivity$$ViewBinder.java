/*
 * Connects the wallet recharge screen's views to a WalletRechargeActivity and sends their clicks
 * to its single onClick method. bind looks up each view by id in the source through the Finder,
 * casts it into the matching field, and attaches a debouncing click listener wherever a click is
 * handled. unbind later clears the stored fields. bind has to run before the activity reads any of
 * these fields, and after unbind they are null again.
 */
package com.ixdelio.antmall.ui.mine.wallet;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdelio.antmall.R;

public class WalletRechargeActivity$$ViewBinder<T extends WalletRechargeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error quoting the description string when the id is
        // absent, so every id bound here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.cb_pay_ali, "field 'cbPayAli' and method 'onClick'");
        // castView casts to the declared type of the target field, so changing a field's type in
        // the activity must match the widget used in the layout.
        target.cbPayAli = finder.castView(view, R.id.cb_pay_ali, "field 'cbPayAli'");
        // The debouncing listener drops further clicks until the current one has been handled, so
        // a quick double tap on a payment option reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.cb_pay_wechet, "field 'cbPayWechet' and method 'onClick'");
        target.cbPayWechet = finder.castView(view, R.id.cb_pay_wechet, "field 'cbPayWechet'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.et_wallet_money, "field 'etWalletMoney'");
        target.etWalletMoney = finder.castView(view, R.id.et_wallet_money, "field 'etWalletMoney'");
        view = finder.findRequiredView(source, R.id.ll_buy_alipay, "field 'llBuyAlipay' and method 'onClick'");
        target.llBuyAlipay = finder.castView(view, R.id.ll_buy_alipay, "field 'llBuyAlipay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back, confirm and WeChat rows are only listened to and never stored, so unbind has
        // nothing to clear for them, and onClick has to tell them apart by the clicked view's id.
        view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_buy_wechat, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the five stored fields are nulled; the click listeners stay attached to their
        // views.
        target.tvTitle = null;
        target.cbPayAli = null;
        target.cbPayWechet = null;
        target.etWalletMoney = null;
        target.llBuyAlipay = null;
    }
}
