/*
 * Binds InvitationActivity's views. The title, invitation list, code, total and earnings text
 * views, the arrow image and the collapsible list container are stored on the target. The back
 * view, the invitation button and the invitation-number row are not stored; each gets a
 * DebouncingOnClickListener that calls the target's shared onClick, which switches on the view id.
 * unbind nulls the seven stored view fields and leaves the listeners attached.
 */
package com.ixdelio.antmall.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixdelio.antmall.R;

// Generated code from Butter Knife. Do not modify!
public class InvitationActivity$$ViewBinder<T extends InvitationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The list is found under R.id.xrv_list but stored in xrvInvitation. The description string
    // names the field for the error thrown when the view is missing.
    view = finder.findRequiredView(source, R.id.xrv_list, "field 'xrvInvitation'");
    target.xrvInvitation = finder.castView(view, R.id.xrv_list, "field 'xrvInvitation'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.tv_earn, "field 'tvEarn'");
    target.tvEarn = finder.castView(view, R.id.tv_earn, "field 'tvEarn'");
    view = finder.findRequiredView(source, R.id.iv_left_show, "field 'ivLeftShow'");
    target.ivLeftShow = finder.castView(view, R.id.iv_left_show, "field 'ivLeftShow'");
    view = finder.findRequiredView(source, R.id.rl_list, "field 'rlList'");
    target.rlList = finder.castView(view, R.id.rl_list, "field 'rlList'");
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap reaches
    // onClick once.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_invitation_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_invitation_number, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.xrvInvitation = null;
    target.tvCode = null;
    target.tvTotal = null;
    target.tvEarn = null;
    target.ivLeftShow = null;
    target.rlList = null;
  }
}
