/*
 * Shows one row per order bill, with the goods image, name, spec and price, a comment field and a
 * photo grid. Typed text is kept in comments and each row's photo adapter in picAdapters. Both
 * lists are indexed by row position, and text is also written into the comment item at that index
 * in CommentPresenter.commentEntity. addBills must run before rows are bound, so that all three
 * lists have an entry for every position. Taps on photo tiles go to the listener from
 * setOnItemPicClickListener, together with the tile index and the row position.
 */
package com.ixdelio.antmall.ui.mine.order;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.widget.BaseRecyclerAdapter;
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

import java.util.ArrayList;
import java.util.List;

public class OrderItemCommentAdapter extends BaseRecyclerAdapter<OrderBillEntity> {
    /**
     * Holds the text of each row, so text typed into a row that is recycled off screen comes back
     * when the row is bound again.
     */
    private List<String> comments = new ArrayList<String>();
    private OderItemAdapter.PicClickListener onItemPicClickListener;
    /**
     * Public because the activity reads the photo adapter of the tapped row from it.
     */
    public List<MineCommentPicAdapter> picAdapters = new ArrayList<MineCommentPicAdapter>();

    protected OrderItemCommentAdapter(Context context) {
        super(context);
    }

    public void setOnItemPicClickListener(OderItemAdapter.PicClickListener onItemPicClickListener) {
        this.onItemPicClickListener = onItemPicClickListener;
    }

    public void addBills(List<OrderBillEntity> bills) {
        for (OrderBillEntity bill : bills) {
            // Each bill adds one entry to commentEntity's items, picAdapters and comments, so
            // index i refers to the same bill in all three.
            CommentPresenter.commentEntity.getCommets().add(new CommetItemEntity(bill.getOrder_id()));
            picAdapters.add(new MineCommentPicAdapter(MApplication.getAppContext()));
            comments.add("");
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        OderItemHolder oderItemHolder = (OderItemHolder) holder;
        OrderBillEntity orderBillEntity = getItem(position);
        //商品信息Item
        OrderItemEntity orderItem = orderBillEntity.getMeItem();
        if (orderItem != null) {
            ImageLoader.loadImage(MApplication.getAppContext(), orderItem.getImg_url(), oderItemHolder.ivGoodsPic, R.drawable.bg_default_pic);
            oderItemHolder.tvGoodsName.setText(orderItem.getTitle());
            if (orderBillEntity.getMeItemValue() != null) {//规格
                oderItemHolder.tvGoodsSize.setText(orderBillEntity.getMeItemValue().getValue_names());
            }
            //商品价格
            if (orderBillEntity.getAntbiprice_total() > 0 && orderBillEntity.getAntbeiprice_total() > 0) {
                oderItemHolder.tvGoodsPrice.setText(
                        String.format(ResourceUtils.getString(MApplication.getAppContext(), R.string.format_goods_much_coin), PriceFormatter.format(orderBillEntity.getAntbiprice_total()))
                                + "+" + String.format(ResourceUtils.getString(MApplication.getAppContext(), R.string.format_goods_much_bei), PriceFormatter.format(orderBillEntity.getAntbeiprice_total())));
            } else if (orderBillEntity.getAntbeiprice_total() > 0) {
                oderItemHolder.tvGoodsPrice.setText(
                        String.format(ResourceUtils.getString(MApplication.getAppContext(), R.string.format_goods_much_bei),
                                PriceFormatter.format(orderBillEntity.getAntbeiprice_total())));
            } else {
                oderItemHolder.tvGoodsPrice.setText(String.format(ResourceUtils.getString(MApplication.getAppContext(), R.string.format_goods_much_coin), PriceFormatter.format(orderBillEntity.getAntbiprice_total())));
            }
        }
        // Caps the comment at 300 characters.
        oderItemHolder.edtCommentContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(300)});
        Logger.debug("刷新数据" + position);
        // This restores the text typed for this row before recycling. The watcher of an earlier
        // bind of this holder (kept in the tag) is removed first, so it cannot write this text
        // into another row.
        if (oderItemHolder.edtCommentContent.getTag() instanceof TextWatcher) {
            oderItemHolder.edtCommentContent.removeTextChangedListener((TextWatcher) oderItemHolder.edtCommentContent.getTag());
        }
        oderItemHolder.edtCommentContent.setText(comments.get(position));
        // A 3-column grid manager is set on every bind. The divider goes through the tag check
        // below, so it is added only once per grid view, because item decorations add up on each
        // call.
        oderItemHolder.rlvCommentPic.setLayoutManager(new GridLayoutManager(MApplication.getAppContext(), 3));
        oderItemHolder.rlvCommentPic.setAdapter(picAdapters.get(position));
        if (oderItemHolder.rlvCommentPic.getTag() == null){
            oderItemHolder.rlvCommentPic.addItemDecoration(new CustomDividerDecoration(MApplication.getAppContext(),ResourceUtils.getDrawable(MApplication.getAppContext(),R.drawable.divider_item_photo_decoration)));
            oderItemHolder.rlvCommentPic.setTag(new Object());
        }

        // The listener is replaced on every bind and captures this row's position, so a tile tap
        // always reports the row that is currently shown.
        picAdapters.get(position).setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int picPosition) {
                // onItemPicClickListener must be set before any tile is tapped.
                onItemPicClickListener.onPicClick(picPosition, position);
            }
        });

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Replaces the row's stored text and also copies it into the matching comment
                // item, so the submitted content follows every keystroke.
                comments.remove(position);
                comments.add(position, s.toString());
                ((CommetItemEntity) CommentPresenter.commentEntity.getCommets().get(position)).setContent(s.toString());
                Logger.debug(s.toString().trim() + " " + position);
            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        oderItemHolder.edtCommentContent.addTextChangedListener(watcher);
        // Keeping the watcher in the tag lets the next bind of this holder remove it before
        // calling setText.
        oderItemHolder.edtCommentContent.setTag(watcher);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_mine_comment, parent, false);
        return new OderItemHolder(v);
    }

    /**
     * Holds the views of one bill row. ButterKnife fills the fields in the constructor.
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

        public OderItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }
}
