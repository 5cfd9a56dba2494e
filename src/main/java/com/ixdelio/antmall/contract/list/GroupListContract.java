package com.ixdelio.antmall.contract.list;

import com.ixdelio.antmall.data.entity.AntGroupsEntity;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;


/**
 * Pairs a view that shows one page of group purchases with its presenter.
 */
public interface GroupListContract {
    interface GroupListView extends LoadingView {
        /**
         * Receives a single page of group purchases; later pages arrive through further calls.
         */
        void showGroups(PageEntity<AntGroupsEntity> pageEntity);
    }

    interface GroupListPresenterContract extends BasePresenter {

    }
}
