/*
 * Inflates the payment password panel into itself and watches the password field. When the field's
 * length reaches PASSWORD_LENGTH, the registered PayDialogListener receives the text. The price,
 * close and pay-type views are handed out through getters; the owner fills and wires them, since
 * this class sets no text or clicks on them.
 */
package com.ixdelio.antmall.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdelio.antmall.R;

/**
 * 支付密码面板：应付金额、更换支付方式、关闭按钮和 6 位密码输入；输满 6 位即回调
 */
public class PasswordView extends LinearLayout {

    private TextView tvPrice;
    private View cancelImageView;
    private View llPayType;
    private PasswordInputView pivPassword;
    private PayDialogListener finishListener;

    public PasswordView(Context context) {
        super(context);
        init();
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        // With attachToRoot true, the layout's views become children of this LinearLayout, so the
        // findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_password, this, true);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        cancelImageView = findViewById(R.id.iv_cancel);
        llPayType = findViewById(R.id.ll_pay_type);
        pivPassword = (PasswordInputView) findViewById(R.id.piv_password);
        pivPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every change that leaves exactly six characters, so deleting one and
                // retyping calls onFinish again. The field is not cleared here.
                if (s.length() == PasswordInputView.PASSWORD_LENGTH && finishListener != null) {
                    finishListener.onFinish(s.toString());
                }
            }
        });
    }

    /**
     * Only one listener is kept and a later call replaces it. Passing null turns the callback off.
     */
    public void setOnFinishInput(PayDialogListener listener) {
        this.finishListener = listener;
    }

    public TextView getTvPrice() {
        return tvPrice;
    }

    public View getCancelImageView() {
        return cancelImageView;
    }

    public View getLlPayType() {
        return llPayType;
    }
}
