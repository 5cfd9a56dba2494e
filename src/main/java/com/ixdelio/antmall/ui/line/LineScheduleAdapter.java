/*
 * Lists lineup entries as two kinds of row: position 0 is a header for the current lineup, and
 * every other position is a scheduled item with a cancel button. getItemViewType picks type 0 or 1
 * by position, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder
 * fills that holder from the item at the same position. Pressing cancel opens a confirmation
 * dialog. Confirming it starts CancelSucceedActivity and passes the item's lineup_no.
 */
package com.ixdelio.antmall.ui.line;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.widget.BaseRecyclerAdapter;
import com.hy.libs.image.ImageLoader;
import com.hy.libs.utils.ActivityUtils;
import com.hy.libs.utils.ResourceUtils;
import com.hy.libs.utils.StringUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.utils.PriceFormatter;
import com.ixdelio.antmall.data.entity.LineUpEntity;
import com.ixdelio.antmall.widget.ConfirmDialog;

public class LineScheduleAdapter extends BaseRecyclerAdapter<LineUpEntity> {

    /**
     * Holder for a scheduled item row; ButterKnife.bind in the constructor fills its views.
     */
    static class LineScheViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_line_pic)
        ImageView ivPic;
        @Bind(R.id.tv_line_name)
        TextView tvName;
        @Bind(R.id.tv_line_style)
        TextView myLineStyle;
        @Bind(R.id.tv_line_much)
        TextView tvMuch;
        @Bind(R.id.tv_line_back)
        TextView tvBack;
        @Bind(R.id.tv_line_location)
        TextView tvLocation;
        @Bind(R.id.bt_line_cancle)
        Button myLineCancle;
        public LineScheViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the header row at position 0.
     */
    static class LineUpCurrentHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_back_order_info)
        TextView tvOrderInfo;
        @Bind(R.id.tv_back_price)
        TextView myBackPrice;
        @Bind(R.id.ll_back_price)
        LinearLayout llPrice;
        public LineUpCurrentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the latest cancel dialog; each click creates a new one and overwrites this field.
     */
    private ConfirmDialog cancelDialog;


    protected LineScheduleAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is type 0, so the header holder is used for that row alone, whatever
        // item sits there.
        return position == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder!=null) {
            if (holder instanceof LineUpCurrentHolder){
                LineUpCurrentHolder lineUpCurrentHolder= (LineUpCurrentHolder) holder;
                LineUpEntity itemAt = getItem(position);
                // Without an order number, the order text and the price container are hidden; the
                // price text is still set below.
                if (TextUtils.isEmpty(itemAt.getOrder_no())){
                    lineUpCurrentHolder.llPrice.setVisibility(View.GONE);
                    lineUpCurrentHolder.tvOrderInfo.setVisibility(View.GONE);
                }else {
                    // getNickname must be non-null here because its length is read. The range
                    // passed to maskRange runs from 0 to half that length, rounded down; e.g. a
                    // 5-character nickname gives 0 to 2.
                    String order_nos = StringUtils.maskRange(itemAt.getNickname(), 0, (int) Math.floor(itemAt.getNickname().length() / 2.0));
                    SpannableString spannableString = new SpannableString(order_nos + "订单尾号为"+getItem(position).getOrder_no()+"的订单正在分红");
                    // Two ranges are enlarged: the name at the start and the order number. The
                    // order number begins 5 characters after the name because 5 fixed characters
                    // come between them; e.g. a 4-character name and a 5-character order number
                    // give ranges 0–4 and 9–14.
                    spannableString.setSpan(new RelativeSizeSpan(1.1f), 0, order_nos.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new RelativeSizeSpan(1.1f), order_nos.length() + 5, order_nos.length() + 5 + getItem(position).getOrder_no().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The same two ranges are also coloured yellow_normal, so each is both
                    // enlarged by 1.1 and coloured.
                    spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(context, R.color.yellow_normal)), 0, order_nos.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(context, R.color.yellow_normal)), order_nos.length() + 5, order_nos.length() + 5 + getItem(position).getOrder_no().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    lineUpCurrentHolder.tvOrderInfo.setText(spannableString);
                    lineUpCurrentHolder.tvOrderInfo.setVisibility(View.VISIBLE);
                    lineUpCurrentHolder.llPrice.setVisibility(View.VISIBLE);
                }
                lineUpCurrentHolder.myBackPrice.setText(PriceFormatter.format(getItem(position).getAntbi()));
            }else {
                LineScheViewHolder lineScheViewHolder= (LineScheViewHolder) holder;
                // Declared final so the click listener below can read this row's item.
                final LineUpEntity  item = getItem(position);
                ImageLoader.loadImage(context, item.getItem().getImg_url(),
                        lineScheViewHolder.ivPic, R.drawable.bg_default_pic);
                lineScheViewHolder.tvName.setText(item.getItem().getTitle());
                // Price and back amount go through PriceFormatter and then into format strings
                // from resources; the location line shows lineup_no.
                lineScheViewHolder.tvMuch.setText(String.format(ResourceUtils.getString(context, R.string.format_goods_much_coin), PriceFormatter.format(item.getPrice())));
                lineScheViewHolder.tvBack.setText(String.format(ResourceUtils.getString(context, R.string.format_goods_much_coin_back), PriceFormatter.format(item.getAntbi())));
                lineScheViewHolder.tvLocation.setText(String.format(ResourceUtils.getString(context, R.string.format_line_location), item.getLineup_no()));
                // A new listener is set on every bind and replaces the previous one, so a recycled
                // row cancels the item it currently shows.
                lineScheViewHolder.myLineCancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelDialog =new ConfirmDialog(context);
                        cancelDialog.setConfirmListener(new ConfirmDialog.PayPasswordDialogListener() {
                            @Override
                            public void onConfirm() {
                                // Only the lineup number is handed to the next activity, under the
                                // key lineup_no.
                                Bundle bundle = new Bundle();
                                bundle.putInt("lineup_no", item.getLineup_no());
                                ActivityUtils.startActivity(context, CancelSucceedActivity.class, bundle);
                            }
                        });
                        cancelDialog.show();
                    }
                });
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder =null;
        if (viewType == 0) {
            // The header is inflated with the parent's context and the item row with the adapter's
            // context. Both pass attachToRoot false, so parent supplies only layout params.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lineup_current, parent, false);
            holder = new LineUpCurrentHolder(view);
        }else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_schedule, parent, false);
            holder = new LineScheViewHolder(view);
            // Item rows are made non-focusable.
            view.setFocusable(false);
        }
        return holder;
    }


}
