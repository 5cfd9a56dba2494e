/*
 * Binds the total row's two text views and its note input onto the holder by id, failing with the
 * quoted field name when one is missing, and unbind nulls all three.
 */
package com.ixdelio.antmall.ui.store.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class FillOrderAdapter$OrderTotalViewHolder$$ViewBinder<T extends FillOrderAdapter.OrderTotalViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvTotalMoney = finder.castView((View) finder.findRequiredView(source, R.id.tv_total_money, "field 'tvTotalMoney'"), R.id.tv_total_money, "field 'tvTotalMoney'");
        target.tvFreight = finder.castView((View) finder.findRequiredView(source, R.id.tv_freight, "field 'tvFreight'"), R.id.tv_freight, "field 'tvFreight'");
        // castView yields an EditText here because the target field is typed EditText, so a
        // different widget under et_content would fail the cast.
        target.etContent = finder.castView((View) finder.findRequiredView(source, R.id.et_content, "field 'etContent'"), R.id.et_content, "field 'etContent'");
    }

    @Override public void unbind(T target) {
        target.tvTotalMoney = null;
        target.tvFreight = null;
        target.etContent = null;
    }
}
