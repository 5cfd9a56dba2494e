/*
 * Shows wallet-detail entries in a RecyclerView, one row per DetailedItem taken from the base
 * class's items list. Each row holds a signed amount, a title and a creation time, with its views
 * bound by ButterKnife in the holder's constructor.
 */
package com.ixdelio.antmall.ui.mine.wallet;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.widget.BaseRecyclerAdapter;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.entity.DetailedItem;

/**
 * des:明细适配器
 */

public class AntDetailedAdapter extends BaseRecyclerAdapter<DetailedItem> {

    private int type;

    protected AntDetailedAdapter(Context context) {
        super(context);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent for layout params but not attached, as
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detailed_ant, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder perHolder, final int position) {
        // The base class handles its own binding first, and the row content is set afterwards.
        super.onBindViewHolder(perHolder, position);
        if (perHolder != null) {
            ViewHolder holder = (ViewHolder) perHolder;
            String money = items.get(position).getMoney();
            // Only an is_add value of 1 gets "+", and every other value gets "-". For example,
            // money "12.50" with is_add 0 shows "-12.50".
            if (items.get(position).getIs_add() == 1) {
                holder.evBuyMoney.setText("+" + money);
            } else {
                holder.evBuyMoney.setText("-" + money);
            }
            holder.evBuyType.setText(items.get(position).getTitle());
            // The creation time goes into the tv_month view.
            holder.evBuyMonth.setText(items.get(position).getCreate_time());

        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_buy_money)
        TextView evBuyMoney;
        @Bind(R.id.tv_buy_time)
        TextView evBuyTime;
        @Bind(R.id.tv_month)
        TextView evBuyMonth;
        @Bind(R.id.tv_buy_type)
        TextView evBuyType;
        @Bind(R.id.tv_detailed_month)
        TextView evDetailedMonth;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from the row view through the holder's view binder.
            ButterKnife.bind(this, view);
        }
    }
}
