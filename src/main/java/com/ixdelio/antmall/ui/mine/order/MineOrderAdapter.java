/*
 * Shows a list of orders in which each row holds an order number, a status label, up to three
 * action buttons and a nested list of the order's goods lines. onBindViewHolder sets the number,
 * then hands the status code to updateState. updateState picks the label, which buttons show and
 * what each click does. Cancel, confirm-receipt and delete are passed with the row position to an
 * OrderActionListener set from outside. Pay, comment, logistics and tapping a goods line start
 * screens directly. Each bind creates a fresh GoodsAdapter over a copy of the order's bill list.
 */
package com.ixdelio.antmall.ui.mine.order;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.ixdelio.antmall.data.entity.mine.AddressEntity;
import com.ixdelio.antmall.data.entity.order.OrderBillEntity;
import com.ixdelio.antmall.data.entity.order.OrderDetailEntity;
import com.ixdelio.antmall.ui.store.order.CashierActivity;
import com.ixdelio.antmall.ui.store.order.OrderDetailActivity;
import com.ixdelio.antmall.widget.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Each item is one OrderDetailEntity; the status code in getStatus() decides the row's buttons.
 */
public class MineOrderAdapter extends BaseRecyclerAdapter<OrderDetailEntity> {

    /**
     * Only the comment screen is started from this field; other screens use the adapter's context.
     * It stays null until setActivity is called.
     */
    private Activity activity;

    /**
     * Receives cancel, confirm-receipt and delete requests. While it is null those requests are
     * dropped, although the delete dialog still appears.
     */
    private OrderActionListener listener;

