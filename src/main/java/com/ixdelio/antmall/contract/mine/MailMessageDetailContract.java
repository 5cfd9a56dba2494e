package com.ixdelio.antmall.contract.mine;

import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

/**
 * Pairs the mail detail view with the presenter that marks the mail as read.
 */
public interface MailMessageDetailContract {
    /**
     * Declares nothing beyond LoadingView, so marking the mail as read hands the view no result.
     */
    interface MailMessageDetailView extends LoadingView {

    }

    interface Presenter extends BasePresenter {

    }
}
