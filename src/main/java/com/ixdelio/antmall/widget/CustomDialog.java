/*
 * Dialog themed with my_dialog_style, plus a static factory that uses a given layout resource as
 * its content.
 */
package com.ixdelio.antmall.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.ixdelio.antmall.R;

public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context, R.style.my_dialog_style);
    }

    /**
     * Inflates the layout with a null parent and returns the dialog without showing it.
     */
    public static CustomDialog inflate(Context context, int layoutRes) {
        CustomDialog dialog = new CustomDialog(context);
        dialog.setContentView(View.inflate(context, layoutRes, null));
        return dialog;
    }

}
