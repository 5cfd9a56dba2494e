/*
 * The constructor inflates and binds the layout, shows the price, count, stock and image of the
 * GoodEntity taken from details, and wires cancel, confirm, plus and minus. It then hands the
 * property list to a GoodsPropsAdapter whose select callback is onSelected. Property values are
 * preselected from the entity's comma-separated value_ids, and auto-selected when every property
 * has exactly one value. onSelected joins the selected value ids into a sorted key and finds the
 * GroupPropsEntity with the same value_ids; from it, it refreshes price, discount, stock and spec
 * names and clamps count. A non-null selectedGroup is what lets plus, minus and confirm act.
 */
package com.ixdelio.antmall.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.hy.libs.image.ImageLoader;
import com.hy.libs.utils.Logger;
import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.utils.PriceFormatter;
import com.ixdelio.antmall.data.entity.GoodEntity;
import com.ixdelio.antmall.data.entity.goods.GoodsTotalDetailsEntity;
import com.ixdelio.antmall.data.entity.goods.GroupPropsEntity;
import com.ixdelio.antmall.data.entity.goods.PropsEntity;
import com.ixdelio.antmall.data.event.GoodsCountEvent;
import com.ixdelio.antmall.presenter.store.GoodsPropsAdapter;
import com.ixdelio.antmall.ui.MApplication;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lets the user re-pick the spec and quantity of an order item; on confirm it posts an
 * GoodsCountEvent and closes.
 */
public class EditOrderGoodDialog extends Dialog implements GoodsPropsAdapter.PropsSelectListener {

