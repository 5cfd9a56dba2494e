/*
 * Shows a full-screen, dimmed popup for entering a payment password. The amount shown is
 * antCoinAmount, plus antBeanAmount when that is above zero. The constructor inflates the layout
 * and keeps its PasswordView, then setupPopup wires up the controls. A completed password closes
 * the popup and goes to the PayDialogListener, while the cancel icon or a tap above the panel only
 * closes it. The pay-type row opens a ChangePayDialog, and its clicks go to the listener from
 * setPayTypeListener, which is read only at click time and so can be set after construction.
 */
package com.ixdelio.antmall.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.ixdelio.antmall.R;
import com.ixdelio.antmall.utils.PriceFormatter;

public class BalancePayDialog extends PopupWindow {

    private final static String TAG = BalancePayDialog.class.getSimpleName();

    private PasswordView passwordView;

    private PayDialogListener finishListener;

    private Activity activity;

    private View.OnClickListener payTypeListener;

    private View contentView;

    private double antCoinAmount, antBeanAmount;

    /**
     * finishListener may be null, and then setOnFinishInput is never called on the PasswordView.
     */
    public BalancePayDialog(final Activity activity, double antCoinAmount, double antBeanAmount, PayDialogListener finishListener) {
        super(activity);
        this.activity = activity;
        this.antCoinAmount = antCoinAmount;
        this.antBeanAmount = antBeanAmount;

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.pop_password, null);

        passwordView = (PasswordView) contentView.findViewById(R.id.pw_password);
        this.finishListener = finishListener;

        setupPopup();
    }

    private void setupPopup() {
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.popupAnimation_1);
        setBackgroundDrawable(new ColorDrawable(0xbb000000));

        // Touching above the password panel closes the popup
        contentView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                // getTop() and getY() are both in contentView's coordinates, so they compare
                // directly. For example, with the panel top at 900 px, a release at y=400
                // dismisses the popup and one at y=1000 does not.
                int height = passwordView.getTop();
                int y = (int) arg1.getY();
                if (arg1.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        BalancePayDialog.this.dismiss();
                    }
                }
                // Every touch is consumed, including ACTION_DOWN, so the matching ACTION_UP also
                // reaches this listener.
                return true;
            }
        });

        if (finishListener != null) {
            passwordView.setOnFinishInput(new PayDialogListener() {
                @Override
                public void onFinish(String password) {
                    // The popup is dismissed before the callback, so the caller's handler runs
                    // with it already closing.
                    dismiss();
                    finishListener.onFinish(password);
                }
            });
        }

        // The bean part is added only when antBeanAmount > 0, so a bean amount of 0 shows only the
        // coin text. A zero coin amount is still shown.
        passwordView.getTvPrice().setText(PriceFormatter.format(antCoinAmount) + "蚂币" + (antBeanAmount > 0 ? " + " + PriceFormatter.format(antBeanAmount) + "蚂贝" : ""));

        passwordView.getCancelImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        passwordView.getLlPayType().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ChangePayDialog(activity, 0, antCoinAmount)
                        .setClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A click on any view except cb_ant_bi closes this popup, and
                                // every click is still forwarded.
                                if (v.getId() != R.id.cb_ant_bi) {
                                    dismiss();
                                }
                                if (payTypeListener != null) payTypeListener.onClick(v);
                            }
                        })
                        .showDialog();
            }
        });

        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    }

    public BalancePayDialog setPayTypeListener(View.OnClickListener payTypeListener) {
        this.payTypeListener = payTypeListener;
        return this;
    }

}
