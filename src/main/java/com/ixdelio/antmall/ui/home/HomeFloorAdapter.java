/*
 * Fills a floor's nested grid with image cells and opens a target when a cell is tapped. Entries
 * of type 2 become half-width cells and all other types full-width ones, through the view type and
 * a span lookup built for a two-column GridLayoutManager. A tap opens a single floor item
 * directly, or opens a list screen when there are several.
 */
package com.ixdelio.antmall.ui.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.widget.BaseRecyclerAdapter;
import com.hy.libs.image.ImageLoader;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.entity.FloorDataEntity;
import com.ixdelio.antmall.data.entity.FloorItmEntity;
import com.ixdelio.antmall.data.entity.home.HomeModuleEntity;

import java.util.ArrayList;

public class HomeFloorAdapter extends BaseRecyclerAdapter<FloorDataEntity> {
    public HomeFloorAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Maps entry type 2 to view type 0 and everything else to 1; onCreateViewHolder and the
        // span lookup both rely on this mapping.
        return getItem(position).getType() == 2 ? 0 : 1;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // View type 1 spans 2 columns and view type 0 spans 1. Example: types 2, 2, 1
                    // lay out as two cells side by side, then one full row.
                    return getItemViewType(position) == 1 ? 2 : 1;
                }
            });
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
         // Held in a final local so the click listener set below can read it.
         final FloorDataEntity floorData = items.get(position);
        if (holder instanceof HomeFloorOneViewHolder) {
            HomeFloorOneViewHolder floorOneViewHolder = (HomeFloorOneViewHolder) holder;
            ImageLoader.loadImage(context, getItem(position).getImg_url(), floorOneViewHolder.imgFloor, R.drawable.bg_default_pic);
        } else {
            HomeFloorTwoViewHolder floorTwoViewHolder = (HomeFloorTwoViewHolder) holder;
            ImageLoader.loadImage(context, getItem(position).getImg_url(), floorTwoViewHolder.imgFloor, R.drawable.bg_default_pic);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Null or empty floor items make the tap do nothing. One item opens through
                // HomeModuleClickListener; more than one starts HomeMultiFloorActivity with the
                // items under "infos" and the title under "title".
                if (floorData.getFloorItems() != null && !floorData.getFloorItems().isEmpty()) {

                    if (floorData.getFloorItems().size() == 1) {
                        FloorItmEntity infoEntity = floorData.getFloorItems().get(0);
                        new HomeModuleClickListener(context,
                                new HomeModuleEntity(infoEntity.getTitle(), infoEntity.getParam(), infoEntity.getType())).openModuleTarget();
                    }else if (floorData.getFloorItems().size() > 1) {
                        Intent intent = new Intent(context, HomeMultiFloorActivity.class);
                        // The cast requires getFloorItems to return an ArrayList, which then goes
                        // into the intent as a Serializable extra.
                        intent.putExtra("infos", (ArrayList<FloorItmEntity>) floorData.getFloorItems());
                        intent.putExtra("title",floorData.getTitle());
                        context.startActivity(intent);
                    }
                }
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Both view types inflate item_home_floor_img and differ only in the span the grid gives
        // them.
        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_floor_img, parent, false);
            viewHolder = new HomeFloorOneViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_floor_img, parent, false);
            viewHolder = new HomeFloorTwoViewHolder(v);
        }

        return viewHolder;
    }


    static class HomeFloorOneViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_floor)
        ImageView imgFloor;

        public HomeFloorOneViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class HomeFloorTwoViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_floor)
        ImageView imgFloor;

        public HomeFloorTwoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
