package com.ixdelio.antmall.contract.store;

import com.ixdelio.antmall.data.entity.goods.GroupPropsEntity;
import com.ixdelio.antmall.data.entity.goods.PropsEntity;
import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

import java.util.List;

/**
 * Pairs the views that pick goods properties with their presenter; either list may arrive as null.
 */
public interface StorePropsContract {
    interface View extends LoadingView {
        /**
         * Props and group props come by separate calls, so each list is handled on its own.
         */
        void showProps(List<PropsEntity> props);

        void showGroupProps(List<GroupPropsEntity> groupProps);
    }

    interface Presenter extends BasePresenter {

    }
}
