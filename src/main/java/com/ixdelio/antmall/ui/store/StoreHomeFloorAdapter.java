/*
 * Shows one floor's entries as images in a grid and opens their targets when tapped. The entry
 * type sets the view type, and onAttachedToRecyclerView turns the view type into a span size. In
 * the two-column grid set by StoreHomeAdapter, type 2 entries sit two to a row and every other
 * type fills a whole row. Tapping an entry with one floor item opens it through
 * HomeModuleClickListener. Tapping one with several items starts HomeMultiFloorActivity with the
 * whole list.
 */
package com.ixdelio.antmall.ui.store;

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
import com.ixdelio.antmall.ui.home.HomeModuleClickListener;
import com.ixdelio.antmall.ui.home.HomeMultiFloorActivity;

import java.util.ArrayList;

public class StoreHomeFloorAdapter extends BaseRecyclerAdapter<FloorDataEntity> {
    public StoreHomeFloorAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        FloorDataEntity data = getItem(position);
        // Type 2 maps to view type 0 (HomeFloorOneViewHolder); any other type maps to 1
        // (HomeFloorTwoViewHolder).
        return data.getType()==2? 0:1;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager=recyclerView.getLayoutManager();
        // The span lookup is installed only if a GridLayoutManager is already set when the adapter
        // attaches. StoreHomeAdapter sets the layout manager before setAdapter, so the check
        // passes there.
        if(layoutManager instanceof GridLayoutManager){
            ((GridLayoutManager)layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // View type 1 spans 2 columns and view type 0 spans 1. For example, entries of
                    // types 2, 2, 5 give two half-width images in one row, then one full-width
                    // image.
                    return getItemViewType(position)==1? 2:1;
                }
            });
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The entry is captured as final because the click listener below runs later, after
        // binding has finished.
        final FloorDataEntity floor = items.get(position);
        // Both holder types load the entry's image the same way, with bg_default_pic as the
        // placeholder; only the holder class differs.
        if(holder instanceof HomeFloorOneViewHolder){
            HomeFloorOneViewHolder floorOneViewHolder=(HomeFloorOneViewHolder)holder;
            ImageLoader.loadImage(context, getItem(position).getImg_url(), floorOneViewHolder.imgFloor, R.drawable.bg_default_pic);
        }else{
            HomeFloorTwoViewHolder twoViewHolder=(HomeFloorTwoViewHolder)holder;
            ImageLoader.loadImage(context, getItem(position).getImg_url(), twoViewHolder.imgFloor, R.drawable.bg_default_pic);
        }

        // Each bind sets a new listener that replaces the earlier one, so a recycled view opens
        // the entry it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entries whose floor items are null or empty do nothing when tapped.
                if(floor.getFloorItems()!=null && !floor.getFloorItems().isEmpty()){
                    if (floor.getFloorItems().size() == 1) {
                        FloorItmEntity itemInfo = floor.getFloorItems().get(0);
                        // The single item's title, param and type are wrapped in a
                        // HomeModuleEntity, and HomeModuleClickListener works out the destination
                        // from it.
                        HomeModuleEntity module = new HomeModuleEntity(itemInfo.getTitle(), itemInfo.getParam(), itemInfo.getType());
                        HomeModuleClickListener moduleClick = new HomeModuleClickListener(context, module);
                        moduleClick.openModuleTarget();
                    } else if (floor.getFloorItems().size() > 1) {
                        Intent intent = new Intent(context, HomeMultiFloorActivity.class);
                        // The list is cast to ArrayList so it can be put as a Serializable extra;
                        // the cast throws ClassCastException if getFloorItems returns another List
                        // type.
                        intent.putExtra("infos", (ArrayList<FloorItmEntity>) floor.getFloorItems());
                        intent.putExtra("title", floor.getTitle());
                        context.startActivity(intent);
                    }
                }

            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Both view types inflate item_store_home_floor_img. They differ only in the holder class,
        // which onBindViewHolder tests, and in the span size set by the lookup.
        if(viewType==0){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_home_floor_img, parent, false);
            HomeFloorOneViewHolder floorViewHolder = new HomeFloorOneViewHolder(view);
            holder=floorViewHolder;
        }else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_home_floor_img, parent, false);
            HomeFloorTwoViewHolder floorViewHolder = new HomeFloorTwoViewHolder(view);
            holder=floorViewHolder;
        }
        return holder;
    }

    static class HomeFloorOneViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_floor)
        ImageView imgFloor;

        public HomeFloorOneViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class HomeFloorTwoViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_floor)
        ImageView imgFloor;

        public HomeFloorTwoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
