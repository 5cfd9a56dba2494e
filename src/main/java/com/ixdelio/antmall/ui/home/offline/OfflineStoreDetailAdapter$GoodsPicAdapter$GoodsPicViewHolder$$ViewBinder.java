/*
 * Binds a store-picture grid cell's image and caption views into the holder's two fields through
 * ButterKnife, and nulls both fields again on unbind.
 */
package com.ixdelio.antmall.ui.home.offline;

import android.view.View;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class OfflineStoreDetailAdapter$GoodsPicAdapter$GoodsPicViewHolder$$ViewBinder<T extends OfflineStoreDetailAdapter.GoodsPicAdapter.GoodsPicViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The field ivPic is bound to the view with id iv_store_pic, so the field name and the id
        // do not match.
        view = finder.findRequiredView(source, R.id.iv_store_pic, "field 'ivPic'");
        target.ivPic = finder.castView(view, R.id.iv_store_pic, "field 'ivPic'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    }

    @Override
    public void unbind(T target) {
        target.ivPic = null;
        target.tvContent = null;
    }
}
