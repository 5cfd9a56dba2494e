/*
 * Binds the coin-sell screen's title, amount input, fee and arrival labels, and its single payout
 * checkbox into an AntCoinSellActivity. Clicks on the checkbox, the back row and confirm are
 * forwarded through debouncing listeners to the activity's OnClick. unbind clears the five fields.
 */
package com.ixdelio.antmall.ui.mine.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdelio.antmall.R;

public class AntCoinSellActivity$$ViewBinder<T extends AntCoinSellActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        // The checkbox is both stored and given a listener, so its one lookup serves both uses.
        view = finder.findRequiredView(source, R.id.cb_sell_ali, "field 'cbSell' and method 'OnClick'");
        target.cbSell = finder.castView(view, R.id.cb_sell_ali, "field 'cbSell'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // The amount input is cast to the field's declared TextView type, which the EditText in
        // the layout satisfies.
        target.etSellCash = finder.castView(finder.findRequiredView(source, R.id.et_sell_money, "field 'etSellCash'"), R.id.et_sell_money, "field 'etSellCash'");
        target.tvProcedures = finder.castView(finder.findRequiredView(source, R.id.tv_procedures, "field 'tvProcedures'"), R.id.tv_procedures, "field 'tvProcedures'");
        target.tvArrival = finder.castView(finder.findRequiredView(source, R.id.tv_arrival, "field 'tvArrival'"), R.id.tv_arrival, "field 'tvArrival'");
        // Back and confirm need no field, so only a listener is attached.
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
    }

    @Override
    public void unbind(T target) {
        // Only fields are nulled, and the listeners stay on the views.
        target.tvTitle = null;
        target.cbSell = null;
        target.etSellCash = null;
        target.tvProcedures = null;
        target.tvArrival = null;
    }
}
