/*
 * Adapter for the progress chart, showing one row per ApplyProcessEntity supplied through
 * setItems. onCreateViewHolder inflates a step row and StoreProcessViewHolder binds its views with
 * ButterKnife. onBindViewHolder styles each row from the entity's done flag and hides the
 * connecting line on the last row, so the list reads as a chain of steps.
 */
package com.ixdelio.antmall.ui.mine.store;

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
import com.hy.libs.utils.ResourceUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.entity.store.ApplyProcessEntity;

/**
 * 商家入驻开店流程进度图
 */
public class ApplyStoreProcessAdapter extends BaseRecyclerAdapter<ApplyProcessEntity> {

    public ApplyStoreProcessAdapter(Context context) {
        super(context);
    }

    /**
     * Only delegates to the base count; onBindViewHolder uses it to find the last row.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            // The cast holds because onCreateViewHolder only ever returns StoreProcessViewHolder.
            StoreProcessViewHolder processHolder = (StoreProcessViewHolder) holder;
            ApplyProcessEntity process = getItem(position);
            // A done step gets the pressed circle, a visible status label and an orange line; a
            // pending step gets the normal circle with the label hidden.
            if (process.isOk()) {
                processHolder.ivCircle.setImageResource(R.mipmap.ic_circle_orange_press);
                processHolder.tvStatus.setVisibility(View.VISIBLE);
                processHolder.vLine.setBackgroundColor(ResourceUtils.getColor(context, R.color.theme_text_orange_color));
            } else {
                processHolder.ivCircle.setImageResource(R.mipmap.ic_circle_orange_normal);
                processHolder.tvStatus.setVisibility(View.GONE);
            }
            // With three steps, position 2 is last, so its line is made INVISIBLE, which keeps its
            // space in the layout; all other rows show the line.
            if (position == getItemCount() - 1) {
                processHolder.vLine.setVisibility(View.INVISIBLE);
            } else {
                processHolder.vLine.setVisibility(View.VISIBLE);
            }
            processHolder.tvDescription.setText(process.getDescription());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attach set to false lets RecyclerView add the row itself
        // while keeping the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_apply_store_process, parent, false);
        return new StoreProcessViewHolder(view);
    }


    class StoreProcessViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_circle)
        ImageView ivCircle;
        @Bind(R.id.v_line)
        View vLine;
        @Bind(R.id.tv_description)
        TextView tvDescription;
        @Bind(R.id.tv_status)
        TextView tvStatus;

        public StoreProcessViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the four fields through the generated StoreProcessViewHolder
            // binder.
            ButterKnife.bind(this, itemView);
        }
    }
}
