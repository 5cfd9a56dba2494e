package com.ixdelio.antmall.contract.list;

import com.ixdelio.antmall.data.entity.BannerEntity;
import com.ixdelio.antmall.data.entity.FloorEntity;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;


/**
 * Pairs the home view (banners and floors) with its presenter; floors may arrive as null.
 */
public interface HomeContract {
    interface HomeView extends LoadingView {
        /**
         * Banners and floors arrive through separate calls, each as a page, so a view must handle
         * either arriving alone.
         */
        void showBanners(PageEntity<BannerEntity> banners);

        void showFloors(PageEntity<FloorEntity> floors);
    }

    interface HomePresenterContract extends BasePresenter {

    }
}
