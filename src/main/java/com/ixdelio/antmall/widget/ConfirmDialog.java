/*
 * Two-button confirmation dialog whose title, notice text and confirm label are set through
 * chained setters. Cancel only closes it. Confirm closes it and then calls the listener from
 * setConfirmListener, if one is set.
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

public class ConfirmDialog extends Dialog {

    private TextView cancelView, confirmView, titleView, noticeView;

    private PayPasswordDialogListener confirmListener;

    public ConfirmDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    /**
     * The setters below use the views found here, so they rely on initView having run in the
     * constructor.
     */
    private void initView() {
        setContentView(R.layout.dialog_cancle_line);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        cancelView = (TextView) findViewById(R.id.cancle);
        confirmView = (TextView) findViewById(R.id.confirm);
        titleView = (TextView) findViewById(R.id.tv_title);
        noticeView = (TextView) findViewById(R.id.tv_notice_content);
        // Outside taps are ignored, but the back key still cancels, which closes the dialog
        // without calling confirmListener.
        setCanceledOnTouchOutside(false);
        setCancelable(true);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, so the listener runs with it already closing.
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
            }
        });

    }

    public ConfirmDialog setConfirmListener(PayPasswordDialogListener listener) {
        this.confirmListener = listener;
        return this;
    }

    /**
     * A String argument selects this overload over Dialog.setTitle(CharSequence), so the text goes
     * into the layout's tv_title.
     */
    public ConfirmDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public ConfirmDialog setNoticeContent(String content) {
        noticeView.setText(content);
        return this;
    }

    public ConfirmDialog setConfirmText(String text) {
        confirmView.setText(text);
        return this;
    }


    public interface PayPasswordDialogListener {
        void onConfirm();
    }
}
