/*
 * Builds the rows of an order-filling list from mixed entities: getItemViewType picks a row kind
 * from each item's class, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills it. Address, coupon and goods rows only display their entity. Binding the total row calls
 * updateTotals, which sums every goods row into the shared totalPrice, totalPoints and freight
 * fields and posts a TotalPriceEvent. The total row's note input writes each edit into remark, so
 * a caller reads remark and the totals from the adapter once the form is filled.
 */
package com.ixdelio.antmall.ui.store.order;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.widget.BaseRecyclerAdapter;
import com.hy.libs.image.ImageLoader;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.utils.PriceFormatter;
import com.ixdelio.antmall.data.event.TotalPriceEvent;
import com.ixdelio.antmall.data.entity.BaseEntity;
import com.ixdelio.antmall.data.entity.ListCouponEntity;
import com.ixdelio.antmall.data.entity.ShopCartItemEntity;
import com.ixdelio.antmall.data.entity.mine.AddressEntity;
import com.ixdelio.antmall.data.entity.mine.CouponEntity;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class FillOrderAdapter extends BaseRecyclerAdapter<BaseEntity> {
     /**
      * Only equality with the values tested in onCreateViewHolder matters; these numbers are not
      * positions.
      */
     private static int TYPE_ADDRESS = 0;
     private static int TYPE_COUPON = 2;
     private static int TYPE_TOTAL = 3;
     private static int TYPE_GOOD = 4;

    /**
     * Whole text of the note input after its latest edit; stays null until the total row has been
     * bound and edited.
     */
    public String remark;
    /**
     * Recomputed from scratch by updateTotals, which runs whenever the rows change and when the
     * total row is bound.
     */
    public float totalPrice;
    /**
     * Sum of antbeiprice_new times num over item_type 1 goods only, recomputed together with
     * totalPrice by updateTotals.
     */
    public float totalPoints;
    public float freight;//运费

    public FillOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // Checks run in this order, and an item matching none of them, including null, falls to
        // TYPE_TOTAL, so any other entity placed in the list is drawn as the total row.
        if (getItem(position) instanceof AddressEntity) {

            viewType = TYPE_ADDRESS;
        } else if (getItem(position) instanceof ListCouponEntity) {
            viewType = TYPE_COUPON;
        } else if (getItem(position) instanceof ShopCartItemEntity) {
            viewType = TYPE_GOOD;
        } else {
            viewType = TYPE_TOTAL;
        }
        return viewType;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            // A span size of 2 makes each row take two columns, the full width of a two-column
            // grid, so the grid behaves like a vertical list; with any other layout manager
            // nothing is changed.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                @Override
                public int getSpanSize(int position) {
                    return 2;

                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof OrderAddressViewHolder) {
            OrderAddressViewHolder addressHolder = (OrderAddressViewHolder) holder;
            AddressEntity adressEntity = (AddressEntity) getItem(position);
            // Only is_top equal to 1 shows the default tag; INVISIBLE rather than GONE keeps its
            // space so the row does not shift.
            if (adressEntity.is_top() == 1) {
                addressHolder.tvDefault.setVisibility(View.VISIBLE);
            } else {
                addressHolder.tvDefault.setVisibility(View.INVISIBLE);
            }
            // The no-address panel shows when full_name is null or empty and hides once an address
            // has a name; the text fields are set either way.
            addressHolder.llNoAddress.setVisibility(!TextUtils.isEmpty(adressEntity.getFull_name()) ? View.GONE : View.VISIBLE);
            addressHolder.tvCustomerAddress.setText(adressEntity.getFull_name());
            addressHolder.tvCustomerName.setText(adressEntity.getName());
            addressHolder.tvCustomerPhone.setText(adressEntity.getTel());
        } else if (holder instanceof OrderCouponViewHolder) {
            OrderCouponViewHolder couponViewHolder = (OrderCouponViewHolder) holder;
            ListCouponEntity listCouponEntity = (ListCouponEntity) getItem(position);
            // With nothing selected the row reports a zero deduction and how many coupons are
            // usable; otherwise it reports the summed deduction and how many are in use.
            if (listCouponEntity.getSelectEntitys().isEmpty()) {
                couponViewHolder.tvCoupon.setText("优惠券：抵扣0元");
                couponViewHolder.tvCouponCount.setText("可用" + listCouponEntity.getUserFulEntitys().size() + "张");
            } else {
                try{
                    List<CouponEntity> listSelectCouponEntity = listCouponEntity.getSelectEntitys();
                    float discountPrice = 0;
                    for(CouponEntity couponEntity : listSelectCouponEntity){
                        // Each selected coupon's getInfo().getJ() string is parsed as a float and
                        // added, so selections of "5" and "10.5" give discountPrice 15.5. A string
                        // that does not parse ends the loop and leaves both texts unchanged.
                        discountPrice += Float.valueOf(couponEntity.getInfo().getJ());
                    }
                    couponViewHolder.tvCoupon.setText("优惠券：抵扣" + PriceFormatter.format(discountPrice) + "元");
                    couponViewHolder.tvCouponCount.setText("使用" + listSelectCouponEntity.size() + "张");
                }catch (NumberFormatException e){
                    e.printStackTrace();
                }
            }
        } else if (holder instanceof OrderTotalViewHolder) {
            OrderTotalViewHolder totalHolder = (OrderTotalViewHolder) holder;
            // Recomputes the totals before showing them, so every bind of this row also posts a
            // fresh TotalPriceEvent.
            updateTotals();

            // The points part appears only when totalPoints is above 0 and uses Java's default
            // float text, so 3 points gives "3.0". The money shown here excludes freight, which
            // has its own view.
            totalHolder.tvTotalMoney.setText("" + PriceFormatter.format(totalPrice) + (totalPoints > 0 ? "蚁币+" + totalPoints + "蚁贝" : ""));
            totalHolder.tvFreight.setText("" + PriceFormatter.format(freight));
            // setFilters replaces any filters already on the reused view, so rebinding does not
            // stack them: first the pattern filter, then a 120-character cap.
            totalHolder.etContent.setFilters(new InputFilter[]{new InputFilter() {
                Pattern emoji = Pattern.compile(
                        "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                        Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    Matcher emojiMatcher = emoji.matcher(source);
                    if (emojiMatcher.find()) {
                        return "";
                    }
                    return null;
                }
            }, new InputFilter.LengthFilter(120)});
            totalHolder.etContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Keeps remark equal to the input's full current text, so callers get the note
                    // without reading the view.
                    remark = s.toString();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}
            });
        } else if (holder instanceof OrderGoodViewHolder) {
            OrderGoodViewHolder goodViewHolder = (OrderGoodViewHolder) holder;
            ShopCartItemEntity goodsEntity = (ShopCartItemEntity) getItem(position);
            // The underline is hidden only at the last adapter position and shown everywhere else,
            // which resets a recycled view.
            if (position == getItemCount() - 1) {
                goodViewHolder.vUnderline.setVisibility(View.INVISIBLE);
            } else {
                goodViewHolder.vUnderline.setVisibility(View.VISIBLE);
            }
            ImageLoader.loadImage(context, goodsEntity.getImg_url(), goodViewHolder.ivGoodsPic, R.drawable.bg_default_pic);
            goodViewHolder.tvGoodsName.setText(goodsEntity.getTitle());
            goodViewHolder.tvGoodsCount.setText("x" + goodsEntity.getNum());
            // item_type 1 goods are priced in both 蚁币 and 蚁贝; every other type shows only the 蚁币
            // price.
            if (goodsEntity.getItem_type() == 1) {
                goodViewHolder.tvGoodsPrice.setText(PriceFormatter.format(goodsEntity.getAntbiprice_new()) + "蚁币+" + PriceFormatter.format(goodsEntity.getAntbeiprice_new()) + "蚁贝");
            } else {
                goodViewHolder.tvGoodsPrice.setText(PriceFormatter.format(goodsEntity.getAntbiprice_new()) + "蚁币");
            }
            // The rebate text is set when these conditions hold and cleared otherwise, so a
            // recycled view does not keep an earlier item's rebate text.
            if (goodsEntity.getItem_type() == 0 && goodsEntity.getDiscount() > 0) {
                goodViewHolder.tvGoodsBack.setText("返" + PriceFormatter.format(goodsEntity.getDiscount()) + "蚁币");
            } else {
                goodViewHolder.tvGoodsBack.setText("");
            }
            goodViewHolder.tvGoodsSize.setText(goodsEntity.getValue_names());
        }
    }

    /**
     * Sums the goods rows into totalPrice, totalPoints and freight and posts the total, so the
     * amounts never depend on the total row having been bound.
     */
    public void updateTotals() {
        // The totals are reset before summing because this runs again on every change; without
        // the reset the amounts would accumulate.
        totalPrice = 0f;
        totalPoints = 0f;
        freight = 0f;
        // Only ShopCartItemEntity rows count. For example, goods with price 10, num 2, item_type
        // 1, antbeiprice 5 and postage 3 give totalPrice 20, totalPoints 10 and freight 6.
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i) instanceof ShopCartItemEntity) {
                ShopCartItemEntity goodsEntity = (ShopCartItemEntity) getItem(i);
                totalPrice += (goodsEntity.getAntbiprice_new() * (float) goodsEntity.getNum());
                // Only item_type 1 goods add points, so totalPoints stays 0 when there are
                // none, and the "+points" suffix of the total row is then left out.
                if (goodsEntity.getItem_type() == 1) {
                    totalPoints += (goodsEntity.getAntbeiprice_new()*(float)goodsEntity.getNum());
                }
                freight +=  goodsEntity.getPostage() * goodsEntity.getNum();
            }
        }
        /**
         * 发送总计价格
         */
        TotalPriceEvent event = new TotalPriceEvent();
        // The event carries price plus freight, 26 in the example above, while the totalPrice
        // field keeps the price alone.
        event.totalPrice =totalPrice + freight;
        event.totalPoints = totalPoints;
        // Posted to the default EventBus on every call, whether or not any amount changed.
        EventBus.getDefault().post(event);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_ADDRESS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fill_order_address, parent, false);
            holder = new OrderAddressViewHolder(view);
        } else if (viewType == TYPE_COUPON) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fill_order_coupon, parent, false);
            holder = new OrderCouponViewHolder(view);
        } else if (viewType == TYPE_TOTAL) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fill_order_total, parent, false);
            holder = new OrderTotalViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_good, parent, false);
            holder = new OrderGoodViewHolder(view);
        }
        return holder;
    }

    static class OrderAddressViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_customer_name)
        TextView tvCustomerName;
        @Bind(R.id.tv_default)
        TextView tvDefault;
        @Bind(R.id.tv_customer_phone)
        TextView tvCustomerPhone;
        @Bind(R.id.tv_customer_address)
        TextView tvCustomerAddress;
        @Bind(R.id.ll_no_address)
        LinearLayout llNoAddress;

        public OrderAddressViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class OrderCouponViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_coupon)
        TextView tvCoupon;
        @Bind(R.id.tv_coupon_count)
        TextView tvCouponCount;

        public OrderCouponViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class OrderTotalViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_total_money)
        TextView tvTotalMoney;
        @Bind(R.id.tv_freight)
        TextView tvFreight;
        @Bind(R.id.et_content)
        EditText etContent;

        public OrderTotalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class OrderGoodViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.v_underline)
        View vUnderline;
        @Bind(R.id.iv_goods_pic)
        ImageView ivGoodsPic;
        @Bind(R.id.tv_goods_name)
        TextView tvGoodsName;
        @Bind(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @Bind(R.id.tv_goods_count)
        TextView tvGoodsCount;
        @Bind(R.id.tv_goods_size)
        TextView tvGoodsSize;
        @Bind(R.id.tv_goods_back)
        TextView tvGoodsBack;

        public OrderGoodViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
