/*
 * Shows each address entity's name in a one-text row and turns a row tap into the base adapter's
 * item-click callback with that row's position. Rows come from the base class's items list, which
 * the activity replaces through setItems. Each holder looks up its text view through ButterKnife
 * when it is created.
 */
package com.ixdelio.antmall.ui.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.widget.BaseRecyclerAdapter;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.entity.mine.ChooseAddressEntity;

/**
 * @Description: 选择收货地址Adapter
 */
public class ChooseAddressAdapter extends BaseRecyclerAdapter<ChooseAddressEntity> {

    public ChooseAddressAdapter(Context mContext){
        super(mContext);
    }

    @Override
    public int getItemCount() {
        // Counts the base class's items list, which must not be null before the list is first
        // drawn.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A null holder binds nothing, and a null entity leaves the row's old text in place on a
        // recycled row.
        if(holder == null)
            return;
        AddressHolder addressHolder = (AddressHolder)holder;
        final ChooseAddressEntity chooseAddressEntity = getItem(position);
        if(chooseAddressEntity != null){
            addressHolder.tvContent.setText(chooseAddressEntity.getName());
        }
        // A new listener is set on every bind, capturing the position as it was at bind time; the
        // item-click listener must be set before a row is tapped.
        addressHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        final View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_address, parent, false);

        return new AddressHolder(contentView);
    }

    class AddressHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.tv_content)
        TextView tvContent;

        public AddressHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
