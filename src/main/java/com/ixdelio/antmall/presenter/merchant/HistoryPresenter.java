package com.ixdelio.antmall.presenter.merchant;

import com.ixdelio.antmall.contract.mine.HistoryContract;

/**
 * Presenter of the "mine" tab's history view; it loads nothing and only lets go of the view.
 */
public class HistoryPresenter implements HistoryContract.HistoryPresenter {

    /**
     * Not final, because detachView clears it.
     */
    private HistoryContract.HistoryView view;

    public HistoryPresenter(HistoryContract.HistoryView view) {
        this.view = view;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void detachView() {
        // Drop the view reference so the presenter no longer holds the view after detach.
        view = null;
    }
}
