package com.ixdelio.antmall.contract.list;

import com.ixdelio.antmall.data.entity.MessageNumberEntity;
import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;


/**
 * Pairs the main view (unread-message count, sign-in prompt) with its presenter.
 */
public interface MessageContract {
    interface MessageView extends LoadingView {
        void showMessageNumber(MessageNumberEntity entity);

        /**
         * Takes no data; the view itself decides how to prompt for signing in.
         */
        void showSignPrompt();
    }

    interface Presenter extends BasePresenter {

    }
}
