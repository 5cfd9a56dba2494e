/*
 * Lists the properties of a product, one row per PropsEntity. Each row shows the property name
 * above a nested three-column grid of that property's values, served by a PropsDetailsAdapter.
 * Tapping a value toggles it, unchecks the other values of the same property, and records the
 * choice on the PropsEntity through setSelectPropValue. It then notifies the outer adapter's
 * optional PropsSelectListener. Selection lives in the entities rather than in the adapters, so a
 * rebind shows whatever the entities hold.
 */
package com.ixdelio.antmall.presenter.store;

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
import com.ixdelio.antmall.data.entity.goods.PropsEntity;
import com.ixdelio.antmall.ui.MApplication;
import com.ixdelio.antmall.widget.CustomDividerDecoration;
import com.ixdelio.antmall.widget.MRecyleView;

public class GoodsPropsAdapter extends BaseRecyclerAdapter<PropsEntity> {

    public GoodsPropsAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        if (holder != null) {
            GoodsPropsViewHoder propsViewHoder = (GoodsPropsViewHoder) holder;
            propsViewHoder.tvPropsName.setText(getItem(position).getProp_name());
            // A fresh three-column GridLayoutManager replaces the previous one on every bind.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            propsViewHoder.rlvPropsDetails.setLayoutManager(layoutManager);
            // the tag marks a recycled view that already has its decoration
            if (propsViewHoder.rlvPropsDetails.getTag() == null) {
                propsViewHoder.rlvPropsDetails.setTag("ItemDecoration");
                propsViewHoder.rlvPropsDetails.addItemDecoration(new CustomDividerDecoration(context, ResourceUtils.getDrawable(context, R.drawable.goods_props_decoration)));
            }
            // A new nested adapter is made for each bind and tied to this row's PropsEntity, so
            // taps write the selection into the right property.
            PropsDetailsAdapter adapter = new PropsDetailsAdapter(context, getItem(position));
            propsViewHoder.rlvPropsDetails.setAdapter(adapter);
            adapter.setItems(getItem(position).getProp_value_list());
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_props, parent, false);
        return new GoodsPropsViewHoder(view);
    }

    /**
     * Optional. It may stay null, and the click handler checks for that before calling it.
     */
    private PropsSelectListener listener;

    public void setListener(PropsSelectListener listener) {
        this.listener = listener;
    }

    /**
     * onSelected carries no arguments, so a listener has to read the chosen values from the
     * PropsEntity objects.
     */
    public interface PropsSelectListener {
        void onSelected();
    }


    /**
     * An inner class rather than a static one, so its click handler can reach the outer adapter's
     * listener through GoodsPropsAdapter.this.
     */
    class PropsDetailsAdapter extends BaseRecyclerAdapter<PropsEntity.PropValueListBean> {

        /**
         * The property whose values this adapter shows; setSelectPropValue on it receives the
         * checked value or null.
         */
        public PropsEntity propsEntity;

        public PropsDetailsAdapter(Context context, PropsEntity propsEntity) {
            super(context);
            this.propsEntity = propsEntity;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            super.onBindViewHolder(holder, position);
            if (holder != null) {
                PropsDetailsViewHolder propsDetailsViewHolder = (PropsDetailsViewHolder) holder;
                propsDetailsViewHolder.tvProp.setText(getItem(position).getValue_name());
                // A checked value gets the orange border and orange text; an unchecked one gets
                // the edit-text background and gray text.
                if (getItem(position).isChecked()) {
                    propsDetailsViewHolder.tvProp.setBackgroundResource(R.drawable.bg_radius_orange_border);
                    propsDetailsViewHolder.tvProp.setTextColor(ResourceUtils.getColor(MApplication.getAppContext(), R.color.theme_text_orange_color));
                } else {
                    propsDetailsViewHolder.tvProp.setBackgroundResource(R.drawable.bg_radius_edittext);
                    propsDetailsViewHolder.tvProp.setTextColor(ResourceUtils.getColor(MApplication.getAppContext(), R.color.theme_text_gray_color));
                }
                propsDetailsViewHolder.tvProp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Example: values A, B and C with B checked. Tapping A checks A, the loop
                        // unchecks B, and A becomes the selected value. Tapping A again unchecks
                        // it and the selected value becomes null.
                        getItem(position).setIsChecked(!getItem(position).isChecked());
                        if (getItem(position).isChecked()) {
                            // only one value of a property can be checked
                            for (int i = 0; i < getItemCount(); i++) {
                                if (i != position && getItem(i).isChecked()) {
                                    getItem(i).setIsChecked(false);
                                }
                            }
                            propsEntity.setSelectPropValue(getItem(position));
                        }else {
                            propsEntity.setSelectPropValue(null);
                        }
                        // The listener is told on both checking and unchecking.
                        if (GoodsPropsAdapter.this.listener!=null){
                            GoodsPropsAdapter.this.listener.onSelected();
                        }
                    }
                });
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_props_select, parent, false);
            return new PropsDetailsViewHolder(view);
        }

        /**
         * tvProp is filled by the generated ViewBinder when ButterKnife.bind runs in the
         * constructor.
         */
        class PropsDetailsViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.tv_prop)
            TextView tvProp;

            public PropsDetailsViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }


    /**
     * ButterKnife fills the name label and the nested values list from the item_goods_props
     * layout.
     */
    class GoodsPropsViewHoder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_props_name)
        TextView tvPropsName;
        @Bind(R.id.rlv_props_details)
        MRecyleView rlvPropsDetails;

        public GoodsPropsViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
