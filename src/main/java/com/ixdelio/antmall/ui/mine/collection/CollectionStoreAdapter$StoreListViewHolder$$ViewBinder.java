/*
 * Binds the five child views of a collected-store row to the fields of its view holder, and clears
 * them again on unbind. Each view is looked up by resource id as a required view and then cast to
 * the field's type. The quoted text names the field in any error message.
 */
package com.ixdelio.antmall.ui.mine.collection;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

/**
 * T may be StoreListViewHolder or any subclass of it.
 */
public class CollectionStoreAdapter$StoreListViewHolder$$ViewBinder<T extends CollectionStoreAdapter.StoreListViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.cb_check, "field 'cbCheck'");
        target.cbCheck = finder.castView(view, R.id.cb_check, "field 'cbCheck'");
        view = finder.findRequiredView(source, R.id.iv_store_pic, "field 'ivStorePic'");
        target.ivStorePic = finder.castView(view, R.id.iv_store_pic, "field 'ivStorePic'");
        view = finder.findRequiredView(source, R.id.bt_store_into, "field 'btIntoStore'");
        target.btIntoStore = finder.castView(view, R.id.bt_store_into, "field 'btIntoStore'");
        view = finder.findRequiredView(source, R.id.tv_store_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_store_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_store_amount, "field 'tvAmount'");
        target.tvAmount = finder.castView(view, R.id.tv_store_amount, "field 'tvAmount'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every field that bind set, so the holder no longer holds references to the row's
        // views.
        target.cbCheck = null;
        target.ivStorePic = null;
        target.btIntoStore = null;
        target.tvName = null;
        target.tvAmount = null;
    }
}
