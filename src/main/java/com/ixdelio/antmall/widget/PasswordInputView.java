/*
 * Turns an edit text into a digits-only, masked field capped at PASSWORD_LENGTH characters,
 * whether it is built in code or from XML.
 */
package com.ixdelio.antmall.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * 6 位数字支付密码输入框，输入内容以密码形式显示
 */
public class PasswordInputView extends AppCompatEditText {

    public static final int PASSWORD_LENGTH = 6;

    public PasswordInputView(Context context) {
        super(context);
        init();
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // setFilters replaces any filters the XML set, such as maxLength, with this one cap.
        // Pasted text longer than six characters is cut to six.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
    }
}
