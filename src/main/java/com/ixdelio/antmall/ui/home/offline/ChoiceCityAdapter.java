/*
 * Shows a flat list of strings in which letter-only entries act as section headers and the rest as
 * selectable cities. Headers get the theme background and ignore taps; other rows are white and
 * report taps through the base adapter's itemClickListener.
 */
package com.ixdelio.antmall.ui.home.offline;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.widget.BaseRecyclerAdapter;
import com.hy.libs.utils.ResourceUtils;
import com.ixdelio.antmall.R;

public class ChoiceCityAdapter extends BaseRecyclerAdapter<String> {
    protected ChoiceCityAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choice_city, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        if (holder != null) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // String.matches has to match the whole string, so only items made entirely of ASCII
            // letters count as headers: "B" does, while "北京" and "B1" do not.
            if(getItem(position).matches("^[a-zA-Z]*")){//匹配英文
                viewHolder.tvCity.setBackgroundColor(ResourceUtils.getColor(context, R.color.theme_background_color));
            }else {
                viewHolder.tvCity.setBackgroundColor(ResourceUtils.getColor(context, R.color.white));
            }
            viewHolder.tvCity.setText(getItem(position));
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The header test is repeated at tap time, so a tap on a header row never
                    // reaches the listener.
                    if(itemClickListener!=null && !getItem(position).matches("^[a-zA-Z]*")){
                        itemClickListener.onItemClick(viewHolder.itemView, position);
                    }
                }
            });
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_city)
        TextView tvCity;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
