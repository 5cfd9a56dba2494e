/*
 * Shows the user's invitation code, invite total and earnings, plus a paged list of invited users
 * that the invitation-number row expands or collapses. onRefresh and onLoadMore record loadType
 * and call loadInvitations with loadedCount and pageSize. The presenter answers through
 * showInvitation, which replaces or appends items depending on loadType, and through hideLoading,
 * which ends the matching spinner. Refresh and load-more share the fields loadType, loadedCount
 * and totalPages, so each response is read in light of the most recent request.
 */
package com.ixdelio.antmall.ui.mine;

import android.animation.Animator;
import android.os.Bundle;
import android.support.transition.TransitionManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.mine.InvitationContract;
import com.ixdelio.antmall.data.AppStorage;
import com.ixdelio.antmall.data.entity.InvitationEntity;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.presenter.merchant.InvitationPresenter;
import com.ixdelio.antmall.ui.base.BaseActivity;
import com.ixdelio.antmall.widget.InvitationShareDialog;

public class InvitationActivity extends BaseActivity implements XRecyclerView.LoadingListener,
    InvitationContract.InvitationView {
  @Bind(R.id.tv_title) TextView tvTitle;
  @Bind(R.id.xrv_list) XRecyclerView xrvInvitation;
  @Bind(R.id.tv_code) TextView tvCode;
  @Bind(R.id.tv_total) TextView tvTotal;
  @Bind(R.id.tv_earn) TextView tvEarn;
  @Bind(R.id.iv_left_show) ImageView ivLeftShow;
  @Bind(R.id.rl_list) RelativeLayout rlList;
  private InvitationPresenter invitationPresenter;
  /**
   * Flips only in the rotation's onAnimationEnd, so a tap during the rotation still sees the old
   * state and takes the same branch again.
   */
  private boolean listExpanded;
  private InvitationAdapter adapter;
  /**
   * Taken from the last response's total_pages and compared against loadedCount in hideLoading.
   */
  private int totalPages;
  /**
   * Passed as the first argument to loadInvitations. It is reset to 0 on refresh and set to the
   * adapter's item count after each response.
   */
  private int loadedCount = 0;
  private int pageSize = 10;
  /**
   * Holds AppStorage.modeZero or modeOne so the shared callbacks know which request they answer;
   * -1 means nothing has been requested yet.
   */
  private int loadType = -1;

  @OnClick({R.id.ll_back, R.id.iv_invitation_btn, R.id.ll_invitation_number}) public void onClick(
      View view) {
    switch (view.getId()) {
    case R.id.ll_back:
      finish();
      break;
    case R.id.ll_invitation_number:
      // Collapses the list with a transition and rotates the arrow back to 0 degrees.
      if (listExpanded) {
        TransitionManager.beginDelayedTransition(rlList);
        rlList.setVisibility(View.GONE);
        ivLeftShow.animate().rotation(0).setListener(new Animator.AnimatorListener() {
          @Override public void onAnimationStart(Animator animation) {

          }

          @Override public void onAnimationEnd(Animator animation) {
            listExpanded = false;
          }

          @Override public void onAnimationCancel(Animator animation) {

          }

          @Override public void onAnimationRepeat(Animator animation) {

          }
        });
      }
      else {
        // Expands the list and turns the arrow to -90 degrees.
        TransitionManager.beginDelayedTransition(rlList);
        rlList.setVisibility(View.VISIBLE);
        ivLeftShow.animate().rotation(-90).setListener(new Animator.AnimatorListener() {
          @Override public void onAnimationStart(Animator animation) {

          }

          @Override public void onAnimationEnd(Animator animation) {
            listExpanded = true;
          }

          @Override public void onAnimationCancel(Animator animation) {

          }

          @Override public void onAnimationRepeat(Animator animation) {

          }
        });
      }
      break;
    case R.id.iv_invitation_btn:
      // Uses the image string stored as tvCode's tag in showInvitation; before the first response
      // the tag is still null.
      new InvitationShareDialog(this).loadImage((String) tvCode.getTag()).show();
      break;
    }
  }

  @Override protected void initData() {
    presenter = invitationPresenter = new InvitationPresenter(this);
    // With the loading listener set in initViews, this starts the first load through onRefresh.
    xrvInvitation.setRefreshing(true);
  }

  @Override protected void initListeners() {

  }

  @Override protected void initViews() {
    tvTitle.setText("推广邀请");
    xrvInvitation.setLayoutManager(new LinearLayoutManager(this));
    // Load-more stays off until a refresh returns a non-empty page.
    xrvInvitation.setLoadingMoreEnabled(false);
    xrvInvitation.setLoadingMoreProgressStyle(7);
    xrvInvitation.setRefreshProgressStyle(5);
    xrvInvitation.setAdapter(adapter = new InvitationAdapter(this));
    xrvInvitation.setLoadingListener(this);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_invitation);
  }

  @Override public void onRefresh() {
    loadType = AppStorage.modeZero;
    loadedCount = 0;
    invitationPresenter.loadInvitations(loadedCount, pageSize);
    // Turns load-more off while a refresh is pending; showInvitation turns it back on only for a
    // non-empty first page.
    xrvInvitation.setLoadingMoreEnabled(false);
  }

  @Override public void showInvitation(InvitationEntity data) {
    tvCode.setText(data.getMe_invitation_code());
    tvCode.setTag(data.getImg());
    // The total view shows the page's total_pages, the same figure hideLoading uses as the limit
    // for loadedCount.
    tvTotal.setText(String.valueOf(data.getInfo().getTotal_pages()));
    tvEarn.setText(data.getMoney());
    PageEntity<InvitationEntity.IUserEntity> info = data.getInfo();

    // A refresh replaces the items only when the list is non-null, so a null list leaves the old
    // rows showing. Any other loadType appends after the current last item.
    if (loadType == AppStorage.modeZero) {
      if (info.getList() != null) {
        adapter.setItems(info.getList());
        if (!info.getList().isEmpty()) xrvInvitation.setLoadingMoreEnabled(true);
      }
    }
    else {
      if (info.getList() != null && !info.getList().isEmpty()) {
        adapter.addItems(adapter.getItemCount(), info.getList());
      }
    }
    totalPages = info.getTotal_pages();
    // For example, a refresh returning 10 items sets loadedCount to 10, so the next onLoadMore
    // sends 10 with pageSize 10.
    loadedCount = adapter.getItemCount();
  }

  @Override public void onLoadMore() {
    loadType = AppStorage.modeOne;
    invitationPresenter.loadInvitations(loadedCount, pageSize);
  }

  @Override public void hideLoading() {
    if (loadType == AppStorage.modeZero) xrvInvitation.refreshComplete();
    else xrvInvitation.loadMoreComplete();

    // For example, with total_pages 25, the third page brings the item count to 25, so further
    // loading stops and the footer is hidden. A refresh that resets the count does not clear this
    // no-more state here.
    if (loadedCount >= totalPages) {
      xrvInvitation.setNoMore(true);
      xrvInvitation.getFootView().setVisibility(View.GONE);
    }
  }
}
