/*
 * Wires the store-collection fragment's layout: it assigns the list, the edit bar, the select-all
 * checkbox and the selected-count text to fields. It also routes taps on the count text and the
 * delete text to the fragment's onClick. Taps go through a debouncing listener, which drops a
 * click that follows another too closely.
 */
package com.ixdelio.antmall.ui.mine.collection;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixdelio.antmall.R;

public class CollectionStoreFragment$$ViewBinder<T extends CollectionStoreFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.xrl_collection, "field 'xRecyclerView'");
        target.xRecyclerView = finder.castView(view, R.id.xrl_collection, "field 'xRecyclerView'");
        view = finder.findRequiredView(source, R.id.ll_edit, "field 'llEdit'");
        target.llEdit = finder.castView(view, R.id.ll_edit, "field 'llEdit'");
        view = finder.findRequiredView(source, R.id.cb_delete, "field 'cbDelete'");
        target.cbDelete = finder.castView(view, R.id.cb_delete, "field 'cbDelete'");
        // This view is both stored in a field and given a click handler, hence the combined
        // description.
        view = finder.findRequiredView(source, R.id.tv_sum, "field 'tvSum' and method 'onClick'");
        target.tvSum = finder.castView(view, R.id.tv_sum, "field 'tvSum'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The delete text gets only a click handler, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.xRecyclerView = null;
        target.llEdit = null;
        target.cbDelete = null;
        target.tvSum = null;
    }
}
