/*
 * Binds MineFragment's list and unread-count views with ButterKnife and sends clicks on the sign
 * icon and the mail layout to the fragment's onClick. Both click listeners are
 * DebouncingOnClickListener instances, which drop a repeated tap that arrives before the first one
 * has been handled. unbind clears only the two view fields. The click listeners stay attached to
 * their views.
 */
package com.ixdelio.antmall.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixdelio.antmall.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.xrv_mine, "field 'xrvMine'");
        target.xrvMine = finder.castView(view, R.id.xrv_mine, "field 'xrvMine'");

        view = finder.findRequiredView(source, R.id.tv_mail_msg, "field 'tvHomeMsg'");
        target.tvHomeMsg = finder.castView(view, R.id.tv_mail_msg, "field 'tvHomeMsg'");

        // The click target is looked up with findRequiredView, so a layout without iv_sign or
        // ll_mail_msg fails to bind instead of silently losing the click.
        view = finder.findRequiredView(source, R.id.iv_sign, "method 'onClick'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View v
                    ) {
                        target.onClick(v);
                    }
                });

        view = finder.findRequiredView(source, R.id.ll_mail_msg, "method 'onClick'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View v
                    ) {
                        target.onClick(v);
                    }
                });

    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared, and the views themselves still hold the listeners that call
        // back into the fragment.
        target.xrvMine = null;
        target.tvHomeMsg = null;
    }

}
