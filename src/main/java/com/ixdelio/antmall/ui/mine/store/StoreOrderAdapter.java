/*
 * Shows a list of deal records in a RecyclerView. onCreateViewHolder inflates one item_store_order
 * row per holder, the holder binds its four TextViews through ButterKnife, and onBindViewHolder
 * copies the record at a position into them. The records live in the items list inherited from
 * BaseRecyclerAdapter, and getItemCount reports that list's size.
 */
package com.ixdelio.antmall.ui.mine.store;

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
import com.ixdelio.antmall.data.entity.store.MyOnlineStoreEntity;

public class StoreOrderAdapter extends BaseRecyclerAdapter<MyOnlineStoreEntity.DealBean> {


    public StoreOrderAdapter(Context context) {
        super(context);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null holder is skipped rather than cast; any other holder is cast to DealViewHoder,
        // the only type onCreateViewHolder creates.
        if (holder == null)return;
        DealViewHoder hoder = (DealViewHoder) holder;
        MyOnlineStoreEntity.DealBean bean = items.get(position);
        hoder.tvTime.setText(bean.getCreate_time());
        hoder.tvOrder.setText(bean.getOrder_no());
        hoder.tvName.setText(bean.getTitle());
        hoder.tvNum.setText(bean.getNum());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView without being added to it, because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_order, parent, false);
        return new DealViewHoder(view);
    }

    class DealViewHoder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_order)
        TextView tvOrder;
        @Bind(R.id.tv_num)
        TextView tvNum;
        @Bind(R.id.tv_time)
        TextView tvTime;

        public DealViewHoder(View view) {
            super(view);
            // Fills the annotated fields once per holder, so binding a recycled holder only sets
            // text and does no view lookups.
            ButterKnife.bind(this, view);
        }
    }
}
