package com.ixdelio.antmall.contract.store;

import com.ixdelio.antmall.data.entity.FloorEntity;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

/**
 * Pairs the store home view (one page of floors) with its presenter.
 */
public interface FloorContract {
    interface View extends LoadingView {
        /**
         * Receives one page of floors, the same FloorEntity type the home view uses.
         */
        void showFloors(PageEntity<FloorEntity> floors);
    }

    interface Presenter extends BasePresenter {

    }
}
