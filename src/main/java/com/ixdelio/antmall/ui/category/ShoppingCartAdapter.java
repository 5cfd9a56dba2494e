/*
 * Draws each cart item as a row and turns taps in a row into changes on the item itself.
 * onBindViewHolder reads the public mode field, which the activity sets, to choose between a
 * normal row with a spec text and an edit button and an edit row with a plus/minus stepper.
 * Checkbox changes are written into the item and announced with a CartChangeEvent, while edit taps
 * go to the listener held by the base adapter. Each listener uses the position captured at bind
 * time, so every rebind installs fresh listeners.
 */
package com.ixdelio.antmall.ui.category;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.widget.BaseRecyclerAdapter;
import com.hy.libs.image.ImageLoader;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.utils.PriceFormatter;
import com.ixdelio.antmall.data.event.CartChangeEvent;
import com.ixdelio.antmall.data.entity.ShopCartItemEntity;

import org.greenrobot.eventbus.EventBus;

public class ShoppingCartAdapter extends BaseRecyclerAdapter<ShopCartItemEntity> {
    /**
     * Starts in normal mode; the activity flips it and then calls notifyDataSetChanged so every
     * row is rebound under the new mode.
     */
    public int mode = MODE_NORMAL;
    public static final int MODE_NORMAL = 1;
    public static final int MODE_EDIT = 2;
    public ShoppingCartAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder1, final int position) {
        if (viewHolder1 == null)
            return;
        final ShoppingCartViewHolder viewHolder = (ShoppingCartViewHolder) viewHolder1;
        // The refund text is hidden on every row.
        viewHolder.tvRefund.setVisibility(View.GONE);
        float antbiprice_new = getItem(position).getAntbiprice_new();
        // Type 1 items show two formatted amounts joined by +, the first marked 蚂贝 and the second
        // 蚂币; other items show antbiprice_new alone in 蚂币.
        if (getItem(position).getItem_type()==1) {
            viewHolder.tvGoodsPrice.setText(PriceFormatter.format(getItem(position).getAntbeiprice_new())+"蚂贝+"+ PriceFormatter.format(getItem(position).getAntbei_bi_price()) + "蚂币");
        }else {
            viewHolder.tvGoodsPrice.setText(PriceFormatter.format(antbiprice_new) + "蚂币");
        }

        // A zero or negative discount sets the rebate text to empty, so a recycled row never keeps
        // an earlier item's rebate.
        if(getItem(position).getDiscount()>0){
            viewHolder.tvGoodsBack.setText("返" + PriceFormatter.format(getItem(position).getDiscount()) + "蚂币");
        }else{
            viewHolder.tvGoodsBack.setText("");
        }

        ImageLoader.loadImage(context, getItem(position).getImg_url(),
                viewHolder.ivGoodsPic, R.drawable.bg_default_pic);
        // Edit rows show the stepper and hide the count with INVISIBLE, which keeps its space; the
        // stepper changes the item's num in place, and the activity reads these items when it
        // deletes or orders.
        if (mode == MODE_EDIT) {
            viewHolder.llCalculate.setVisibility(View.VISIBLE);
            viewHolder.tvGoodsCount.setVisibility(View.INVISIBLE);

            viewHolder.tvGoodsName.setText(getItem(position).getTitle());
            viewHolder.tvCalculate.setText("x" + getItem(position).getNum());

            viewHolder.tvMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int num =  getItem(position).getNum();
                    // The count never drops below 1: at 3 a tap gives 2, at 1 it stays 1. Plus has
                    // no upper limit.
                    if (num > 1) {
                        num--;
                    }
                    getItem(position).setNum(num);
                    viewHolder.tvCalculate.setText("x" + getItem(position).getNum());
                }
            });

            viewHolder.tvPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int num =  getItem(position).getNum();
                    num++;
                    getItem(position).setNum(num);
                    viewHolder.tvCalculate.setText("x" + getItem(position).getNum());
                }
            });

        } else {
            viewHolder.tvGoodsCount.setVisibility(View.VISIBLE);
            viewHolder.llCalculate.setVisibility(View.INVISIBLE);
            viewHolder.tvGoodsSize.setVisibility(View.VISIBLE);

            viewHolder.tvGoodsName.setText(getItem(position).getTitle());
            viewHolder.tvGoodsCount.setText("x" + getItem(position).getNum());
            viewHolder.tvGoodsSize.setText(getItem(position).getValue_names());

            // The clicked view passed on is tvGoodsEdit itself, so the activity's switch on
            // R.id.tv_goods_edit matches it.
            viewHolder.tvGoodsEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(viewHolder.tvGoodsEdit, position);
                    }
                }
            });
        }

        // Only the last row hides its divider; INVISIBLE keeps row heights equal.
        if (position == getItemCount() - 1) {
            viewHolder.vUnderline.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.vUnderline.setVisibility(View.VISIBLE);
        }

        // The listener is replaced before setChecked so that on a recycled holder setChecked
        // cannot fire the earlier row's listener and write this state into another item. The new
        // listener may fire here, but it only rewrites the same value and posts a CartChangeEvent.
        viewHolder.cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                getItem(position).setChecked(b);
                EventBus.getDefault().post(new CartChangeEvent());
            }
        });

        viewHolder.cbCheck.setChecked(getItem(position).isChecked());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_shopping_cart, viewGroup, false);
        return new ShoppingCartViewHolder(inflate);
    }

    class ShoppingCartViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.cb_check)
        CheckBox cbCheck;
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
        @Bind(R.id.tv_goods_edit)
        TextView tvGoodsEdit;
        @Bind(R.id.tv_plus)
        TextView tvPlus;
        @Bind(R.id.tv_calculate)
        TextView tvCalculate;
        @Bind(R.id.tv_minus)
        TextView tvMinus;
        @Bind(R.id.ll_calculate)
        LinearLayout llCalculate;
        @Bind(R.id.v_underline)
        View vUnderline;
        @Bind(R.id.tv_refund)
        TextView tvRefund;
        @Bind(R.id.tv_goods_back)
        TextView tvGoodsBack;

        /**
         * ButterKnife.bind fills the annotated fields from the inflated row view through the
         * holder's view binder.
         */
        public ShoppingCartViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
