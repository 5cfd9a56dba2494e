/*
 * Shows store categories as a list of cells, each with a name and an image loaded from the
 * category's URL. Tapping a cell posts a StoreCategoryEvent carrying that category on the default
 * EventBus. The adapter never handles the selection itself; any subscriber registered on that bus
 * receives the event and decides what to do. Each holder's views are bound by ButterKnife when the
 * holder is constructed in onCreateViewHolder.
 */
package com.ixdelio.antmall.ui.home.offline;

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
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.event.StoreCategoryEvent;
import com.ixdelio.antmall.data.entity.store.StoreCategoryEntity;

import org.greenrobot.eventbus.EventBus;

public class OfflineStoreMenuAdapter extends BaseRecyclerAdapter<StoreCategoryEntity> {
    public OfflineStoreMenuAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            StoreMenuViewHolder menuViewHolder = (StoreMenuViewHolder) holder;
            // Marked final so the click listener below can capture the category for this position
            // at bind time.
            final StoreCategoryEntity category = getItem(position);
            menuViewHolder.tvStoreTitle.setText(category.getName());
            ImageLoader.loadImage(context, category.getImg_url(), menuViewHolder.ivStorePic, R.drawable.bg_default_pic);
            // A new listener replaces the previous one on every bind, so a recycled row always
            // posts the category it currently shows.
            menuViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StoreCategoryEvent event = new StoreCategoryEvent();
                    event.setCategory(category);
                    EventBus.getDefault().post(event);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_store_menu, parent, false);
        RecyclerView.ViewHolder viewHolder = new StoreMenuViewHolder(v);
        // Makes the inflated row non-focusable, so the cell itself does not take focus.
        v.setFocusable(false);
        return viewHolder;
    }

    /**
     * Holder for one category cell. Its image and title fields are filled by the generated
     * ViewBinder.
     */
    class StoreMenuViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_store_pic)
        ImageView ivStorePic;
        @Bind(R.id.tv_store_title)
        TextView tvStoreTitle;

        public StoreMenuViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
