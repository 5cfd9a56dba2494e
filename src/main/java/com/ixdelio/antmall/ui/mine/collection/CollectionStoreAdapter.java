/*
 * Adapts a list of recommended stores to the rows of the store tab in the collection screen. Each
 * row shows the logo, name and goods count. Its button opens the store detail screen, with the
 * store passed in a bundle. In edit mode, which the owning fragment switches, each row shows a
 * checkbox. Ticking it or tapping the row writes the check flag onto the store item and then
 * forwards the change to the listener given through setCheckListener.
 */
package com.ixdelio.antmall.ui.mine.collection;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.widget.BaseRecyclerAdapter;
import com.hy.libs.image.ImageLoader;
import com.hy.libs.utils.ActivityUtils;
import com.hy.libs.utils.ResourceUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.entity.store.RecommendStore;
import com.ixdelio.antmall.ui.store.StoreDetailActivity;

/**
 * 个人中心--收藏--店铺
 */

public class CollectionStoreAdapter extends BaseRecyclerAdapter<RecommendStore> {

    /**
     * When true, rows show their checkbox and a tap on the row toggles it; changing the mode
     * rebinds every row.
     */
    private boolean editMode;

    private CompoundButton.OnCheckedChangeListener checkListener;

    protected CollectionStoreAdapter(Context context) {
        super(context);
    }

    public void setCheckListener(CompoundButton.OnCheckedChangeListener checkListener) {
        this.checkListener = checkListener;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return editMode;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        final RecommendStore store = getItem(position);
        final StoreListViewHolder holder1 = (StoreListViewHolder) holder;

        //进入商店
        ((StoreListViewHolder) holder).btIntoStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("store_entity", store);
                ActivityUtils.startActivity(context, StoreDetailActivity.class, bundle);
            }
        });

        ImageLoader.loadImage(context, store.getLogo_url(), holder1.ivStorePic, R.drawable.bg_default_pic);
        holder1.tvName.setText(store.getName());
        // Fills the format_goods_count template with the store's item count.
        holder1.tvAmount.setText(String.format(ResourceUtils.getString(context, R.string.format_goods_count), store.getItemcount()));

        holder1.itemView.setBackgroundColor(Color.WHITE);
        if (editMode) {
            holder1.cbCheck.setVisibility(View.VISIBLE);
            // Restores the tick from the item's own flag, since row views are reused across
            // positions.
            holder1.cbCheck.setChecked(getItem(position).isCheck());
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flips the checkbox, which fires the checked-change listener below. The
                    // position is looked up from the holder at click time rather than taken from
                    // the bind.
                    holder1.cbCheck.setChecked(!getItem(getItemPosition(holder1)).isCheck());
                }
            });
        } else {
            // Outside edit mode the box is unticked and hidden. This runs before the new listener
            // below is attached, so any listener still set from an earlier bind of this holder
            // receives the change.
            holder1.cbCheck.setChecked(false);
            holder1.cbCheck.setVisibility(View.GONE);
            holder1.itemView.setOnClickListener(null);
        }

        // Installed on every bind, so it writes to the item now at this holder's position before
        // notifying the fragment.
        holder1.cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean b) {
                getItem(getItemPosition(holder1)).setCheck(b);
                if (checkListener != null) {
                    checkListener.onCheckedChanged(button, b);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_collection_store, parent, false);
        return new StoreListViewHolder(view);
    }

    /**
     * Its fields are package-visible so the binder can assign them.
     */
    static class StoreListViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.cb_check)
        CheckBox cbCheck;
        @Bind(R.id.iv_store_pic)
        ImageView ivStorePic;
        @Bind(R.id.bt_store_into)
        Button btIntoStore;
        @Bind(R.id.tv_store_name)
        TextView tvName;
        @Bind(R.id.tv_store_amount)
        TextView tvAmount;

        public StoreListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
