/*
 * Binds the address row of the fill-order list: bind looks up five views by resource id in the
 * source, casts each to its field's type and stores it on the OrderAddressViewHolder, and unbind
 * clears the same five fields. ButterKnife.bind in the holder's constructor reaches this class, so
 * the fields are filled before onBindViewHolder reads them.
 */
package com.ixdelio.antmall.ui.home.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class GroupFillOrderAdapter$OrderAddressViewHolder$$ViewBinder<T extends GroupFillOrderAdapter.OrderAddressViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id is missing from the inflated
    // layout, so the address layout must contain all five ids.
    view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'");
    // castView casts to the field's declared type; a view of another class fails here with the
    // same field name in the message.
    target.tvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'");
    view = finder.findRequiredView(source, R.id.tv_default, "field 'tvDefault'");
    target.tvDefault = finder.castView(view, R.id.tv_default, "field 'tvDefault'");
    view = finder.findRequiredView(source, R.id.tv_customer_phone, "field 'tvCustomerPhone'");
    target.tvCustomerPhone = finder.castView(view, R.id.tv_customer_phone, "field 'tvCustomerPhone'");
    view = finder.findRequiredView(source, R.id.tv_customer_address, "field 'tvCustomerAddress'");
    target.tvCustomerAddress = finder.castView(view, R.id.tv_customer_address, "field 'tvCustomerAddress'");
    view = finder.findRequiredView(source, R.id.ll_no_address, "field 'llNoAddress'");
    target.llNoAddress = finder.castView(view, R.id.ll_no_address, "field 'llNoAddress'");
  }

  @Override
  public void unbind(T target) {
    // Unbinding leaves every field null, so the holder must not be bound to data after this runs.
    target.tvCustomerName = null;
    target.tvDefault = null;
    target.tvCustomerPhone = null;
    target.tvCustomerAddress = null;
    target.llNoAddress = null;
  }
}
