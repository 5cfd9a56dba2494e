/*
 * Defines a view with only the paged line-up callback, taking PageEntity of LineUpEntity, and a
 * presenter that adds nothing to BasePresenter.
 */
package com.ixdelio.antmall.queue;

import com.ixdelio.antmall.data.entity.LineUpEntity;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

public interface LineUpPageContract {
    interface LineUpPageView extends LoadingView {
        void showLineUpPage(PageEntity<LineUpEntity> lineUpEntityPageEntity);
    }

    interface LineUpPagePresenter extends BasePresenter {

    }
}
