/*
 * Adapts queue history entries to rows from item_line_his. Each row shows the update date, the
 * item's picture and title, the price, the coin amount and a status line. Status 2 renders a gray
 * cancelled line with the amount in the get-back-bei format, and any other status renders an
 * orange success line with the get-back-coin format. Amounts pass through PriceFormatter before
 * they are inserted into string resources.
 */
package com.ixdelio.antmall.ui.line;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.widget.BaseRecyclerAdapter;
import com.hy.libs.image.ImageLoader;
import com.hy.libs.utils.ResourceUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.utils.PriceFormatter;
import com.ixdelio.antmall.data.entity.LineUpEntity;

public class LineHisAdapter extends BaseRecyclerAdapter<LineUpEntity> {

    protected LineHisAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder != null) {
            LineHisViewHolder myHolder = (LineHisViewHolder) holder;
            LineUpEntity entity = getItem(position);
            myHolder.tvBackDate.setText(String.format(ResourceUtils.getString(context, R.string.format_back_date), entity.getUpdate_time()));
            // When the entity has no item, the picture and name are not set in this call.
            if (entity.getItem() != null) {
                ImageLoader.loadImage(context, entity.getItem().getImg_url(), myHolder.ivPic, R.drawable.bg_default_pic);
                myHolder.tvName.setText(entity.getItem().getTitle());
            }
            // tvMuch shows the entity's price, while tvBack and tvGain both show getAntbi and
            // differ only in their format strings.
            myHolder.tvMuch.setText(String.format(ResourceUtils.getString(context, R.string.format_goods_much_coin), PriceFormatter.format(entity.getPrice())));
            myHolder.tvBack.setText(String.format(ResourceUtils.getString(context, R.string.format_goods_much_coin_back), PriceFormatter.format(entity.getAntbi())));
            // Status 2 is the only value handled separately; 0, 1 or any other value takes the
            // success branch.
            if (entity.getStatus() == 2) {
                // Both branches set color and text together, since a recycled holder would
                // otherwise keep the previous row's color.
                myHolder.tvStatus.setTextColor(ResourceUtils.getColor(context, R.color.theme_text_gray_color));
                myHolder.tvStatus.setText("取消排队");
                myHolder.tvGain.setText(String.format(ResourceUtils.getString(context, R.string.format_get_back_bei), PriceFormatter.format(entity.getAntbi())));
            } else {
                myHolder.tvStatus.setTextColor(ResourceUtils.getColor(context, R.color.theme_text_orange_color));
                myHolder.tvStatus.setText("排队成功");
                myHolder.tvGain.setText(String.format(ResourceUtils.getString(context, R.string.format_get_back_coin), PriceFormatter.format(entity.getAntbi())));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_line_his, parent, false);
        return new LineHisViewHolder(itemView);
    }

    static class LineHisViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_back_date)
        TextView tvBackDate;
        @Bind(R.id.iv_pic)
        ImageView ivPic;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_much)
        TextView tvMuch;
        @Bind(R.id.tv_back)
        TextView tvBack;
        @Bind(R.id.tv_gain)
        TextView tvGain;
        @Bind(R.id.tv_status)
        TextView tvStatus;

        public LineHisViewHolder(View view) {
            super(view);
            // The superclass constructor sets itemView to view, so binding against itemView is the
            // same as binding against the argument.
            ButterKnife.bind(this, itemView);
        }
    }
}
