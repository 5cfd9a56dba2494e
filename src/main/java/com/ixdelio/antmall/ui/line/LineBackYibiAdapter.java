/*
 * Adapts a list of AntCoinBackEntity records to rows showing a rank number, a circular avatar, a
 * nickname and an amount. The type given to the constructor decides whether each row shows the
 * entity's bei amount or its coin amount, and each has its own format string. Rows are inflated
 * from item_back_list, and the holder constructor binds their views.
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
import com.ixdelio.antmall.data.entity.AntCoinBackEntity;

public class LineBackYibiAdapter extends BaseRecyclerAdapter<AntCoinBackEntity> {

    /**
     * Only the value 1 selects the bei string and getAntbei; every other value selects the coin
     * string and getAntbi.
     */
    private int type;//1、蚂蚁贝 其他、蚂蚁币

    protected LineBackYibiAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder != null) {
            LineBackYibiViewHolder myHolder = (LineBackYibiViewHolder) holder;
            AntCoinBackEntity entity = getItem(position);
            myHolder.tvName.setText(entity.getNickname());
            ImageLoader.loadCircleImage(context, entity.getHead_url(), myHolder.ivPic, R.drawable.bg_default_circle_pic);
            // The number shown is offset from the adapter position: position 0 displays "4" and
            // position 5 displays "9".
            myHolder.tvSequence.setText((position + 4) + "");
            // With type 1, the amount formatted by PriceFormatter goes into format_back_bei; with
            // any other type it goes into format_back_coin.
            myHolder.tvAntCoin.setText(String.format(ResourceUtils.getString(context, type == 1 ? R.string.format_back_bei : R.string.format_back_coin), PriceFormatter.format(type == 1 ? entity.getAntbei() : entity.getAntbi())));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_back_list, parent, false);
        return new LineBackYibiViewHolder(itemView);
    }

    static class LineBackYibiViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_sequence)
        TextView tvSequence;
        @Bind(R.id.iv_pic)
        ImageView ivPic;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_ant_coin)
        TextView tvAntCoin;

        public LineBackYibiViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
