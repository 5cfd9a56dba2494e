/*
 * Shows a coupon list in which position 0 is always a "no coupon" placeholder row and every later
 * position is a coupon card built from a CouponEntity. getItemViewType picks the row type from the
 * position, and onCreateViewHolder inflates the matching layout. onBindViewHolder fills each
 * coupon card with the spend threshold, rule text, validity range, online or offline colours, a
 * usage restriction and a type label. Every row forwards taps to the item click listener inherited
 * from BaseRecyclerAdapter.
 */
package com.ixdelio.antmall.ui.store.order;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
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
import com.hy.libs.utils.ResourceUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.entity.mine.CouponEntity;

public class SelectCouponAdapter extends BaseRecyclerAdapter<CouponEntity> {
    private static int TYPE_EMPTY = 0;
    private static int TYPE_COUPON = 1;


    public SelectCouponAdapter(Context context) {
        super(context);
    }


    @Override
    public int getItemViewType(int position) {
        // Only the first position is the placeholder row: for three rows the types are 0, 1, 1.
        return position == 0 ? TYPE_EMPTY : TYPE_COUPON;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder == null) return;
        if (getItemViewType(position) == TYPE_COUPON) {
            final SelectCouponViewHoder hoder = (SelectCouponViewHoder) holder;
            final CouponEntity entity = getItem(position);
            // The checkbox is hidden on every coupon row, so this adapter never shows a selection
            // state.
            hoder.cbSlect.setVisibility(View.INVISIBLE);
            //优惠券规则
            hoder.tvCouponName.setText("满" + entity.getInfo().getM() + "使用");
            hoder.tvCouponRule.setText(entity.getInfo().getJ());
            // This is cleared before the branches below because a recycled holder would otherwise
            // keep the previous coupon's restriction whenever no branch sets a new one, such as an
            // offline coupon limited to products.
            hoder.tvCondition.setText("");
            //优惠券有效期
            hoder.tvCouponValidity.setText("有效期：" + entity.getInfo().getStart_time() + "-" + entity.getInfo().getEnd_time());
            // An is_online value of 0 selects the red text and the online background; any other
            // value takes the offline branch.
            if (entity.getInfo().getIs_online() == 0) {//线上优惠
                hoder.tvCouponType.setTextColor(Color.parseColor("#de5454"));
                hoder.llContent.setBackgroundResource(R.mipmap.bg_online_coupon);
                //使用条件
                if (entity.getInfo().getShop() != null && !entity.getInfo().getShop().isEmpty()) {
                    // Shop restrictions win over product ones, and only the first shop is named
                    // even if the list holds several.
                    String name = entity.getInfo().getShop().get(0).getName() + "店铺";
                    SpannableString notes = new SpannableString("仅限" + name + "使用");
                    // The span covers the name, which starts after "仅限" at index 2.
                    notes.setSpan(new RelativeSizeSpan(1.2f), 2, 2 + name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体大小的样式
                    // This uses the same range as the size span. For a shop named AB the text is
                    // 仅限AB店铺使用, and both spans cover indices 2 to 6, leaving the prefix and suffix
                    // unstyled.
                    notes.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(context, R.color.theme_text_black_color)), 2, 2 + name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体的颜色的样式
                    hoder.tvCondition.setText(notes);
                } else if (entity.getInfo().getItem() != null && !entity.getInfo().getItem().isEmpty()) {
                    // This branch is reached only when the shop list is null or empty, and it
                    // names the first product by its title.
                    String name = entity.getInfo().getItem().get(0).getTitle() + "产品";
                    SpannableString notes = new SpannableString("仅限" + name + "使用");
                    notes.setSpan(new RelativeSizeSpan(1.2f), 2, 2 + name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体大小的样式
                    notes.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(context, R.color.theme_text_black_color)), 2, 2 + name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体的颜色的样式
                    hoder.tvCondition.setText(notes);
                }
            } else {//线下优惠券
                // Offline coupons look only at the shop list, so a product restriction leaves
                // tvCondition empty.
                hoder.llContent.setBackgroundResource(R.mipmap.bg_offline_coupon);
                hoder.tvCouponType.setTextColor(Color.parseColor("#4078b7"));
                //使用条件
                if (entity.getInfo().getShop() != null && !entity.getInfo().getShop().isEmpty()) {
                    String name = entity.getInfo().getShop().get(0).getName() + "店铺";
                    SpannableString notes = new SpannableString("仅限" + name + "使用");
                    notes.setSpan(new RelativeSizeSpan(1.2f), 2, 2 + name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体大小的样式
                    notes.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(context, R.color.theme_text_black_color)), 2, 2 + name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体的颜色的样式
                    hoder.tvCondition.setText(notes);
                }
            }
            //优惠类型
            switch (entity.getInfo().getCoupon_type()) {
                // The label depends only on coupon_type, whichever online branch ran. A value of 2
                // is a product coupon, 3 and 5 are shop coupons, and any other value, such as 1 or
                // 4, is a platform coupon.
                case 2:
                    hoder.tvCouponType.setText("产品券");
                    break;
                case 3:
                    hoder.tvCouponType.setText("店铺券");
                    break;
                case 5:
                    hoder.tvCouponType.setText("店铺券");
                    break;
                default:
                    hoder.tvCouponType.setText("平台券");
                    break;
            }
        }
        // The listener is attached for both row types, including the placeholder at position 0. It
        // reports the position captured at bind time, and taps are ignored while no listener is
        // registered.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        // The layout follows the type from getItemViewType: the placeholder layout for TYPE_EMPTY
        // and the coupon card for everything else.
        if (viewType == TYPE_EMPTY) {//空的
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_without_coupon, parent, false);
            holder = new WithoutCouponViewHolder(view);
        } else {//正常有优惠券的item布局
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_coupon, parent, false);
            holder = new SelectCouponViewHoder(view);
        }
        return holder;
    }

    /**
     * The fields stay package-visible because the companion binder writes them directly when
     * ButterKnife.bind runs in the constructor.
     */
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

        public SelectCouponViewHoder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Placeholder holder with no bound fields; its layout is displayed as inflated.
     */
    class WithoutCouponViewHolder extends RecyclerView.ViewHolder {
        public WithoutCouponViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
