/*
 * Binds one service coupon per row: name, price, the labelled code and validity range, the shop
 * address, and a status stamp whose image depends on the coupon status.
 */
package com.ixdelio.antmall.ui.mine.coupon;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.widget.BaseRecyclerAdapter;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.entity.mine.ServiceCouponEntity;

/**
 * 服务券列表的一行：项目名、价格、券码、有效期、使用地址；已使用/已过期时显示印章。
 */
public class ServiceVoucherAdapter extends BaseRecyclerAdapter<ServiceCouponEntity> {

    public ServiceVoucherAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VoucherViewHolder vh = (VoucherViewHolder) holder;
        ServiceCouponEntity data = getItem(position);
        vh.tvName.setText(data.getItem_name());
        vh.tvPrice.setText(data.getPrice());
        vh.tvCode.setText("券码：" + data.getCode());
        // Start and end dates are joined with a hyphen after the label, e.g. start A and end B
        // read '有效期：A-B'.
        vh.tvValidity.setText("有效期：" + data.getStart_date() + "-" + data.getEnd_date());
        vh.tvAddress.setText(data.getShop_add());
        //0-未使用，1-已使用，其他-已过期
        if (data.getStatus() == 0) {
            // INVISIBLE rather than GONE keeps the stamp's space, so the row layout does not shift
            // between statuses.
            vh.ivStatus.setVisibility(View.INVISIBLE);
        } else {
            // The background is set on every non-zero bind, so a recycled row never keeps the
            // previous coupon's stamp.
            vh.ivStatus.setBackgroundResource(data.getStatus() == 1 ? R.mipmap.bg_used_pic : R.mipmap.bg_overdue_pic);
            // Visibility has to be restored here because a recycled holder may have been hidden by
            // an earlier status-0 bind.
            vh.ivStatus.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent's context, not the adapter's stored one.
        return new VoucherViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_voucher, parent, false));
    }

    static class VoucherViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvPrice, tvCode, tvValidity, tvAddress;
        ImageView ivStatus;

        VoucherViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_item_name);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvCode = (TextView) itemView.findViewById(R.id.tv_code);
            tvValidity = (TextView) itemView.findViewById(R.id.tv_validity);
            tvAddress = (TextView) itemView.findViewById(R.id.tv_shop_add);
            ivStatus = (ImageView) itemView.findViewById(R.id.iv_status);
        }
    }
}
