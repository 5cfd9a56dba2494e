/*
 * Builds the rows of a form for commenting on an order's goods. Each row shows one bill's picture,
 * name, specification and price, a comment editor and a three-column grid of comment pictures.
 * Rows are matched by position across orderBills, comments, picAdapters and the comment list of
 * CommentPresenter.commentEntity, so all four need entries in the same order for at least as many
 * positions as orderBills has. Typed text is written back into both the comments list and the
 * shared comment entity. Picture taps go to picClickListener along with the row position.
 */
package com.ixdelio.antmall.ui.mine.order;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.widget.BaseRecyclerAdapter.OnItemClickListener;
import com.hy.libs.image.ImageLoader;
import com.hy.libs.utils.Logger;
import com.hy.libs.utils.ResourceUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.utils.PriceFormatter;
import com.ixdelio.antmall.data.entity.mine.CommetItemEntity;
import com.ixdelio.antmall.data.entity.order.OrderBillEntity;
import com.ixdelio.antmall.data.entity.order.OrderItemEntity;
import com.ixdelio.antmall.presenter.merchant.CommentPresenter;
import com.ixdelio.antmall.ui.MApplication;
import com.ixdelio.antmall.ui.mine.feedback.MineCommentPicAdapter;
import com.ixdelio.antmall.widget.CustomDividerDecoration;

import java.util.List;

public class OderItemAdapter extends BaseAdapter {



    /**
     * The row count comes from this list, so it decides how many positions the other lists must
     * cover.
     */
    private List<OrderBillEntity> orderBills;
    /**
     * One picture adapter per row, looked up by position; getView sets its click listener on every
     * call.
     */
    public List<MineCommentPicAdapter> picAdapters;
    private PicClickListener picClickListener;
    /**
     * Comment text per row. getView shows it, and the row's text watcher replaces it on every
     * edit.
     */
    private List<String> comments;


    @Override
    public int getCount() {
        return orderBills.size();

    }

    @Override
    public Object getItem(int position) {
        return orderBills.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is ignored. Each EditText therefore
        // gets exactly one text watcher, and no watcher is left over from another position.
        convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_comment, parent, false);
        OderItemHolder holder = new OderItemHolder(convertView);

        final OrderBillEntity entity = orderBills.get(position);

        OrderItemEntity entity1 = entity.getMeItem();
        // Without the bill's item, the goods views keep their layout defaults; the comment part
        // below is still filled.
        if (entity1 != null) {

            ImageLoader.loadImage(MApplication.getAppContext(), entity1.getImg_url(), holder.ivGoodsPic, R.drawable.bg_default_pic);
            holder.tvGoodsName.setText(entity1.getTitle());

            if (entity.getMeItemValue() != null) {
                holder.tvGoodsSize.setText(entity.getMeItemValue().getValue_names());
            }

            // If both totals are positive, the coin amount is shown, then "+", then the bei
            // amount. If only bei is positive, bei is shown alone. Otherwise the coin format is
            // used, so with both totals at zero the coin format shows 0.
            if (entity.getAntbiprice_total() > 0 && entity.getAntbeiprice_total() > 0) {
                holder.tvGoodsPrice.setText(String.format(ResourceUtils.getString(MApplication.getAppContext(), R.string.format_goods_much_coin),
                        PriceFormatter.format(entity.getAntbiprice_total()))
                        + "+" + String.format(ResourceUtils.getString(MApplication.getAppContext(), R.string.format_goods_much_bei),
                        PriceFormatter.format(entity.getAntbeiprice_total())));

            } else if (entity.getAntbeiprice_total() > 0) {

                holder.tvGoodsPrice.setText(String.format(ResourceUtils.getString(MApplication.getAppContext(), R.string.format_goods_much_bei),
                        PriceFormatter.format(entity.getAntbeiprice_total())));
            } else {
                holder.tvGoodsPrice.setText(String.format(ResourceUtils.getString(MApplication.getAppContext(), R.string.format_goods_much_coin),
                        PriceFormatter.format(entity.getAntbiprice_total())));
            }
        }
        // Caps a comment at 300 characters as it is typed.
        holder.edtCommentContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(300)});

        Logger.log("刷新数据" + position);

        // The text is set before the watcher is attached, so showing the stored comment does not
        // write it back.
        holder.edtCommentContent.setText( comments.get(position));
        holder.rlvCommentPic.setLayoutManager(new GridLayoutManager(MApplication.getAppContext(), 3));
        holder.rlvCommentPic.setAdapter(picAdapters.get(position));
        // the tag marks that the divider decoration was already added
        if (holder.rlvCommentPic.getTag() == null) {
            holder.rlvCommentPic.addItemDecoration(new CustomDividerDecoration(MApplication.getAppContext(),
                    ResourceUtils.getDrawable(MApplication.getAppContext(), R.drawable.divider_item_photo_decoration)));
            holder.rlvCommentPic.setTag(new Object());
        }

        // pos is the picture index inside the grid and position is the row; they are passed as the
        // listener's position and posFather.
        picAdapters.get(position).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                picClickListener.onPicClick(pos, position);
            }
        });


        holder.edtCommentContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // keep the typed text and the comment entity of this item in sync
                comments.remove(position);
                // Removing and then re-inserting at position replaces the entry and keeps the list
                // size equal to the row count. The entity at the same index in the presenter's
                // comment list gets the same text.
                comments.add(position,s.toString());
                ((CommetItemEntity) CommentPresenter.commentEntity.getCommets().get(position)).setContent(s.toString());
                Logger.log(s.toString().trim() + " " + position);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return convertView;
    }

    /**
     * Holds one row's views, which ButterKnife.bind fills in the constructor through the generated
     * view binder.
     */
    class OderItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_goods_pic)
        ImageView ivGoodsPic;
        @Bind(R.id.tv_goods_name)
        TextView tvGoodsName;
        @Bind(R.id.tv_goods_size)
        TextView tvGoodsSize;
        @Bind(R.id.tv_goods_price)
        TextView tvGoodsPrice;

        @Bind(R.id.edt_comment_content)
        EditText edtCommentContent;
        @Bind(R.id.rlv_comment_pic)
        RecyclerView rlvCommentPic;

        public OderItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


    /**
     * position is the picture index within the row's grid; posFather is the row index.
     */
    public interface PicClickListener {
        void onPicClick(int position, int posFather);
    }
}
