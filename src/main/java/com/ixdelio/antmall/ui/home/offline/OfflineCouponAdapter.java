/*
 * Displays the coupon picker list, where position 0 is always drawn as the no-coupon row and each
 * later position as a coupon card. getItemViewType decides the row kind from position alone,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills coupon rows and
 * wires each row's tap to the base adapter's itemClickListener. The activity matches this by
 * putting a placeholder entity at index 0.
 */
package com.ixdelio.antmall.ui.home.offline;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.widget.BaseRecyclerAdapter;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.entity.home.OfflineCouponEntity;

public class OfflineCouponAdapter extends BaseRecyclerAdapter<OfflineCouponEntity> {
    /**
     * Plain static ints used as view-type keys; only the position-0 test in getItemViewType
     * chooses between them.
     */
    private static int TYPE_EMPTY = 0;
    private static int TYPE_COUPON = 1;

    public OfflineCouponAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The item itself is never consulted, so whatever sits at index 0 gets the empty layout.
        return position == 0 ? TYPE_EMPTY : TYPE_COUPON;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_EMPTY) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_without_coupon, parent, false);
            holder = new EmptyCouponViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_coupon, parent, false);
            holder = new SelectCouponViewHoder(view);
        }


        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder != null) {
            // Only coupon rows are filled; the placeholder's entity is never read and its row
            // shows the layout as inflated.
            if (getItemViewType(position) == TYPE_COUPON) {
                SelectCouponViewHoder hoder = (SelectCouponViewHoder) holder;
                OfflineCouponEntity entity = getItem(position);
                // The name puts getM() between fixed text, the rule shows getJ() directly, and the
                // type always shows one fixed label.
                hoder.tvCouponName.setText("满" + entity.getM() + "使用");
                hoder.tvCouponRule.setText(entity.getJ());
                hoder.tvCouponType.setText("未使用");
            }
            // Both row kinds get this tap handler, so the placeholder reports position 0 to the
            // listener like any coupon row.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(holder.itemView, position);
                    }
                }
            });
        }
    }

    class EmptyCouponViewHolder extends RecyclerView.ViewHolder {

        public EmptyCouponViewHolder(View itemView) {
            super(itemView);
            // This holder has no @Bind fields, so the bind call has nothing to set.
            ButterKnife.bind(this, itemView);
        }
    }

    class SelectCouponViewHoder extends RecyclerView.ViewHolder {
        @Bind(R.id.ll_content)
        LinearLayout llContent;
        @Bind(R.id.tv_coupon_rule)
        TextView tvCouponRule;
        @Bind(R.id.iv_coupon_status)
        ImageView ivCouponStatus;
        @Bind(R.id.tv_coupon_name)
        TextView tvCouponName;
        @Bind(R.id.tv_coupon_validity)
        TextView tvCouponValidity;
        @Bind(R.id.tv_coupon_type)
        TextView tvCouponType;
        @Bind(R.id.tv_condition)
        TextView tvCondition;
        @Bind(R.id.cb_seleck)
        CheckBox cbSlect;

        public SelectCouponViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
