/*
 * Connects the withdrawal form's views to a WalletWithDrawActivity and sends clicks to its onClick
 * method. bind finds each required view by id, casts it into the matching field, and attaches a
 * debouncing listener to the bank field, the back row and the confirm button. unbind resets all
 * eight stored fields to null, so the activity must not touch them after that call.
 */
package com.ixdelio.antmall.ui.mine.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdelio.antmall.R;

public class WalletWithDrawActivity$$ViewBinder<T extends WalletWithDrawActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
        target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
        view = finder.findRequiredView(source, R.id.et_card_no, "field 'etCardNo'");
        target.etCardNo = finder.castView(view, R.id.et_card_no, "field 'etCardNo'");
        // The bank field is both stored and clickable, so onClick sees taps on it alongside the
        // back and confirm taps and must tell them apart by view id.
        view = finder.findRequiredView(source, R.id.et_card_bank, "field 'etCardBank' and method 'onClick'");
        target.etCardBank = finder.castView(view, R.id.et_card_bank, "field 'etCardBank'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.et_card_open, "field 'etCardOpen'");
        target.etCardOpen = finder.castView(view, R.id.et_card_open, "field 'etCardOpen'");
        // The amount field's id is et_wallet_money, the same id the recharge screen uses, but here
        // it is stored in etMoney.
        view = finder.findRequiredView(source, R.id.et_wallet_money, "field 'etMoney'");
        target.etMoney = finder.castView(view, R.id.et_wallet_money, "field 'etMoney'");
        view = finder.findRequiredView(source, R.id.tv_procedures, "field 'tvProcedures'");
        target.tvProcedures = finder.castView(view, R.id.tv_procedures, "field 'tvProcedures'");
        view = finder.findRequiredView(source, R.id.tv_arrival, "field 'tvArrival'");
        target.tvArrival = finder.castView(view, R.id.tv_arrival, "field 'tvArrival'");
        // Back and confirm are bound only for clicks and have no field, so unbind skips them.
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
    }

    @Override
    public void unbind(T target) {
        // Every field assigned in bind is cleared here.
        target.tvTitle = null;
        target.etName = null;
        target.etCardNo = null;
        target.etCardBank = null;
        target.etCardOpen = null;
        target.etMoney = null;
        target.tvProcedures = null;
        target.tvArrival = null;
    }
}
