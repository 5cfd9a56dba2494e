/*
 * Binds the detail-page header holder to its views through ButterKnife's ViewBinder contract. bind
 * looks up seven views by resource id, casts each into a holder field and attaches a click handler
 * to the call icon. unbind later clears those seven field references.
 */
package com.ixdelio.antmall.ui.home.offline;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdelio.antmall.R;

public class OfflineStoreDetailAdapter$ContentViewHolder$$ViewBinder<T extends OfflineStoreDetailAdapter.ContentViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from the item layout. The quoted field
        // name only labels that error, and the cast helper uses the same label.
        view = finder.findRequiredView(source, R.id.cnb_content, "field 'cnbContent'");
        target.cnbContent = finder.castView(view, R.id.cnb_content, "field 'cnbContent'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce'");
        target.tvIntroduce = finder.castView(view, R.id.tv_introduce, "field 'tvIntroduce'");
        view = finder.findRequiredView(source, R.id.tv_open_time, "field 'tvOpenTime'");
        target.tvOpenTime = finder.castView(view, R.id.tv_open_time, "field 'tvOpenTime'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.tv_back_rule, "field 'tvBackRule'");
        target.tvBackRule = finder.castView(view, R.id.tv_back_rule, "field 'tvBackRule'");
        view = finder.findRequiredView(source, R.id.rv_goods_img, "field 'rvGoodsImg'");
        target.rvGoodsImg = finder.castView(view, R.id.rv_goods_img, "field 'rvGoodsImg'");
        // The call icon gets no field. Only its click is wired, and the debouncing listener drops
        // a repeated tap that arrives before the previous one has been handled.
        view = finder.findRequiredView(source, R.id.iv_call, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only the seven bound fields are nulled. The click listener set on the call icon stays
     * attached to that view.
     */
    @Override
    public void unbind(T target) {
        target.cnbContent = null;
        target.tvName = null;
        target.tvIntroduce = null;
        target.tvOpenTime = null;
        target.tvAddress = null;
        target.tvBackRule = null;
        target.rvGoodsImg = null;
    }
}
