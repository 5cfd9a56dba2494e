/*
 * RecyclerView adapter for the address list. onBindViewHolder fills each row from its
 * AddressEntity and checks the box when is_top is 1. It attaches click listeners that pass the row
 * position to the owning activity's delete and default listeners, or that open EditAddressActivity
 * directly. Both listener setters must be called before rows can be clicked, because the clicks
 * call them without a null check.
 */
package com.ixdelio.antmall.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.widget.BaseRecyclerAdapter;
import com.hy.libs.utils.ActivityUtils;
import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.entity.mine.AddressEntity;

/**
 * 地址管理
 */

public class AddressMannageAdapter extends BaseRecyclerAdapter<AddressEntity> {
    /**
     * The toast text shown when the user taps the box of the row that is already the default.
     */
    private final String defaultTip = "已设置为默认地址";
    private OnDeleteClickListener deleteListener;
    private OnDefaultChangeListener defaultListener;

    public AddressMannageAdapter(Context context) {
        super(context);

    }

    public void setOnDeleteListener(OnDeleteClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setOnDefaultListener(OnDefaultChangeListener defaultListener) {
        this.defaultListener = defaultListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_edit, parent, false);
        AddressHolder holder = new AddressHolder(rootView);
        return holder;
    }

    @Override
    public int getItemCount() {
        // The count comes from the inherited items list, so the list must not be null when the
        // RecyclerView asks for it.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        if (holder != null) {
            final AddressHolder addressHolder = (AddressHolder) holder;
            // If the entity is null, the text views keep whatever a recycled row showed before,
            // but the listeners are still attached.
            final AddressEntity entity = getItem(position);

            if (entity != null) {
                addressHolder.tvName.setText(entity.getName());
                addressHolder.tvPhone.setText(entity.getTel());
                addressHolder.tvAddressContent.setText(entity.getFullName());
                if (entity.is_top() == 1) {
                    addressHolder.defaultCheckbox.setChecked(true);
                } else {
                    addressHolder.defaultCheckbox.setChecked(false);
                }
            }

            //删除地址
            addressHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is fixed when the row is bound and is handed to the activity,
                    // which looks up the entity with it.
                    deleteListener.onDeleteClick(view, position);
                }
            });


            //设置默认地址
            addressHolder.defaultCheckbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // By the time onClick runs, the checkbox has already toggled itself. Checked
                    // now means the row was not the default, so a change is requested. Unchecked
                    // means the user tried to clear the current default, which is undone here: the
                    // default can only move to another row, never be removed.
                    if (((CheckBox) view).isChecked()) {
                        defaultListener.onDefaultChange(position);
                    } else {
                        ((CheckBox) view).setChecked(true);
                        ToastUtils.show(context, defaultTip);
                    }
                }
            });


            ((AddressHolder) holder).tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The whole entity is passed as a Serializable under "address_info" for the
                    // edit screen to fill its form.
                    bundle.putSerializable("address_info", entity);
                    ActivityUtils.startActivity(context, EditAddressActivity.class, bundle);
                }
            });

            //控制Item上下的分界线
            if (position == getItemCount() - 1) {
                addressHolder.viewItemDivider.setVisibility(View.GONE);
            } else {
                addressHolder.viewItemDivider.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields through the generated
     * AddressHolder ViewBinder, so they are ready before any bind call.
     */
    class AddressHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_phone)
        TextView tvPhone;
        @Bind(R.id.tv_address_content)
        TextView tvAddressContent;
        @Bind(R.id.tv_delete)
        TextView tvDelete;
        @Bind(R.id.tv_eidt)
        TextView tvEdit;
        @Bind(R.id.rb_default_address)
        CheckBox defaultCheckbox;
        @Bind(R.id.v_item_diveder)
        View viewItemDivider;

        public AddressHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * 删除地址
     */
    public interface OnDeleteClickListener {
        /**
         * The view is the delete text that was tapped; the position is the adapter index captured
         * at bind time.
         */
        void onDeleteClick(View view, int position);
    }

    /**
     * 设置默认地址
     */
    public interface OnDefaultChangeListener {
        /**
         * Only called when the user checks a row that is not the current default.
         */
        void onDefaultChange(int position);
    }


}
