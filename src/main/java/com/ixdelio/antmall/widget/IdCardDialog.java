/*
 * Name and ID-card entry dialog. The caller reads the fields through the getters and handles the
 * confirm tap through setConfirmListener, or fills and locks them with fillInfo.
 */
package com.ixdelio.antmall.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;

import com.ixdelio.antmall.R;

public class IdCardDialog extends Dialog {

    private EditText nameEdit, idCardEdit;

    private View.OnClickListener confirmListener;

    public IdCardDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_identity_auth);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Neither the back key nor outside taps close it, and the confirm handler does not dismiss
        // it, so the caller's listener has to call dismiss.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        nameEdit = (EditText) findViewById(R.id.et_name);
        idCardEdit = (EditText) findViewById(R.id.et_id_card);

        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    // The tv_confirm view itself is passed to the listener.
                    confirmListener.onClick(v);
                }
            }
        });


    }

    public EditText getNameEdit() {
        return nameEdit;
    }

    public void setConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
    }

    public void fillInfo(String name, String idCard) {
        nameEdit.setText(name);
        idCardEdit.setText(idCard);
        // The fields are disabled after filling so the shown values can't be edited, and nothing
        // here enables them again.
        nameEdit.setEnabled(false);
        idCardEdit.setEnabled(false);
    }

    public EditText getIdCardEdit() {
        return idCardEdit;
    }
}
