/*
 * Declares a single callback that takes one page of MessageEntity mails; the presenter side adds
 * nothing to BasePresenter.
 */
package com.ixdelio.antmall.contract.mine;

import com.ixdelio.antmall.data.entity.MessageEntity;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

/**
 * Pairs the mail list view with its presenter.
 */
public interface MailMessageContract {
    interface MailMessageView extends LoadingView {
        /**
         * Mails come one PageEntity at a time, each mail carrying its own read status.
         */
        void showMessages(PageEntity<MessageEntity> entity);
    }

    interface Presenter extends BasePresenter {

    }
}
