/*
 * Declares the line-up view, which shows the current line-up entry and a page of LineUpEntity, and
 * a presenter that adds no methods.
 */
package com.ixdelio.antmall.queue;

import com.ixdelio.antmall.data.entity.LineUpCurrentEntity;
import com.ixdelio.antmall.data.entity.LineUpEntity;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

public interface LineUpContract {
    interface LineUpView extends LoadingView {
        /**
         * Kept apart from the paged callback, so the current entry and the page of entries can
         * arrive in separate calls.
         */
        void showCurrentLineUp(LineUpCurrentEntity currentEntity);
        void showLineUpPage(PageEntity<LineUpEntity> lineUpEntityPageEntity);
    }

    interface LineUpPresenter extends BasePresenter {

    }
}
