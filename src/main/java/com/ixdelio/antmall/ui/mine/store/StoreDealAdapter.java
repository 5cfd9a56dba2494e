/*
 * Adapter that shows offline-store deals as rows of name, amount and time. Items are kept in the
 * base class's items list. Row ids come from each deal's id hash, so RecyclerView can track rows
 * across setItems, addItem and addItems. The first row gets larger, colored text. Every other row
 * gets the smaller grey style.
 */
package com.ixdelio.antmall.ui.mine.store;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.widget.BaseRecyclerAdapter;
import com.hy.libs.utils.StringUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.util.NicknameFormatter;
import com.ixdelio.antmall.data.entity.store.MyOfflineStoreEntity;

public class StoreDealAdapter extends BaseRecyclerAdapter<MyOfflineStoreEntity.DealBean> {

    public StoreDealAdapter(Context context) {
        super(context);
        // Stable ids depend on getItemId below. Every deal must have a non-null id, or getItemId
        // throws.
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId().hashCode();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder != null) {
            DealViewHoder dealHolder = (DealViewHoder) holder;
            MyOfflineStoreEntity.DealBean deal = items.get(position);
            // Both branches set color and size on all three views, because recycled holders keep
            // the style of the row they last showed.
            if (position == 0) {
                dealHolder.tvName.setTextColor(Color.parseColor("#e05428"));
                dealHolder.tvCash.setTextColor(Color.parseColor("#e05428"));
                dealHolder.tvTime.setTextColor(Color.parseColor("#e05428"));

                dealHolder.tvName.setTextSize(12);
                dealHolder.tvCash.setTextSize(12);
                dealHolder.tvTime.setTextSize(12);
            } else {
                dealHolder.tvName.setTextColor(Color.parseColor("#666666"));
                dealHolder.tvCash.setTextColor(Color.parseColor("#666666"));
                dealHolder.tvTime.setTextColor(Color.parseColor("#666666"));

                dealHolder.tvName.setTextSize(10);
                dealHolder.tvCash.setTextSize(10);
                dealHolder.tvTime.setTextSize(10);
            }
            dealHolder.tvName.setText(NicknameFormatter.format(deal.getNickname()));
            // Only the literal ".00" is removed: "25.00" becomes "25", while "25.50" stays as it
            // is.
            dealHolder.tvCash.setText(deal.getPrice().replace(".00", ""));
            // Drops the last three characters of create_time, so "12:30:45" becomes "12:30".
            // Values that are empty or three characters or shorter leave the time blank.
            if (!StringUtils.isEmpty(deal.getCreate_time()) && deal.getCreate_time().length() > 3)
                dealHolder.tvTime.setText(deal.getCreate_time().substring(0, deal.getCreate_time().length() - 3));
            else
                dealHolder.tvTime.setText("");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_deal, parent, false);
        return new DealViewHoder(view);
    }

    /**
     * Holds the three text views of one row. ButterKnife fills them when the holder is created.
     */
    class DealViewHoder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_cash)
        TextView tvCash;
        @Bind(R.id.tv_time)
        TextView tvTime;

        public DealViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
