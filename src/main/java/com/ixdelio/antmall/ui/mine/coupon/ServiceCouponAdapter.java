/*
 * Binds coupon entities to list rows for one coupon status. onBindViewHolder fills each row from
 * the entity's info: the spend threshold, the rule text, the validity range, and a background and
 * type colour chosen by the online flag. It also sets an optional usage-limit line naming the
 * first shop or product, a type label from the coupon type, and a used or expired stamp chosen by
 * the status set through withStatus. onCreateViewHolder inflates the row layout and wraps it in a
 * holder whose views ButterKnife binds.
 */
package com.ixdelio.antmall.ui.mine.coupon;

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

public class ServiceCouponAdapter extends BaseRecyclerAdapter<CouponEntity>{

    /**
     * Shared by every row. It is set once through withStatus before rows bind, and it is 0 by
     * default, which hides the stamp.
     */
    private int status;


    public ServiceCouponAdapter(Context context) {
        super(context);
    }

    //0-未使用，1-已使用，其他-已过期
    public ServiceCouponAdapter withStatus(int statue) {
        this.status = statue;
        return this;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) return;
        // The cast holds because onCreateViewHolder only creates SelectCouponViewHoder.
        SelectCouponViewHoder vh = (SelectCouponViewHoder) holder;
        CouponEntity data = getItem(position);

        // For an info whose getM() gives 100, the name reads 满100使用. getInfo() must be non-null
        // for every step below.
        vh.tvCouponName.setText("满" + data.getInfo().getM() + "使用");
        vh.tvCouponRule.setText(data.getInfo().getJ());
        vh.cbSlect.setVisibility(View.GONE);

        // Rows are reused, so the condition is cleared first. When no shop or product applies it
        // stays empty rather than keeping an earlier row's text.
        vh.tvCondition.setText("");
        vh.tvCouponValidity.setText("有效期："
                + data.getInfo().getStart_time()
                + "-" + data.getInfo().getEnd_time());
        // An is_online of 0 picks bg_online_coupon and the first type colour; any other value
        // picks bg_offline_coupon and the second.
        if (data.getInfo().getIs_online() == 0) {
            vh.tvCouponType.setTextColor(Color.parseColor("#de5454"));
            vh.llContent.setBackgroundResource(R.mipmap.bg_online_coupon);

            // A shop list takes priority over a product list, and only the first entry of either
            // is named.
            if (data.getInfo().getShop() != null && !data.getInfo().getShop().isEmpty()) {
                String condition = data.getInfo().getShop().get(0).getName() + "店铺";
                SpannableString ss = new SpannableString("仅限" + condition + "使用");
                // The span covers the condition after "仅限": for a shop name "AB" the text is
                // 仅限AB店铺使用 and indexes 2 to 6 ("AB店铺") are styled.
                ss.setSpan(new RelativeSizeSpan(1.2f), 2, 2 + condition.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置字体大小
                ss.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(context, R.color.theme_text_black_color)), 2, 2 + condition.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置文字的前景色
                vh.tvCondition.setText(ss);
            } else if (data.getInfo().getItem() != null && !data.getInfo().getItem().isEmpty()) {
                String condition = data.getInfo().getItem().get(0).getTitle() + "产品";
                SpannableString ss = new SpannableString("仅限" + condition + "使用");
                ss.setSpan(new RelativeSizeSpan(1.2f), 2, 2 + condition.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置字体大小
                ss.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(context, R.color.theme_text_black_color)), 2, 2 + condition.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置文字的前景色
                vh.tvCondition.setText(ss);
            }
        } else {
            // This branch checks only the shop list, so a coupon limited to products keeps an
            // empty condition here.
            vh.llContent.setBackgroundResource(R.mipmap.bg_offline_coupon);
            vh.tvCouponType.setTextColor(Color.parseColor("#4078b7"));
            if (data.getInfo().getShop() != null && !data.getInfo().getShop().isEmpty()) {
                String condition = data.getInfo().getShop().get(0).getName() + "店铺";
                SpannableString ss = new SpannableString("仅限" + condition + "使用");
                ss.setSpan(new RelativeSizeSpan(1.2f), 2, 2 + condition.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置字体大小
                ss.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(context, R.color.theme_text_black_color)), 2, 2 + condition.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置文字的前景色
                vh.tvCondition.setText(ss);
            }
        }

        //优惠券类型：2-产品券；3、5-店铺券；其他-平台券
        switch (data.getInfo().getCoupon_type()) {
            case 2:
                vh.tvCouponType.setText("产品券");
                break;
            case 3:
            case 5:
                vh.tvCouponType.setText("店铺券");
                break;
            default:
                vh.tvCouponType.setText("平台券");
                break;
        }


        // INVISIBLE hides the stamp but keeps its space in the row layout.
        if (status == 0) {
            vh.ivCouponStatus.setVisibility(View.INVISIBLE);
        } else if (status == 1) {
            vh.ivCouponStatus.setVisibility(View.VISIBLE);
            vh.ivCouponStatus.setBackgroundResource(R.mipmap.bg_used_pic);
        } else {
            // Any status other than 0 or 1 shows the expired stamp.
            vh.ivCouponStatus.setBackgroundResource(R.mipmap.bg_overdue_pic);
            vh.ivCouponStatus.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; passing
        // parent still lets the row's layout parameters resolve.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_coupon, parent, false);
        RecyclerView.ViewHolder vh = new SelectCouponViewHoder(convertView);
        return vh;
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
        @Bind(R.id.tv_condition)
        TextView tvCondition;
        @Bind(R.id.tv_coupon_type)
        TextView tvCouponType;
        @Bind(R.id.cb_seleck)
        CheckBox cbSlect;

        public SelectCouponViewHoder(View itemView) {
            super(itemView);
            // Fills the @Bind fields through the matching view binder; the fields stay null until
            // this runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
