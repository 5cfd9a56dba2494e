/*
 * Binds the product header row. The image banner, its page counter, the title, subtitle, price,
 * count and click targets, plus the back-price container, are looked up by id in the inflated row
 * and cast to each field's type. GoodInfoViewHolder's constructor triggers bind through
 * ButterKnife.bind, and unbind drops every reference so the holder no longer points at the views.
 */
package com.ixdelio.antmall.ui.home;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class GroupPurchaseDetailAdapter$GoodInfoViewHolder$$ViewBinder<T extends GroupPurchaseDetailAdapter.GoodInfoViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        // cb_good_imgs is cast to ConvenientBanner, so the layout must hold that widget under this
        // id or the cast fails.
        target.cbGoodImgs = finder.castView(finder.findRequiredView(source, R.id.cb_good_imgs, "field 'cbGoodImgs'"),
                R.id.cb_good_imgs, "field 'cbGoodImgs'");

        target.tvBannerNumber = finder.castView(finder.findRequiredView(source, R.id.tv_banner_number, "field 'tvBannerNumber'"),
                R.id.tv_banner_number, "field 'tvBannerNumber'");

        target.tvEnter = finder.castView(finder.findRequiredView(source, R.id.tv_enter, "field 'tvEnter'"),
                R.id.tv_enter, "field 'tvEnter'");

        target.tvGoodsCount = finder.castView(finder.findRequiredView(source, R.id.tv_goods_count, "field 'tvGoodsCount'"),
                R.id.tv_goods_count, "field 'tvGoodsCount'");

        target.tvMoreComment = finder.castView(finder.findRequiredView(source, R.id.tv_more_comment, "field 'tvMoreComment'"),
                R.id.tv_more_comment, "field 'tvMoreComment'");

        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"),
                R.id.tv_title, "field 'tvTitle'");

        target.tvRemark = finder.castView(finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'"),
                R.id.tv_remark, "field 'tvRemark'");


        target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"),
                R.id.tv_price, "field 'tvPrice'");

        target.tvOldPrice = finder.castView(finder.findRequiredView(source, R.id.tv_old_price, "field 'tvOldPrice'"),
                R.id.tv_old_price, "field 'tvOldPrice'");

        target.tvBackPrice = finder.castView(finder.findRequiredView(source, R.id.tv_back_price, "field 'tvBackPrice'"),
                R.id.tv_back_price, "field 'tvBackPrice'");

        // ll_back_price must be a LinearLayout in the layout, matching the field type; the adapter
        // hides it on every bind.
        target.llBackPrice = finder.castView(finder.findRequiredView(source, R.id.ll_back_price, "field 'llBackPrice'"),
                R.id.ll_back_price, "field 'llBackPrice'");

    }

    @Override
    public void unbind(T target) {
        // Clearing all eleven fields releases the banner and text views held by the holder.
        target.cbGoodImgs = null;
        target.tvBannerNumber = null;
        target.tvEnter = null;
        target.tvGoodsCount = null;
        target.tvMoreComment = null;
        target.tvTitle = null;
        target.tvRemark = null;
        target.tvPrice = null;
        target.tvOldPrice = null;
        target.tvBackPrice = null;
        target.llBackPrice = null;
    }
}
