/*
 * Looks up the title, gain and residue text views of a CancelSucceedActivity in the given source,
 * casts them into the activity's fields, and wires the back button to the activity's onClick.
 * unbind clears only the three view fields, so the back-button listener stays attached to its
 * view.
 */
package com.ixdelio.antmall.ui.line;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdelio.antmall.R;

public class CancelSucceedActivity$$ViewBinder<T extends com.ixdelio.antmall.ui.line.CancelSucceedActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent, so a
    // layout that lacks any of these ids breaks binding.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_gain_amount, "field 'tvGain'");
    target.tvGain = finder.castView(view, R.id.tv_gain_amount, "field 'tvGain'");
    view = finder.findRequiredView(source, R.id.tv_residue_amount, "field 'tvResidue'");
    target.tvResidue = finder.castView(view, R.id.tv_residue_amount, "field 'tvResidue'");
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvGain = null;
    target.tvResidue = null;
  }
}