    public MineOrderAdapter(Context context) {
        super(context);
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public MineOrderAdapter setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * Sets the status text, which buttons show and their click handlers. Rows are recycled, so
     * every case sets the visibility of all three buttons; a case that skipped one would keep the
     * previous order's state. Status codes with no case, such as 8 or 9, clear the status text and
     * hide all three buttons.
     */
    private void updateState(final MineOrderViewHoder holder, int orderState) {
        switch (orderState) {
            case 0:
                //已取消
                holder.tvOrderState.setText("已取消");
                holder.tvCheckLogistic.setVisibility(View.GONE);
                holder.tvRecieving.setVisibility(View.GONE);
                holder.tvDelete.setVisibility(View.VISIBLE);
                break;
            case 1:
                //未付款 显示取消订单，付款
                holder.tvOrderState.setText(ResourceUtils.getString(context, R.string.unpaid));
                holder.tvCheckLogistic.setText(ResourceUtils.getString(context, R.string.cancel_order));
                holder.tvRecieving.setText(ResourceUtils.getString(context, R.string.payment));
                holder.tvCheckLogistic.setVisibility(View.VISIBLE);
                holder.tvRecieving.setVisibility(View.VISIBLE);
                holder.tvDelete.setVisibility(View.GONE);

                //待付款取消订单
                holder.tvCheckLogistic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) listener.onCancel(getItemPosition(holder));
                    }
                });

                //待付款付款
                holder.tvRecieving.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The payment screen receives the order's two totals, its mpid and the
                        // first delivery address. When getMeaddress() is null or empty, a new
                        // empty AddressEntity is sent instead.
                        OrderDetailEntity item = getItem(getItemPosition(holder));
                        AddressEntity entity = new AddressEntity();
                        if (item.getMeaddress() != null && !item.getMeaddress().isEmpty()) {
                            entity = item.getMeaddress().get(0);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putFloat("total_price", Float.valueOf(item.getPrice_total_antbi()));
                        bundle.putFloat("total_price_bei", Float.valueOf(item.getPrice_total_antbei()));
                        bundle.putInt("mid", Integer.valueOf(item.getMpid()));
                        bundle.putSerializable("adress", entity);
                        ActivityUtils.startActivity(context, CashierActivity.class, bundle);
                    }
                });
                break;

            case 2:
                //已付款待发货
                holder.tvOrderState.setText(ResourceUtils.getString(context, R.string.wait_shop_delivery));
                holder.tvCheckLogistic.setVisibility(View.GONE);
                holder.tvRecieving.setVisibility(View.GONE);
                holder.tvDelete.setVisibility(View.GONE);
                break;

            case 3:
                //已发货 顯示查看物流，確認收貨
                holder.tvOrderState.setText(ResourceUtils.getString(context, R.string.shop_had_delivery));
                holder.tvRecieving.setText(ResourceUtils.getString(context, R.string.confirm_receiving));
                holder.tvCheckLogistic.setText(ResourceUtils.getString(context, R.string.check_logistic));
                holder.tvCheckLogistic.setVisibility(View.VISIBLE);
                holder.tvRecieving.setVisibility(View.VISIBLE);
                holder.tvDelete.setVisibility(View.GONE);

                //已发货确认收货
                holder.tvRecieving.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) listener.onConfirmReceive(getItemPosition(holder));
                    }
                });
                break;

            case 4:
                //交易成功 顯示查看物流，評論
                holder.tvOrderState.setText(ResourceUtils.getString(context, R.string.trade_success));
                holder.tvRecieving.setText(ResourceUtils.getString(context, R.string.comment));
                holder.tvCheckLogistic.setText(ResourceUtils.getString(context, R.string.check_logistic));
                holder.tvCheckLogistic.setVisibility(View.VISIBLE);
                holder.tvRecieving.setVisibility(View.VISIBLE);
                holder.tvDelete.setVisibility(View.VISIBLE);

                //交易成功评论
                holder.tvRecieving.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("order_item", getItem(getItemPosition(holder)));
                        // Uses the activity field, which only setActivity assigns, rather than the
                        // adapter's context.
                        ActivityUtils.startActivity(activity, OrderItemCommentActivity.class, bundle);
                    }
                });
                break;

            case 5:
                //交易成功 隐藏评论按钮
                holder.tvOrderState.setText(ResourceUtils.getString(context, R.string.trade_success));
                // Same label and texts as case 4, but the comment button is hidden, so no handler
                // is attached to it.
                holder.tvRecieving.setText(ResourceUtils.getString(context, R.string.comment));
                holder.tvCheckLogistic.setText(ResourceUtils.getString(context, R.string.check_logistic));
                holder.tvCheckLogistic.setVisibility(View.VISIBLE);
                holder.tvRecieving.setVisibility(View.GONE);
                holder.tvDelete.setVisibility(View.VISIBLE);
                break;

            case 6:
                //退款 不显示操作按钮
                holder.tvOrderState.setText(ResourceUtils.getString(context, R.string.goods_refund));
                holder.tvCheckLogistic.setVisibility(View.GONE);
                holder.tvRecieving.setVisibility(View.GONE);
                holder.tvDelete.setVisibility(View.GONE);
                break;

            case 7:
                //退款 显示删除
                holder.tvOrderState.setText(ResourceUtils.getString(context, R.string.goods_refund));
                holder.tvCheckLogistic.setVisibility(View.GONE);
                holder.tvRecieving.setVisibility(View.GONE);
                holder.tvDelete.setVisibility(View.VISIBLE);
                break;

            // Case 10 shows the same label and button set as case 2.
            case 10:
                //等待商家发货
                holder.tvOrderState.setText(ResourceUtils.getString(context, R.string.wait_shop_delivery));
                holder.tvCheckLogistic.setVisibility(View.GONE);
                holder.tvRecieving.setVisibility(View.GONE);
                holder.tvDelete.setVisibility(View.GONE);
                break;

            default:
                holder.tvOrderState.setText("");
                holder.tvCheckLogistic.setVisibility(View.GONE);
                holder.tvRecieving.setVisibility(View.GONE);
                holder.tvDelete.setVisibility(View.GONE);
                break;
        }

        //删除订单列表
        if (holder.tvDelete.getVisibility() == View.VISIBLE) {
            //删除订单列表
            holder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deleting needs a confirmation: onDelete is called only from the dialog's
                    // confirm callback. The position is read when the user confirms, not when the
                    // row was bound.
                    new ConfirmDialog(context).setTitle("删除订单").setNoticeContent("确定删除订单？").setConfirmText("确定")
                            .setConfirmListener(new ConfirmDialog.PayPasswordDialogListener() {
                        @Override
                        public void onConfirm() {
                            if (listener != null) listener.onDelete(getItemPosition(holder));
                        }
                    }).show();
                }
            });
        }

        //查看物流
        if (holder.tvCheckLogistic.getVisibility() == View.VISIBLE && holder.tvCheckLogistic.getText().equals(ResourceUtils.getString(context, R.string.check_logistic))) {
            // The text test matters because tvCheckLogistic is also visible in case 1, where it
            // reads cancel_order. So this handler is attached only in cases 3, 4 and 5, and the
            // cancel handler from case 1 is kept.
            holder.tvCheckLogistic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The logistics screen is given the order's mail number under the key orderId.
                    bundle.putString("orderId", getItem(getItemPosition(holder)).getMail_no());
                    ActivityUtils.startActivity(context, LogisticTrackActivity.class, bundle);
                }
            });
        }
    }

    public void setListener(OrderActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        if (holder != null) {
            final MineOrderViewHoder hoder = (MineOrderViewHoder) holder;
            final OrderDetailEntity entity = getItem(position);
            hoder.tvOrderNumber.setText("订单编号：" + getItem(position).getOrder_no());
            // All of the row's button visibility and click handlers come from this status code.
            updateState(hoder, getItem(position).getStatus());

            // A new layout manager and GoodsAdapter are created on every bind, so a recycled row
            // never keeps the previous order's goods adapter.
            hoder.rlvGoods.setLayoutManager(new LinearLayoutManager(context));
            GoodsAdapter adapter = new GoodsAdapter(context);
            hoder.rlvGoods.setAdapter(adapter);
            // The bill list is copied into a new ArrayList before it goes to the goods adapter.
            // getBill() must not return null, because ArrayList.addAll throws NullPointerException
            // on a null collection.
            List<OrderBillEntity> billEntities = new ArrayList<>();
            billEntities.addAll(entity.getBill());
            adapter.setItems(billEntities);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed so
        // the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_order, parent, false);
        return new MineOrderViewHoder(view);
    }

    class MineOrderViewHoder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_order_number)
        TextView tvOrderNumber;
        @Bind(R.id.tv_order_state)
        TextView tvOrderState;
        @Bind(R.id.rlv_goods)
        RecyclerView rlvGoods;
        @Bind(R.id.tv_check_logistic)
        TextView tvCheckLogistic;
        @Bind(R.id.tv_recieving)
        TextView tvRecieving;
        @Bind(R.id.rl_check)
        RelativeLayout rlCheck;
        @Bind(R.id.tv_delete)
        TextView tvDelete;

        public MineOrderViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Lists one order's bill lines, each with picture, title, spec, price and count. Tapping a
     * line opens the order detail screen.
     */
    class GoodsAdapter extends BaseRecyclerAdapter<OrderBillEntity> {

        public GoodsAdapter(Context context) {
            super(context);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            super.onBindViewHolder(holder, position);
            if (holder != null) {
                GoodsViewHolder hoder = (GoodsViewHolder) holder;
                OrderBillEntity entity = getItem(position);
                ImageLoader.loadImage(context, getItem(position).getMeItem().getImg_url(), hoder.ivGoodsPic, R.drawable.bg_default_pic);
                // The count is shown as an x before the quantity, for example x2.
                hoder.tvGoodsCount.setText("x" + entity.getNum());
                hoder.tvGoodsName.setText(getItem(position).getMeItem().getTitle());
                if (getItem(position).getMeItemValue() != null) {
                    hoder.tvGoodsSize.setText(getItem(position).getMeItemValue().getValue_names());
                }
                //价格设置
                hoder.tvGoodsPriceBei.setVisibility(View.GONE);
                // tvGoodsPriceBei was hidden just above, so a recycled row starts hidden. The
                // currency is chosen by which totals are positive. With both positive, for example
                // 12 and 3, the text is the coin string, then "+", then the bei string, and
                // tvGoodsPriceBei is shown. With only bei positive, only the bei string is shown.
                // Otherwise, including both totals being zero, only the coin string is shown.
                if (entity.getAntbiprice_total() > 0 && entity.getAntbeiprice_total() > 0) {
                    //既有蚁币又有蚁呗
                    hoder.tvGoodsPrice.setText(String.format(ResourceUtils.getString(context, R.string.format_goods_much_coin), PriceFormatter.format(entity.getAntbiprice_total())) + "+" +
                            String.format(ResourceUtils.getString(context, R.string.format_goods_much_bei), PriceFormatter.format(entity.getAntbeiprice_total())));
                    hoder.tvGoodsPriceBei.setVisibility(View.VISIBLE);
                } else if (entity.getAntbeiprice_total() > 0) {
                    hoder.tvGoodsPrice.setText(String.format(ResourceUtils.getString(context, R.string.format_goods_much_bei), PriceFormatter.format(entity.getAntbeiprice_total())));
                } else {
                    hoder.tvGoodsPrice.setText(String.format(ResourceUtils.getString(context, R.string.format_goods_much_coin), PriceFormatter.format(entity.getAntbiprice_total())));
                }

                hoder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // Uses the position captured at bind time, not a lookup at click time.
                        // mpid is passed as a string under OrderDetailActivity.EXTRA_MPID.
                        bundle.putString(OrderDetailActivity.EXTRA_MPID, getItem(position).getMpid() + "");
                        ActivityUtils.startActivity(context, OrderDetailActivity.class, bundle);
                    }
                });
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_order_details, parent, false);
            return new GoodsViewHolder(view);
        }

        /**
         * ButterKnife.bind fills these fields through
         * MineOrderAdapter$GoodsAdapter$GoodsViewHolder$$ViewBinder from item_mine_order_details.
         */
        class GoodsViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.iv_goods_pic)
            ImageView ivGoodsPic;
            @Bind(R.id.tv_goods_name)
            TextView tvGoodsName;
            @Bind(R.id.tv_goods_size)
            TextView tvGoodsSize;
            @Bind(R.id.tv_goods_price)
            TextView tvGoodsPrice;
            @Bind(R.id.tv_goods_price_bei)
            TextView tvGoodsPriceBei;
            @Bind(R.id.tv_goods_count)
            TextView tvGoodsCount;

            public GoodsViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Each callback gets the row position from getItemPosition(holder) at click time. For delete,
     * the adapter has already shown and passed the confirmation dialog.
     */
    public interface OrderActionListener {
        void onDelete(int pos);

        /**
         * Sent from the cancel button of an unpaid order (status 1).
         */
        void onCancel(int pos);

        /**
         * Sent from the confirm-receipt button of a shipped order (status 3).
         */
        void onConfirmReceive(int pos);
    }
}
