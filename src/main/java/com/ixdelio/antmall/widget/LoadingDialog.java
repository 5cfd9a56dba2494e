/*
 * Keeps one progress dialog in static fields. showProgress builds and shows a new one only when
 * none is showing, and dismissProgress closes it and clears the reference.
 */
package com.ixdelio.antmall.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.TextView;

import com.ixdelio.antmall.R;

public class LoadingDialog {

    private static Dialog dialog;
    private static TextView msgView;

    public static void dismissProgress() {

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The reference is cleared even when the dialog is not showing, for example after the user
        // cancels it, so the next showProgress builds a fresh one.
        dialog = null;
    }

    public static void showProgress(Activity context, String info) {
        showProgress(context, info, true);
    }

    public static void showProgress(Activity context, String info, boolean cancelable) {
        showProgress(context, info, cancelable, null);
    }

    public static void showProgress(Activity context, String info, boolean cancelable, DialogInterface.OnCancelListener listener) {
        // While a dialog is showing, later calls are ignored, including their info text,
        // cancelable flag and listener.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new Dialog(context, R.style.RoundDialogStyle);
            dialog.setContentView(context.getLayoutInflater().inflate(R.layout.dialog_progress, null));
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(cancelable);
            dialog.setOnCancelListener(listener);
            msgView = (TextView) dialog.findViewById(R.id.tv_msg);
            // A null or empty info keeps the layout's default text in tv_msg.
            if (!TextUtils.isEmpty(info)) {
                msgView.setText(info);
            }
            dialog.show();
        }
    }
}
