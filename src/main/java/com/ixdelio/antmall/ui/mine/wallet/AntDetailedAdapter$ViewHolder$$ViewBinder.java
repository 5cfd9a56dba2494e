/*
 * Fills one wallet-detail row holder's five TextView fields by looking up their ids in the row
 * view. Each lookup is required and throws if the id is absent. No click handling is attached.
 * unbind clears all five fields.
 */
package com.ixdelio.antmall.ui.mine.wallet;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class AntDetailedAdapter$ViewHolder$$ViewBinder<T extends AntDetailedAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.evBuyMoney = finder.castView(finder.findRequiredView(source, R.id.tv_buy_money, "field 'evBuyMoney'"), R.id.tv_buy_money, "field 'evBuyMoney'");
    target.evBuyTime = finder.castView(finder.findRequiredView(source, R.id.tv_buy_time, "field 'evBuyTime'"), R.id.tv_buy_time, "field 'evBuyTime'");
    // The tv_month view lands in evBuyMonth, which the adapter fills with the entry's creation
    // time.
    target.evBuyMonth = finder.castView(finder.findRequiredView(source, R.id.tv_month, "field 'evBuyMonth'"), R.id.tv_month, "field 'evBuyMonth'");
    target.evBuyType = finder.castView(finder.findRequiredView(source, R.id.tv_buy_type, "field 'evBuyType'"), R.id.tv_buy_type, "field 'evBuyType'");
    target.evDetailedMonth = finder.castView(finder.findRequiredView(source, R.id.tv_detailed_month, "field 'evDetailedMonth'"), R.id.tv_detailed_month, "field 'evDetailedMonth'");
  }

  @Override
  public void unbind(T target) {
    target.evBuyMoney = null;
    target.evBuyTime = null;
    target.evBuyMonth = null;
    target.evBuyType = null;
    target.evDetailedMonth = null;
  }
}
