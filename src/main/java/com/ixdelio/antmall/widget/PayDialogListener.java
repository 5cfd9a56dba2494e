/*
 * Callback that receives the password once entry is complete.
 */
package com.ixdelio.antmall.widget;

public interface PayDialogListener {
    void onFinish(String password);
}
