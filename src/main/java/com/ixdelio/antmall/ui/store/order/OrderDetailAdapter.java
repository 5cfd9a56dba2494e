/*
 * Displays one order as a RecyclerView list: an info row with the order number and creation time,
 * one goods row per bill entry, and a final pay-info row. The pay-info row shows shop contact,
 * delivery address, totals, postage and remark, plus a pay button for unpaid orders. getItemCount
 * and getItemViewType derive the rows from the first entity's bill list, onCreateViewHolder
 * inflates the layout for each type, and onBindViewHolder fills each holder from that same entity.
 * The pay button opens CashierActivity, passing the totals and the address in a Bundle.
 */
package com.ixdelio.antmall.ui.store.order;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.widget.BaseRecyclerAdapter;
import com.hy.libs.image.ImageLoader;
import com.hy.libs.utils.ActivityUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.utils.PriceFormatter;
import com.ixdelio.antmall.data.OrderStatus;
import com.ixdelio.antmall.data.entity.mine.AddressEntity;
import com.ixdelio.antmall.data.entity.order.OrderBillEntity;
import com.ixdelio.antmall.data.entity.order.OrderDetailEntity;

import java.io.Serializable;

/**
 * Shows a single order: one info row, one row per bill entry, then one pay-info row. Only the
 * first element of items is ever read, as the order.
 */
