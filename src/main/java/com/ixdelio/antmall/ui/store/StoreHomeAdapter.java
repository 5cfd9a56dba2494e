/*
 * Lists the floors of a shop home page; each row shows the floor title above a nested two-column
 * grid. On every bind it creates a fresh StoreHomeFloorAdapter for that grid. It fills that
 * adapter with one flat list of FloorDataEntity built from the floor's FloorInfoEntity groups.
 * Each entry is stamped with its group's type, which the inner adapter uses to pick its view type
 * and span.
 */
package com.ixdelio.antmall.ui.store;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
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
import com.ixdelio.antmall.data.entity.FloorDataEntity;
import com.ixdelio.antmall.data.entity.FloorEntity;
import com.ixdelio.antmall.data.entity.FloorInfoEntity;
import com.ixdelio.antmall.widget.CustomDividerDecoration;
import com.ixdelio.antmall.widget.MRecyleView;

import java.util.ArrayList;
import java.util.List;

public class StoreHomeAdapter extends BaseRecyclerAdapter<FloorEntity> {
    public StoreHomeAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        HomeFloorViewHolder floorViewHolder = (HomeFloorViewHolder) holder;
        FloorEntity info = getItem(position);
        floorViewHolder.tvFloorTitle.setText(info.getTitle());
        // A new layout manager and inner adapter are set on every bind, so a recycled row starts
        // empty rather than showing the previous floor's images.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        floorViewHolder.mrFloor.setLayoutManager(layoutManager);
        StoreHomeFloorAdapter floorAdapter = new StoreHomeFloorAdapter(context);
        floorViewHolder.mrFloor.setAdapter(floorAdapter);

        // The tag records that the divider is already added. Without it, each rebind of a recycled
        // row would add one more decoration and stack the dividers.
        if (floorViewHolder.mrFloor.getTag() == null) {
            floorViewHolder.mrFloor.setTag("decoration");
            floorViewHolder.mrFloor.addItemDecoration(new CustomDividerDecoration(context, ResourceUtils.getDrawable(context, R.drawable.divider_item_floor)));
        }

        List<FloorDataEntity> datas=new ArrayList<>();
        List<FloorInfoEntity> infos = info.getFloor_info();
        // When floor_info is null, the new inner adapter is left empty.
        if (infos != null) {
            for (int j = 0; j <infos.size(); j++) {
                FloorInfoEntity floorInfoEntity = infos.get(j);
                int type=floorInfoEntity.getType();
                // Each group's floor_data is read without a null check. Entries keep group order:
                // groups of 2 and 3 entries give a flat list of 5.
                for (int m = 0; m < floorInfoEntity.getFloor_data().size(); m++) {
                    FloorDataEntity dataEntity=floorInfoEntity.getFloor_data().get(m);
                    // StoreHomeFloorAdapter reads this type: 2 gives a half-width cell in the
                    // two-column grid, and any other type gives a full-width one.
                    dataEntity.setType(type);
                    datas.add(dataEntity);
                }
            }
            // setItems receives the full flattened list once, after every group is processed.
            floorAdapter.setItems(datas);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_floor, parent, false);
        HomeFloorViewHolder floorViewHolder = new HomeFloorViewHolder(view);

        return floorViewHolder;
    }

    /**
     * Holds the title text and nested grid of one floor row inflated from item_home_floor; the
     * fields are filled by id in the constructor.
     */
    static class HomeFloorViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_floor_title)
        TextView tvFloorTitle;
        @Bind(R.id.mr_floor)
        MRecyleView mrFloor;

        public HomeFloorViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
