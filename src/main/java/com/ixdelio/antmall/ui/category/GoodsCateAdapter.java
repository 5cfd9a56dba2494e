/*
 * Lists GoodsOneCateEntity categories and marks one position as selected. The selected row shows
 * its divider and the accent text color, while every other row hides its divider and uses the
 * plain text color. The selection lives in selectedPosition and starts at the first row.
 */
package com.ixdelio.antmall.ui.category;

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
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.entity.GoodsOneCateEntity;

public class GoodsCateAdapter extends BaseRecyclerAdapter<GoodsOneCateEntity> {
    private int selectedPosition = 0;
    public GoodsCateAdapter(Context context) {
        super(context);
    }

    /**
     * notifyDataSetChanged rebinds every visible row, so the old row loses the highlight and the
     * new one gains it. A position outside the list leaves no row highlighted.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder != null) {
            GoodsCatesViewHoder cateViewHoder = (GoodsCatesViewHoder) holder;
            if (position==selectedPosition) {
                cateViewHoder.vDivider.setVisibility(View.VISIBLE);
                cateViewHoder.tvGoodsCateName.setTextColor(Color.parseColor("#e8955e"));
            }else{
                // INVISIBLE rather than GONE keeps the divider's space, so rows keep the same
                // layout whether they are selected or not.
                cateViewHoder.vDivider.setVisibility(View.INVISIBLE);
                cateViewHoder.tvGoodsCateName.setTextColor(Color.parseColor("#333333"));
            }
            cateViewHoder.tvGoodsCateName.setText(getItem(position).getName());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_cate,parent,false);
        return new GoodsCatesViewHoder(view);
    }


    static class GoodsCatesViewHoder extends RecyclerView.ViewHolder {
        @Bind(R.id.v_divider)
        View vDivider;
        @Bind(R.id.tv_goods_cate_name)
        TextView tvGoodsCateName;

        public GoodsCatesViewHoder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
