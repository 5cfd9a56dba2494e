/*
 * Fills the eleven view fields of GoodInfoViewHolder from the product-info row layout. These are
 * the image banner, the page counter, the enter and more-comment links, title, remark, goods
 * count, new, old and back price, and the back-price container. bind must succeed before the
 * adapter touches these fields, and unbind nulls every one of them.
 */
package com.ixdelio.antmall.ui.store;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class GoodsDetailAdapter$GoodInfoViewHolder$$ViewBinder<T extends GoodsDetailAdapter.GoodInfoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Each lookup fails with an exception naming the field if its id is missing from the layout,
    // and each cast fails the same way if the view is of another type, so the layout must keep all
    // eleven ids.
    target.cbGoodImgs = finder.castView(finder.findRequiredView(source, R.id.cb_good_imgs, "field 'cbGoodImgs'"), R.id.cb_good_imgs, "field 'cbGoodImgs'");
    target.tvBannerNumber = finder.castView(finder.findRequiredView(source, R.id.tv_banner_number, "field 'tvBannerNumber'"), R.id.tv_banner_number, "field 'tvBannerNumber'");
    target.tvEnter = finder.castView(finder.findRequiredView(source, R.id.tv_enter, "field 'tvEnter'"), R.id.tv_enter, "field 'tvEnter'");
    target.tvGoodsCount = finder.castView(finder.findRequiredView(source, R.id.tv_goods_count, "field 'tvGoodsCount'"), R.id.tv_goods_count, "field 'tvGoodsCount'");
    target.tvMoreComment = finder.castView(finder.findRequiredView(source, R.id.tv_more_comment, "field 'tvMoreComment'"), R.id.tv_more_comment, "field 'tvMoreComment'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvRemark = finder.castView(finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'"), R.id.tv_remark, "field 'tvRemark'");
    target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
    target.tvOldPrice = finder.castView(finder.findRequiredView(source, R.id.tv_old_price, "field 'tvOldPrice'"), R.id.tv_old_price, "field 'tvOldPrice'");
    target.tvBackPrice = finder.castView(finder.findRequiredView(source, R.id.tv_back_price, "field 'tvBackPrice'"), R.id.tv_back_price, "field 'tvBackPrice'");
    target.llBackPrice = finder.castView(finder.findRequiredView(source, R.id.ll_back_price, "field 'llBackPrice'"), R.id.ll_back_price, "field 'llBackPrice'");
  }

  /**
   * After this runs, the holder no longer references the row's views, and any use of these fields
   * needs a new bind first.
   */
  @Override public void unbind(T target) {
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
