/*
 * Defines a verify-code view that shows a text message on top of LoadingView, plus a presenter
 * with no methods of its own.
 */
package com.ixdelio.antmall.account;

import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

public interface VerifyCodeContract {
    interface VerifyCodeView extends LoadingView {
        void showMessage(String msg);
    }

    interface VerifyCodePresenter extends BasePresenter {

    }
}
