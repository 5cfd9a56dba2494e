/*
 * Renders each invited user as a row showing a nickname and an invite date, using the base
 * adapter's item storage. onCreateViewHolder inflates item_invitation, and the holder binds its
 * views when it is built. onBindViewHolder then fills those views from the item at the given
 * position.
 */
package com.ixdelio.antmall.ui.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.widget.BaseRecyclerAdapter;
import com.hy.libs.utils.DateUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.entity.InvitationEntity;

public class InvitationAdapter extends BaseRecyclerAdapter<InvitationEntity.IUserEntity> {
  public InvitationAdapter(Context context) {
    super(context);
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_invitation, parent, false);
    return new InvitationViewHolder(view);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // A null holder is skipped, with no row filled.
    if (holder != null) {
      InvitationViewHolder viewHolder = (InvitationViewHolder) holder;
      InvitationEntity.IUserEntity data = getItem(position);
      viewHolder.tvName.setText(data.getHead().getNickname());
      // create_time is parsed by DateUtils.toDate, formatted as year-month-day, and followed by a
      // fixed label.
      viewHolder.tvTime.setText(DateUtils.format(DateUtils.toDate(data.getCreate_time()),
          "yyyy-MM-dd") + "邀请注册");
    }
  }

  class InvitationViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_name) TextView tvName;
    @Bind(R.id.tv_time) TextView tvTime;

    public InvitationViewHolder(View itemView) {
      super(itemView);
      // Runs the generated InvitationViewHolder binder, so tvName and tvTime are set before
      // onBindViewHolder uses them.
      ButterKnife.bind(this, itemView);
    }
  }
}