    @Bind(R.id.iv_goods_pic)
    ImageView ivGoodsPic;
    @Bind(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @Bind(R.id.iv_cancel)
    ImageView ivCancel;
    @Bind(R.id.tv_minus)
    public TextView tvMinus;
    @Bind(R.id.tv_calculate)
    TextView tvCalculate;
    @Bind(R.id.tv_plus)
    public TextView tvPlus;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    @Bind(R.id.tv_goods_stock)
    TextView tvGoodsStock;
    @Bind(R.id.rlv_dialog_props)
    MRecyleView rlvDialogProps;
    @Bind(R.id.tv_edit_pros)
    TextView tvEditPros;
    @Bind(R.id.tv_discount)
    TextView tvDiscount;
    private GoodsPropsAdapter adapter;

    private GoodEntity goodEntity = new GoodEntity();

    /**
     * Quantity shown in tvCalculate; the buttons keep it between 0 and the selected group's stock,
     * and onSelected reloads it from goodEntity.
     */
    private int count = 1;

    private List<PropsEntity.PropValueListBean> selectedProps = new ArrayList<>();//已经选择好了的属性模板

    private GroupPropsEntity selectedGroup; //已经选择好的组合规格

    private GoodsTotalDetailsEntity details;


    public EditOrderGoodDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public EditOrderGoodDialog(Context context, GoodsTotalDetailsEntity details, int themeResId) {
        super(context, themeResId);
        this.details = details;
        initView();
    }

    private void initView() {
        Logger.debug("EditOrderGoodDialog", "into ");
        setContentView(R.layout.dialog_goods_select_layout);
        ButterKnife.bind(this);

        goodEntity = details.getGoodEntity();

        // item_type 1 shows two amounts joined in one string; any other type shows a single
        // amount.
        if (goodEntity.getItem_type() == 1) {
            tvGoodsPrice.setText(PriceFormatter.format(goodEntity.getAntbeiprice_new()) + "\u8681\u8d1d+"
                    + PriceFormatter.format(goodEntity.getAntbei_bi_price()) + "\u8681\u5e01");
        } else {
            tvGoodsPrice.setText(PriceFormatter.format(goodEntity.getAntbiprice_new()) + "\u8681\u5e01");
        }

        // A stored count of 0 is raised to 1 on the entity itself, so later onSelected calls also
        // start from 1.
        if (goodEntity.getCount() == 0) {
            goodEntity.setCount(1);
        }
        count = goodEntity.getCount();
        tvCalculate.setText(count + "");
        tvGoodsStock.setText("\u5e93\u5b58\uff1a" + goodEntity.getStock());

        //设置图片
        ImageLoader.loadImage(getContext(), goodEntity.getImg_url(), ivGoodsPic, R.drawable.bg_default_pic);

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm needs both a matched group and a positive count; the event carries the
                // count, the group and the entity's cart id, and it is posted before the dialog
                // closes.
                if (selectedGroup != null) {
                    if (count > 0) {
                        GoodsCountEvent event = new GoodsCountEvent();
                        event.setCount(count);
                        event.setGroupProps(selectedGroup);
                        event.setCartId(goodEntity.getCartId());
                        EventBus.getDefault().post(event);
                        dismiss();
                    } else {
                        ToastUtils.show(MApplication.getAppContext(), "\u8bf7\u9009\u62e9\u5546\u54c1\u6570\u91cf");
                    }
                } else {
                    ToastUtils.show(MApplication.getAppContext(), "\u8bf7\u9009\u62e9\u5546\u54c1\u5c5e\u6027");
                }
            }
        });

        tvPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedGroup != null) {
                    // The matched group's stock is the upper bound: with stock 3 and count 3, a
                    // press only shows the toast.
                    if (count < selectedGroup.getStock()) {
                        count++;
                        tvCalculate.setText(count + "");
                    } else {
                        ToastUtils.show(MApplication.getAppContext(), "\u5546\u54c1\u5e93\u5b58\u4e0d\u8db3");
                    }
                } else {
                    ToastUtils.show(MApplication.getAppContext(), "\u8bf7\u9009\u62e9\u5546\u54c1\u5c5e\u6027");
                }
            }
        });

        tvMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedGroup != null) {
                    // Minus stops at 0 without a message; confirm then refuses until the count is
                    // raised again.
                    if (count > 0) {
                        count--;
                        tvCalculate.setText(count + "");
                    }
                } else {
                    ToastUtils.show(MApplication.getAppContext(), "\u8bf7\u9009\u62e9\u5546\u54c1\u5c5e\u6027");
                }
            }
        });

        rlvDialogProps.setLayoutManager(new LinearLayoutManager(getContext()));
        rlvDialogProps.setAdapter(adapter = new GoodsPropsAdapter(getContext()));
        // Registers this dialog as the adapter's PropsSelectListener, whose callback is
        // onSelected.
        adapter.setListener(this);

        //给选择属性项赋值
        String value_ids = goodEntity.getValue_ids();
        // value_ids such as "7,12" is split on commas. Each id is compared as text with every
        // value's id; each match is marked checked and set as its property's selected value. If
        // two ids match values of one property, both stay checked and the later one in the value
        // list becomes the selected value.
        if (!TextUtils.isEmpty(value_ids)) {
            String[] ids = value_ids.split(",");

            for (PropsEntity entity : details.getPropsList()) {
                for (PropsEntity.PropValueListBean valueBean : entity.getProp_value_list()) {
                    for (String id : ids) {
                        if (TextUtils.equals(id, valueBean.getValue_id() + "")) {
                            valueBean.setIsChecked(true);
                            entity.setSelectPropValue(valueBean);
                        }
                    }
                }
            }

            onSelected();
        }

        // With no properties the method ends here; if value_ids was also empty, onSelected never
        // runs, selectedGroup stays null and plus, minus and confirm only show their prompt.
        if (details.getPropsList() == null || details.getPropsList().isEmpty()) {
            return;
        }
        adapter.setItems(details.getPropsList());

        //自动设置自动选属性
        for (PropsEntity propsEntity : details.getPropsList()) {
            // The loop leaves at the first property whose list is null or holds other than one
            // value. Properties before it keep the value just marked, but onSelected below runs
            // only when every property has exactly one value.
            if (propsEntity.getProp_value_list() == null || propsEntity.getProp_value_list().size() != 1) {
                return;
            }
            PropsEntity.PropValueListBean valueBean = propsEntity.getProp_value_list().get(0);
            valueBean.setIsChecked(true);
            propsEntity.setSelectPropValue(valueBean);
        }
        onSelected();


    }

    @Override
    public void onSelected() {
        Logger.info("EditOrderGoodDialog", "into onSelected()");
        adapter.notifyDataSetChanged();
        // Count is reloaded from goodEntity on each selection, so quantity changes made with plus
        // or minus are dropped whenever a property value changes.
        count = goodEntity.getCount();
        selectedProps.clear();

        // Properties without a selected value are skipped, so the key holds only the chosen
        // values.
        for (PropsEntity entity : details.getPropsList()) {
            if (entity.getSelectPropValue() != null) {
                selectedProps.add(entity.getSelectPropValue());
            }
        }

        // With nothing selected the method returns early, leaving selectedGroup and all texts as
        // they were.
        if (selectedProps.isEmpty()) {
            return;
        }

        // Sorting by numeric value_id makes the key independent of property order: selected ids 12
        // and 7 become "7,12". That key matches only a group whose value_ids is exactly that text,
        // in the same order and with no spaces.
        Collections.sort(selectedProps, new Comparator<PropsEntity.PropValueListBean>() {
            @Override
            public int compare(PropsEntity.PropValueListBean o1, PropsEntity.PropValueListBean o2) {
                if (o1.getValue_id() > o2.getValue_id()) {
                    return 1;
                } else if (o1.getValue_id() < o2.getValue_id()) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });


        StringBuffer proSelectStr = new StringBuffer();//选中的属性id 拼接字段
        for (int i = 0; i < selectedProps.size(); i++) {
            if (i == 0) {
                proSelectStr.append(selectedProps.get(i).getValue_id());
            } else {
                proSelectStr.append("," + selectedProps.get(i).getValue_id());
            }
        }

        Logger.debug("EditOrderGoodDialog", "proSelectStr :" + proSelectStr);


        //预设选中规格,找到用户选中的规格
        for (GroupPropsEntity item : details.getGroupPropsList()) {
            // TextUtils.equals compares the String with the StringBuffer by content, and the first
            // matching group wins.
            if (TextUtils.equals(item.getValue_ids(), proSelectStr)) {
                selectedGroup = item;
                // item_type 1 shows both group amounts and no discount; otherwise the discount
                // line appears only when the group's discount is positive and details is not a
                // group good.
                if (goodEntity.getItem_type() == 1) {
                    tvGoodsPrice.setText(PriceFormatter.format(selectedGroup.getAntprice_new()) + "\u8681\u8d1d+"
                            + PriceFormatter.format(selectedGroup.getAntbei_bi_price()) + "\u8681\u5e01");

                    tvDiscount.setText("");

                } else {
                    tvGoodsPrice.setText(PriceFormatter.format(selectedGroup.getAntprice_new()) + "\u8681\u5e01");
                    //设置可分红数
                    if (selectedGroup.getDiscount() > 0 && !details.isGroupGood()) {
                        tvDiscount.setText("\u53ef\u5206\u7ea2" + PriceFormatter.format(selectedGroup.getDiscount()) + "\u8681\u5e01");
                    } else {
                        tvDiscount.setText("");
                    }
                }

                tvGoodsStock.setText("\u5e93\u5b58\uff1a" + selectedGroup.getStock());
                tvEditPros.setText("\u9009\u62e9\u89c4\u683c\u5c5e\u6027\uff1a" + selectedGroup.getValue_names());

                // A count of 0 becomes 1, also written back to goodEntity, when the group has
                // stock; then anything above stock is cut down, so count 5 with stock 3 becomes 3.
                // A group with stock 0 leaves count at 0, so confirm refuses.
                if (selectedGroup.getStock() > 0 && count == 0) {
                    goodEntity.setCount(1);
                    count = goodEntity.getCount();
                }
                if (count > selectedGroup.getStock()) {
                    count = selectedGroup.getStock();
                }

                tvCalculate.setText(count + "");
                return;
            }
        }
        // No group matched: the view ends showing no spec.
        count = 0;
        tvCalculate.setText(count + "");
        // Clearing selectedGroup makes plus, minus and confirm show their prompt again until a
        // matching combination is selected.
        selectedGroup = null;
        tvGoodsPrice.setText("0");
        tvDiscount.setText("");
        tvGoodsStock.setText("\u5e93\u5b58\uff1a0");
        tvEditPros.setText("\u8bf7\u9009\u62e9\u89c4\u683c\u5c5e\u6027");
    }

    /**
     * Sizes the window to full width and content height, applies the edit_good_dialog_anim_style
     * animations and anchors the window to the bottom edge before showing it.
     */
    public void showAtBottom() {
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        window.setWindowAnimations(R.style.edit_good_dialog_anim_style);
        window.setGravity(Gravity.BOTTOM);
        show();
    }


}