public class OrderDetailAdapter extends BaseRecyclerAdapter<OrderDetailEntity> {
    public OrderDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // With 3 bill entries the count is 3 + 2 = 5: position 0 is info, 1 to 3 are goods, and 4
        // is pay info. An empty bill list still gives 2 rows, and with no items at all the base
        // class decides the count.
        return items.isEmpty() ? super.getItemCount() : items.get(0).getBill().size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the info row, 2 the last row (pay info), and every row between them is type 1,
        // a bill entry. onCreateViewHolder and onBindViewHolder rely on these same three numbers.
        if (position == 0) {
            return 0;
        } else if (position == getItemCount() - 1){
            return 2;
        }else{
            return 1;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The span lookup is installed only on a GridLayoutManager; other layout managers keep
        // their own sizing.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Both branches return 2, so every row takes two spans whatever its type.
                    return getItemViewType(position) == 0 ? 2 : 2;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Every row reads the same order, the first item, regardless of the position being bound.
        final OrderDetailEntity order = getItem(0);
        if (holder instanceof OrderDetailInfoViewHolder) {
            OrderDetailInfoViewHolder infoHolder = (OrderDetailInfoViewHolder) holder;
            infoHolder.tvOrderNumber.setText(order.getOrder_no());
            infoHolder.tvOrderTime.setText(order.getCreate_time());
        } else if (holder instanceof OrderDePayInfoViewHolder) {
            OrderDePayInfoViewHolder payHolder = (OrderDePayInfoViewHolder) holder;
            // Shop phone and opening hours come from the first bill entry's shop. With no bills or
            // no shop, these two TextViews are not set here.
            if(!order.getBill().isEmpty() && order.getBill().get(0).getShop() != null)
            {
                payHolder.tvServicePhone.setText(order.getBill().get(0).getShop().getShop_tel());
                payHolder.tvServiceTime.setText(order.getBill().get(0).getShop().getOpening_hours());
            }
            // The default marker is hidden first and made visible again only when the first
            // address has is_top equal to 1.
            payHolder.tvDefault.setVisibility(View.INVISIBLE);
            // Name, phone and address all come from the first meaddress entry. A null or empty
            // list leaves them unset.
            if(order.getMeaddress() != null && !order.getMeaddress().isEmpty())
            {
                payHolder.tvCustomerAddress.setText(order.getMeaddress().get(0).getFull_name());
                payHolder.tvCustomerName.setText(order.getMeaddress().get(0).getName());
                payHolder.tvCustomerPhone.setText(order.getMeaddress().get(0).getTel());
                if(order.getMeaddress().get(0).is_top() == 1)
                {
                    payHolder.tvDefault.setVisibility(View.VISIBLE);
                }
            }

            //显示需要付款的详细信息
            if (!order.getBill().isEmpty() && order.getBill().get(0).getType() == 1) {
                // A type of 1 on the first bill selects the antbei total and the 蚁贝 label; any
                // other type selects the antbi total. The lines further down set these three
                // TextViews again.
                payHolder.tvPayAgent.setText("待付款" + PriceFormatter.format(order.getPrice_total_antbei()));
                payHolder.tvTotalPrice.setText("" + PriceFormatter.format(order.getPrice_total_antbei()));
                payHolder.tvPayType.setText("蚁贝");
            } else {
                payHolder.tvPayAgent.setText("待付款" + PriceFormatter.format(order.getPrice_total_antbi()));
                payHolder.tvTotalPrice.setText("" + PriceFormatter.format(order.getPrice_total_antbi()));
                payHolder.tvPayType.setText("蚁币");
            }

            // strpay picks the label from which totals are positive. antbi 10 with antbei 5 gives
            // 蚁币+蚁贝, antbi 0 with antbei 5 gives 蚁贝, and antbei 0 leaves 蚁币 whatever antbi is.
            float price_total_antbi = order.getPrice_total_antbi();
            float price_total_antbei = order.getPrice_total_antbei();
            String strpay = "蚁币";
            if (price_total_antbi > 0 && price_total_antbei > 0) {
                strpay = "蚁币+蚁贝";
            }else{
                if(price_total_antbei > 0)
                {
                    strpay = "蚁贝";
                }
            }
            // The final text is the formatted antbi total plus 蚁币. When antbei is positive it is
            // followed by the raw antbei float and 蚁贝, so antbi 10 with antbei 5 gives 待付款,
            // PriceFormatter's text for 10, then 蚁币5.0蚁贝.
            payHolder.tvPayAgent.setText("待付款" + PriceFormatter.format(order.getPrice_total_antbi())
                    + "蚁币" + (price_total_antbei > 0 ? price_total_antbei+ "蚁贝": ""));
            payHolder.tvTotalPrice.setText("" + PriceFormatter.format(order.getPrice_total_antbi())
                    + "蚁币" + (price_total_antbei > 0 ? price_total_antbei+ "蚁贝": ""));
            payHolder.tvPayType.setText(strpay);

            // Postage and remark are written on every bind, unlike the shop and address fields
            // above.
            payHolder.tvPostage.setText("" + PriceFormatter.format(order.getPostage()));
            payHolder.tvRemark.setText(order.getRemark());

            //显示付款
            if (order.getStatus() == OrderStatus.WAIT_PAY) {
                // Only WAIT_PAY shows the pay area and its divider. Every other status hides both
                // with GONE, so they take no space.
                payHolder.rlGoPay.setVisibility(View.VISIBLE);
                payHolder.vDividerGoPay.setVisibility(View.VISIBLE);
                payHolder.tvPayment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //去支付

                        Bundle bundle = new Bundle();
                        // The cashier screen receives both totals, mid and the first address under
                        // the key "adress"; the address is put only when meaddress holds at least
                        // one entry.
                        bundle.putFloat("total_price", order.getPrice_total_antbi());
                        bundle.putFloat("total_price_bei", order.getPrice_total_antbei());
                        bundle.putInt("mid", order.getMpid());
                        if (order.getMeaddress() != null && !order.getMeaddress().isEmpty()) {
                            bundle.putSerializable("adress", (Serializable) order.getMeaddress().get(0));
                        }
                        ActivityUtils.startActivity(context, CashierActivity.class,bundle);
                    }
                });
            } else {
                payHolder.rlGoPay.setVisibility(View.GONE);
                payHolder.vDividerGoPay.setVisibility(View.GONE);
            }

        } else {
            // Any row that is neither info nor pay info is treated as a goods row, so this cast
            // relies on onCreateViewHolder building an OrderDeGoodViewHolder for type 1.
            OrderDeGoodViewHolder goodHolder = (OrderDeGoodViewHolder) holder;
            // Goods rows start at position 1, so position p shows bill entry p - 1; for example,
            // position 3 shows bill index 2.
            OrderBillEntity bill = order.getBill().get(position - 1);
            goodHolder.tvGoodsName.setText(bill.getMeItem().getTitle());

            //设置付款信息
            if (bill.getType() == 1) {
                // Type 1 bills show both prices, antbei first; other types show only the antbi
                // price.
                goodHolder.tvGoodsPrice.setText(PriceFormatter.format(bill.getAntbeiprice()) + "蚁贝+" + PriceFormatter.format(bill.getAntbiprice()) + "蚁币");
            } else {
                goodHolder.tvGoodsPrice.setText(PriceFormatter.format(bill.getAntbiprice()) + "蚁币");
            }

            goodHolder.tvGoodsCount.setText("x" + bill.getNum());
            // Size text and the dividend line depend on getMeItemValue. When it is null, or its
            // discount is not positive, these TextViews are not written here.
            if (bill.getMeItemValue() != null) {
                goodHolder.tvGoodsSize.setText(bill.getMeItemValue().getValue_names());
                if (bill.getMeItemValue().getDiscount() > 0) {
                    String str = "分红" + PriceFormatter.format(bill.getMeItemValue().getDiscount()) + "蚁币";
                    // Without an order code, the dividend text goes in tvGoodsBack. With one, it
                    // goes in tvGoodsBackRight beside the order code line.
                    if(TextUtils.isEmpty(order.getOrder_code()))
                    {
                        goodHolder.tvGoodsBack.setText(str);
                    }else{
                        goodHolder.tvGoodsBackRight.setText(str);
                        goodHolder.tvGoodsOrderCode.setText("核销码：" + order.getOrder_code());
                    }

                }
            }

            ImageLoader.loadImage(context, bill.getMeItem().getImg_url(), goodHolder.ivGoodsPic, R.drawable.bg_default_pic);
            // Statuses 2, 4 and 5 make the refund label visible and other statuses make it
            // INVISIBLE. The unconditional GONE below then applies on every bind.
            if (bill.getStatus() == 2 || bill.getStatus() == 4 || bill.getStatus() == 5) {
                goodHolder.tvRefund.setVisibility(View.VISIBLE);
                goodHolder.tvRefund.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            } else {
                goodHolder.tvRefund.setVisibility(View.INVISIBLE);
            }

            //屏蔽掉退款的时候
            goodHolder.tvRefund.setVisibility(View.GONE);

            // getItemCount() - 2 is the last goods row, directly above pay info. With 5 rows that
            // is position 3, and its underline is hidden.
            if (position == getItemCount() - 2) {
                goodHolder.vUnderline.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // viewType follows getItemViewType: 0 inflates the info layout, 2 the pay-info layout, and
        // anything else the goods layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_detail_order_info, parent, false);
            holder = new OrderDetailInfoViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_detail_pay_info, parent, false);
            holder = new OrderDePayInfoViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_good, parent, false);
            holder = new OrderDeGoodViewHolder(view);
        }
        return holder;
    }

    /**
     * Holds the order number and creation time row. ButterKnife.bind fills the annotated fields
     * from the inflated view.
     */
    static class OrderDetailInfoViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_order_time)
        TextView tvOrderTime;
        @Bind(R.id.tv_order_number)
        TextView tvOrderNumber;

        public OrderDetailInfoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Holds the last row. Its annotated ids must all exist in the pay-info layout, because each
     * lookup is required.
     */
    static class OrderDePayInfoViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_service_phone)
        TextView tvServicePhone;
        @Bind(R.id.tv_service_time)
        TextView tvServiceTime;
        @Bind(R.id.tv_customer_name)
        TextView tvCustomerName;
        @Bind(R.id.tv_default)
        TextView tvDefault;
        @Bind(R.id.tv_customer_phone)
        TextView tvCustomerPhone;
        @Bind(R.id.tv_customer_address)
        TextView tvCustomerAddress;
        @Bind(R.id.tv_pay_agent)
        TextView tvPayAgent;
        @Bind(R.id.tv_payment)
        TextView tvPayment;
        @Bind(R.id.rl_go_pay)
        View rlGoPay;
        @Bind(R.id.tv_pay_type)
        TextView tvPayType;
        @Bind(R.id.tv_total_price)
        TextView tvTotalPrice;
        @Bind(R.id.tv_postage)
        TextView tvPostage;
        @Bind(R.id.ll_pay)
        View llPay;
        @Bind(R.id.v_diveder_pay)
        View vDividerPay;
        @Bind(R.id.v_diveder_go_pay)
        View vDividerGoPay;
        @Bind(R.id.tv_remark)
        TextView tvRemark;

        public OrderDePayInfoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds one bill entry row: image, name, size, price, count, refund label, underline, dividend
     * texts and order code.
     */
    static class OrderDeGoodViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_goods_pic)
        ImageView ivGoodsPic;
        @Bind(R.id.tv_goods_name)
        TextView tvGoodsName;
        @Bind(R.id.tv_goods_size)
        TextView tvGoodsSize;
        @Bind(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @Bind(R.id.tv_goods_count)
        TextView tvGoodsCount;
        @Bind(R.id.tv_refund)
        TextView tvRefund;
        @Bind(R.id.v_underline)
        View vUnderline;
        @Bind(R.id.tv_goods_back)
        TextView tvGoodsBack;
        @Bind(R.id.tv_goods_back_right)
        TextView tvGoodsBackRight;
        @Bind(R.id.tv_goods_order_code)
        TextView tvGoodsOrderCode;

        public OrderDeGoodViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
