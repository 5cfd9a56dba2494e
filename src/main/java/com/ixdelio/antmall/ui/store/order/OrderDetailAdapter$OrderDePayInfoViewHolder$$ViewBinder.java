/*
 * Wires the sixteen view fields of an OrderDePayInfoViewHolder to views found by id in the
 * pay-info row, and nulls them again in unbind. ButterKnife.bind in the holder's constructor
 * reaches this bind with the row view as source. Every lookup is required, so inflating this
 * holder from a layout that lacks any one of these ids fails inside bind, and the failure names
 * the quoted field. TextView fields go through castView. rlGoPay, llPay, vDividerPay and
 * vDividerGoPay are plain Views and are assigned directly.
 */
package com.ixdelio.antmall.ui.store.order;

import android.view.View;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class OrderDetailAdapter$OrderDePayInfoViewHolder$$ViewBinder<T extends OrderDetailAdapter.OrderDePayInfoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each step pairs one R.id with the field it fills. The R.id value alone decides which view is
    // found; the field name appears only in the error text.
    view = finder.findRequiredView(source, R.id.tv_service_phone, "field 'tvServicePhone'");
    target.tvServicePhone = finder.castView(view, R.id.tv_service_phone, "field 'tvServicePhone'");
    view = finder.findRequiredView(source, R.id.tv_service_time, "field 'tvServiceTime'");
    target.tvServiceTime = finder.castView(view, R.id.tv_service_time, "field 'tvServiceTime'");
    view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'");
    target.tvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'");
    view = finder.findRequiredView(source, R.id.tv_default, "field 'tvDefault'");
    target.tvDefault = finder.castView(view, R.id.tv_default, "field 'tvDefault'");
    view = finder.findRequiredView(source, R.id.tv_customer_phone, "field 'tvCustomerPhone'");
    target.tvCustomerPhone = finder.castView(view, R.id.tv_customer_phone, "field 'tvCustomerPhone'");
    view = finder.findRequiredView(source, R.id.tv_customer_address, "field 'tvCustomerAddress'");
    target.tvCustomerAddress = finder.castView(view, R.id.tv_customer_address, "field 'tvCustomerAddress'");
    view = finder.findRequiredView(source, R.id.tv_pay_agent, "field 'tvPayAgent'");
    target.tvPayAgent = finder.castView(view, R.id.tv_pay_agent, "field 'tvPayAgent'");
    view = finder.findRequiredView(source, R.id.tv_payment, "field 'tvPayment'");
    target.tvPayment = finder.castView(view, R.id.tv_payment, "field 'tvPayment'");
    view = finder.findRequiredView(source, R.id.rl_go_pay, "field 'rlGoPay'");
    // rlGoPay holds the pay button area that the adapter shows or hides by order status. It only
    // needs setVisibility, so it stays an untyped View.
    target.rlGoPay = view;
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'");
    target.tvPayType = finder.castView(view, R.id.tv_pay_type, "field 'tvPayType'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_postage, "field 'tvPostage'");
    target.tvPostage = finder.castView(view, R.id.tv_postage, "field 'tvPostage'");
    view = finder.findRequiredView(source, R.id.ll_pay, "field 'llPay'");
    target.llPay = view;
    // The id spellings here differ from the field names. Matching goes by the R.id constant, so
    // renaming the field does not change which view is found.
    view = finder.findRequiredView(source, R.id.v_diveder_pay, "field 'vDividerPay'");
    target.vDividerPay = view;
    view = finder.findRequiredView(source, R.id.v_diveder_go_pay, "field 'vDividerGoPay'");
    target.vDividerGoPay = view;
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
  }

  /**
   * Nulls all sixteen fields that bind set, so the holder keeps no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.tvServicePhone = null;
    target.tvServiceTime = null;
    target.tvCustomerName = null;
    target.tvDefault = null;
    target.tvCustomerPhone = null;
    target.tvCustomerAddress = null;
    target.tvPayAgent = null;
    target.tvPayment = null;
    target.rlGoPay = null;
    target.tvPayType = null;
    target.tvTotalPrice = null;
    target.tvPostage = null;
    target.llPay = null;
    target.vDividerPay = null;
    target.vDividerGoPay = null;
    target.tvRemark = null;
  }
}
