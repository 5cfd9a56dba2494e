/*
 * RecyclerView adapter for favourited goods that binds image, title and price per row and changes
 * row behaviour with a shared editMode flag. In edit mode the checkbox shows and a row tap toggles
 * it; the checkbox listener then updates the entity's check flag and calls an optional outside
 * listener. Outside edit mode a tap opens GoodsDetailActivity with the item's id and type.
 * Changing the mode rebinds every row.
 */
package com.ixdelio.antmall.ui.mine.collection;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.widget.BaseRecyclerAdapter;
import com.hy.libs.image.ImageLoader;
import com.hy.libs.utils.ActivityUtils;
import com.hy.libs.utils.ResourceUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.entity.mine.CollectionGoodEntity;
import com.ixdelio.antmall.ui.store.GoodsDetailActivity;

/**
 * 个人中心--收藏--商品：编辑模式下显示勾选框，点击行切换勾选；否则点击行进入商品详情。
 */
public class CollectionGoodsAdapter extends BaseRecyclerAdapter<CollectionGoodEntity> {

    /**
     * One flag for all rows; change it through setEditMode so visible rows are rebound.
     */
    private boolean editMode;

    /**
     * Optional; it is called after the entity's flag is updated, so a listener that reads the
     * items' check states sees the new value.
     */
    private CompoundButton.OnCheckedChangeListener checkListener;

    /**
     * Protected, so instances come from this package or from subclasses.
     */
    protected CollectionGoodsAdapter(Context context) {
        super(context);
    }

    public void setCheckListener(CompoundButton.OnCheckedChangeListener checkListener) {
        this.checkListener = checkListener;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // A full rebind is needed because checkbox visibility and the tap action are both decided
        // in onBindViewHolder.
        notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return editMode;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final GoodsViewHolder vh = (GoodsViewHolder) holder;
        final CollectionGoodEntity good = getItem(position);
        ImageLoader.loadImage(context, good.getImg_url(), vh.ivPic, R.drawable.bg_default_pic);
        vh.tvName.setText(good.getTitle());
        // The price is inserted into the format string resource as its argument.
        vh.tvPrice.setText(String.format(ResourceUtils.getString(context, R.string.format_goods_much_coin), good.getAntbiprice_new()));

        // Detach the old listener before setChecked: a recycled holder still carries the listener
        // bound to another item, and setChecked would write this row's state into that item and
        // fire checkListener.
        vh.cbCheck.setOnCheckedChangeListener(null);
        // The check state lives in the entity, so it survives recycling and switching edit mode
        // off and on.
        vh.cbCheck.setChecked(good.isCheck());
        vh.cbCheck.setVisibility(editMode ? View.VISIBLE : View.GONE);
        vh.cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean b) {
                good.setCheck(b);
                if (checkListener != null) {
                    checkListener.onCheckedChanged(button, b);
                }
            }
        });
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (editMode) {
                    // Toggling the checkbox fires its listener, so a row tap updates the entity
                    // and the outside listener exactly like a direct checkbox tap.
                    vh.cbCheck.setChecked(!vh.cbCheck.isChecked());
                } else {
                    Bundle bundle = new Bundle();
                    // The id is sent as a String under 'id' and the type as an int under 'type';
                    // e.g. an item_id of 42 becomes "42".
                    bundle.putString("id", good.getItem_id() + "");
                    bundle.putInt("type", good.getItem_type());
                    ActivityUtils.startActivity(context, GoodsDetailActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one view type exists; every row inflates item_collection_goods.
        return new GoodsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_collection_goods, parent, false));
    }

    static class GoodsViewHolder extends RecyclerView.ViewHolder {
        CheckBox cbCheck;
        ImageView ivPic;
        TextView tvName, tvPrice;

        GoodsViewHolder(View itemView) {
            super(itemView);
            cbCheck = (CheckBox) itemView.findViewById(R.id.cb_check);
            ivPic = (ImageView) itemView.findViewById(R.id.iv_goods_pic);
            tvName = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_goods_price);
        }
    }
}
