/*
 * Builds its content in the constructor, so setLineUpData can be called right after construction.
 * The setters return the dialog, so calls can chain before show().
 */
package com.ixdelio.antmall.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.ixdelio.antmall.R;

/**
 * 排队结果提示：显示服务端返回的排队信息，确定按钮关闭对话框并交给监听者
 */
public class LineUpResultDialog extends Dialog {

    private TextView tvLineUpData;
    private View.OnClickListener confirmListener;

    public LineUpResultDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_line_up_result);
        // The transparent window background lets the layout's own background show in place of the
        // default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside taps do not close it. The back key still cancels, and that path skips the
        // confirm listener.
        setCanceledOnTouchOutside(false);
        tvLineUpData = (TextView) findViewById(R.id.tv_line_up_data);
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, so the listener runs with the dialog already closed. With no
                // listener set, the button only closes it.
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
            }
        });
    }

    public LineUpResultDialog setLineUpData(String data) {
        tvLineUpData.setText(data);
        return this;
    }

    public LineUpResultDialog setOnConfirmClickListener(View.OnClickListener listener) {
        this.confirmListener = listener;
        return this;
    }
}
