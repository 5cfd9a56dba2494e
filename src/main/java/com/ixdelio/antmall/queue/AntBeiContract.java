/*
 * Defines a view that shows one AntBeiEntity and inherits LoadingView, with a presenter that adds
 * no methods of its own.
 */
package com.ixdelio.antmall.queue;

import com.ixdelio.antmall.data.entity.AntBeiEntity;
import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

public interface AntBeiContract {
    interface AntBeiView extends LoadingView {
        void showAntBei(AntBeiEntity antBeiEntity);
    }

    interface AntBeiPresenter extends BasePresenter {

    }
}
