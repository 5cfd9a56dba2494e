/*
 * Fills and clears the five view fields of an address row holder. bind looks up each view by id in
 * source with findRequiredView, casts it to the field's type with castView, and assigns it; the
 * quoted field name is what ButterKnife reports when the layout lacks that view. unbind nulls the
 * same five fields so the holder drops its views, so a field added to one method needs adding to
 * the other.
 */
package com.ixdelio.antmall.ui.store.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class FillOrderAdapter$OrderAddressViewHolder$$ViewBinder<T extends FillOrderAdapter.OrderAddressViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvCustomerName = finder.castView((View) finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'"), R.id.tv_customer_name, "field 'tvCustomerName'");
        target.tvDefault = finder.castView((View) finder.findRequiredView(source, R.id.tv_default, "field 'tvDefault'"), R.id.tv_default, "field 'tvDefault'");
        target.tvCustomerPhone = finder.castView((View) finder.findRequiredView(source, R.id.tv_customer_phone, "field 'tvCustomerPhone'"), R.id.tv_customer_phone, "field 'tvCustomerPhone'");
        target.tvCustomerAddress = finder.castView((View) finder.findRequiredView(source, R.id.tv_customer_address, "field 'tvCustomerAddress'"), R.id.tv_customer_address, "field 'tvCustomerAddress'");
        target.llNoAddress = finder.castView((View) finder.findRequiredView(source, R.id.ll_no_address, "field 'llNoAddress'"), R.id.ll_no_address, "field 'llNoAddress'");
    }

    @Override public void unbind(T target) {
        target.tvCustomerName = null;
        target.tvDefault = null;
        target.tvCustomerPhone = null;
        target.tvCustomerAddress = null;
        target.llNoAddress = null;
    }
}
