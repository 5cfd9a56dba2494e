/*
 * Binds each group-buy order to a row showing its number, state, image, name, price and quantity,
 * and routes row actions outward. onCreateViewHolder inflates the item layout, and the holder
 * fills its view fields through ButterKnife. onBindViewHolder then fills the text and image and
 * calls bindStateView, which picks the state label and the action button from the order's status.
 * Cancel and delete taps go to the OnOrderOperateListener set by the owning screen, while the
 * logistics tap opens the tracking screen directly.
 */
package com.ixdelio.antmall.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.widget.BaseRecyclerAdapter;
import com.hy.libs.image.ImageLoader;
import com.hy.libs.utils.ActivityUtils;
import com.hy.libs.utils.ResourceUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.utils.PriceFormatter;
import com.ixdelio.antmall.data.entity.home.GroupOrderDetailEntity;
import com.ixdelio.antmall.ui.mine.order.LogisticTrackActivity;

public class MineGroupOrderAdapter extends BaseRecyclerAdapter<GroupOrderDetailEntity> {

	public MineGroupOrderAdapter(Context context) {
		super(context);
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		super.onBindViewHolder(holder, position);
		if (holder != null) {
			// The cast holds because onCreateViewHolder only ever creates MineOrderViewHoder.
			final MineOrderViewHoder viewHolder = (MineOrderViewHoder) holder;
			GroupOrderDetailEntity entity = getItem(position);
			viewHolder.tvOrderNumber.setText("订单编号：" + getItem(position).getOrder_no());
			bindStateView(viewHolder, getItem(position).getStatus(), position);
			ImageLoader.loadImage(context, getItem(position).getImg_url(), viewHolder.ivGoodsPic, R.drawable.bg_default_pic);
			viewHolder.tvGoodsCount.setText("x" + entity.getBuy_num());
			viewHolder.tvGoodsName.setText(getItem(position).getTitle());
			// Groupon type 1 uses the format_goods_much_bei string and every other type uses the
			// coin string; both receive the total price formatted by PriceFormatter.
			if (entity.getGroupon_type() == 1) {
				viewHolder.tvGoodsPrice.setText(String.format(ResourceUtils.getString(context, R.string.format_goods_much_bei),
						PriceFormatter.format(entity.getPrice_total())));
			} else {
				viewHolder.tvGoodsPrice.setText(String.format(ResourceUtils.getString(context, R.string.format_goods_much_coin),
						PriceFormatter.format(entity.getPrice_total())));
			}
			viewHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						// Reports the holder's current adapter position minus one rather than the
						// bound position, so the listener gets an index read at tap time.
						listener.deleteOrder(viewHolder.getAdapterPosition() - 1);
					}
				}
			});
		}
	}
	
	
	/** 状态显示UI */
	private void bindStateView( MineOrderViewHoder viewHolder, int status, final int position) {
		// Statuses 1 to 4 each set the state label and the two action views. Any other status
		// matches no case, so the recycled row keeps whatever label and visibility it had before.
		switch (status) {
		    case 1:
				viewHolder.tvOrderState.setText("正在拼团");
				// While the group is still forming, the logistics view is reused as the cancel
				// button, and its listener reports the bound position.
				viewHolder.tvCheckLogistic.setText("取消拼团");
				viewHolder.tvCheckLogistic.setVisibility(View.VISIBLE);
				viewHolder.tvRecieving.setVisibility(View.GONE);
				viewHolder.tvCheckLogistic.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (listener != null){
							listener.cancelGroup(position);
						}
					}
				});
		    	break;
			case 2:
				viewHolder.tvOrderState.setText("已取消拼团");
				viewHolder.tvCheckLogistic.setVisibility(View.GONE);
				viewHolder.tvRecieving.setVisibility(View.GONE);
				break;
			case 3:
				viewHolder.tvOrderState.setText("拼团失败");
				viewHolder.tvCheckLogistic.setVisibility(View.GONE);
				viewHolder.tvRecieving.setVisibility(View.GONE);
				break;
			case 4:
				viewHolder.tvOrderState.setText("拼团成功");
				viewHolder.tvRecieving.setText(ResourceUtils.getString(context, R.string.comment));
				// The logistics button appears only for order_status 3, 4 or 5; for example,
				// order_status 2 or 6 hides it.
				if (getItem(position).getOrder_status() >= 3 && getItem(position).getOrder_status() <= 5) {
					viewHolder.tvCheckLogistic.setText(ResourceUtils.getString(context, R.string.check_logistic));
					viewHolder.tvCheckLogistic.setVisibility(View.VISIBLE);
				} else {
					viewHolder.tvCheckLogistic.setVisibility(View.GONE);
				}
				viewHolder.tvRecieving.setVisibility(View.GONE);
				viewHolder.tvCheckLogistic.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Bundle bundle = new Bundle();
						// The tracking screen receives the mail number under the key orderId.
						bundle.putString("orderId", getItem(position).getMail_no());
						ActivityUtils.startActivity(context, LogisticTrackActivity.class, bundle);
					}
				});
				break;
		}
	}
	
	
	class MineOrderViewHoder extends RecyclerView.ViewHolder{
		@Bind(R.id.tv_order_number)
		TextView tvOrderNumber;
		@Bind(R.id.tv_order_state)
		TextView tvOrderState;
		@Bind(R.id.tv_check_logistic)
		TextView tvCheckLogistic;
		@Bind(R.id.tv_recieving)
		TextView tvRecieving;
		@Bind(R.id.rl_check)
		RelativeLayout rlCheck;
		@Bind(R.id.iv_goods_pic)
		ImageView ivGoodsPic;
		@Bind(R.id.iv_delete)
		ImageView ivDelete;
		@Bind(R.id.tv_goods_name)
		TextView tvGoodsName;
		@Bind(R.id.tv_goods_price)
		TextView tvGoodsPrice;
		@Bind(R.id.tv_goods_count)
		TextView tvGoodsCount;
		
		
		/**
		 * Binding here fills the annotated fields once per holder, before any onBindViewHolder
		 * call reads them.
		 */
		public MineOrderViewHoder(View inflateView) {
			super(inflateView);
			ButterKnife.bind(this, inflateView);
		}
		
		
	}

	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_order, parent, false);
		return new MineOrderViewHoder(view);
	}


	/**
	 * Stays null until setListener is called; both tap handlers check for null and then do
	 * nothing.
	 */
	private OnOrderOperateListener listener;
	
	public void setListener(OnOrderOperateListener listener) {
		this.listener = listener;
	}
	
	public interface OnOrderOperateListener{
		
		/**
		 * 取消当前订单
		 */
		void cancelGroup(int position);
		
		/**
		 * 删除订单
		 */
		void deleteOrder(int position);
	}
}
