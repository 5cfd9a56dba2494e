/*
 * Generated binder for a gift row: bind fills the image, title and claim-button fields from the
 * row view, and unbind nulls the same three fields.
 */
package com.ixdelio.antmall.ui.mine.sign;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class SignGiftAdapter$SignGiftViewHolder$$ViewBinder<T extends com.ixdelio.antmall.ui.mine.sign.SignGiftAdapter.SignGiftViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails when an id is absent, so item_sign_gift must contain all three
        // ids.
        target.ivGiftPic = finder.castView(finder.findRequiredView(source, R.id.iv_gift_pic, "field 'ivGiftPic'"), R.id.iv_gift_pic, "field 'ivGiftPic'");
        target.tvGiftTitle = finder.castView(finder.findRequiredView(source, R.id.tv_gift_title, "field 'tvGiftTitle'"), R.id.tv_gift_title, "field 'tvGiftTitle'");
        target.tvGiftGet = finder.castView(finder.findRequiredView(source, R.id.tv_gift_get, "field 'tvGiftGet'"), R.id.tv_gift_get, "field 'tvGiftGet'");
    }

    @Override
    public void unbind(T target) {
        target.ivGiftPic = null;
        target.tvGiftTitle = null;
        target.tvGiftGet = null;
    }
}
