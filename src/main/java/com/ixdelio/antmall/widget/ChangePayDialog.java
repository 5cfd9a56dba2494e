/*
 * Shows a payment picker with three mutually exclusive checkboxes, each paired with a clickable
 * row. The constructor rounds the amount, then inflates and binds the layout. It greys out and
 * disconnects the first option when the cached balance from UserInfoManager is below that amount,
 * and checks the box that matches payType. Any handled click leaves exactly one box checked,
 * passes the checked CheckBox to the listener if one was set, and dismisses the dialog.
 * setClickListener and showDialog both return the dialog, so they can be chained.
 */
package com.ixdelio.antmall.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdelio.antmall.R;
import com.ixdelio.antmall.utils.PriceFormatter;
import com.ixdelio.antmall.data.cache.UserInfoManager;

public class ChangePayDialog extends Dialog {

    @Bind(R.id.cb_ant_bi)
    CheckBox cbAntBi;
    @Bind(R.id.cb_ali)
    CheckBox cbAli;
    @Bind(R.id.cb_wechat)
    CheckBox cbWechat;
    @Bind(R.id.tv_ant_bi_balance)
    TextView tvAntBiBalance;
    @Bind(R.id.ll_pay_ant_bi)
    LinearLayout llPayAntBi;

    private View.OnClickListener clickListener;

    private int payType; // 0：蚁币 1：微信 2：支付宝

    private double amount; // 支付总金额


    public ChangePayDialog(Context context, int payType,double amount) {
        super(context);
        this.payType=payType;
        // Rounded before initView runs, so the balance check compares against the rounded figure.
        this.amount= PriceFormatter.round(amount);
        initView();
    }

    private void initView(){
        setContentView(R.layout.dialog_change_pay);
        ButterKnife.bind(this);

        tvAntBiBalance.setText("\u8681\u5e01\uff08\u4f59\u989d\uff1a"+ PriceFormatter.format(UserInfoManager.get().getAntbi_balance())+"\uff09");

        // The comparison is strict. A balance of 12.50 against an amount of 12.50 keeps the option
        // usable, while 5.00 against 12.50 removes the listeners ButterKnife set on the row and
        // the box, so neither reaches OnClick.
        if(UserInfoManager.get().getAntbi_balance() <amount) {
            tvAntBiBalance.setTextColor(android.graphics.Color.GRAY);
            llPayAntBi.setOnClickListener(null);
            cbAntBi.setOnClickListener(null);
            cbAntBi.setEnabled(false);
        }

        // Runs after the balance check, so payType 0 still shows cbAntBi checked even when it was
        // just disabled; any payType other than 0, 1 or 2 leaves all three boxes unchecked.
        cbAntBi.setChecked(payType==0);
        cbAli.setChecked(payType==2);
        cbWechat.setChecked(payType==1);

    }

    @OnClick({R.id.ll_pay_ant_bi, R.id.cb_ant_bi, R.id.ll_pay_wechat, R.id.cb_wechat, R.id.ll_pay_ali, R.id.cb_ali})
    public void OnClick(View view) {
        // A CheckBox toggles itself before its click listener runs, so the explicit
        // setChecked(true) below keeps a tapped box checked even if it was already checked.
        switch (view.getId()) {
            case R.id.ll_pay_ant_bi:
            case R.id.cb_ant_bi:
                cbAntBi.setChecked(true);
                cbAli.setChecked(false);
                cbWechat.setChecked(false);
                break;
            case R.id.ll_pay_ali:
            case R.id.cb_ali:
                cbAntBi.setChecked(false);
                cbAli.setChecked(true);
                cbWechat.setChecked(false);
                break;
            case R.id.ll_pay_wechat:
            case R.id.cb_wechat:
                cbAntBi.setChecked(false);
                cbAli.setChecked(false);
                cbWechat.setChecked(true);
                break;
        }

        if (clickListener != null) {
            // The listener gets the checked CheckBox, not the clicked view, so a row click and a
            // box click report the same view; the check order is cbAntBi, then cbAli, otherwise
            // cbWechat.
            clickListener.onClick(cbAntBi.isChecked() ? cbAntBi : cbAli.isChecked() ? cbAli : cbWechat);
        }
        dismiss();

    }


    /**
     * Window attributes are changed before show, so the dialog opens at full width; a null window
     * only skips the sizing.
     */
    public ChangePayDialog showDialog() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        show();
        return this;
    }

    public ChangePayDialog setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }
}
