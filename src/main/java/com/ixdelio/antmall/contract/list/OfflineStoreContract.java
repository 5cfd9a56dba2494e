package com.ixdelio.antmall.contract.list;

import com.ixdelio.antmall.data.entity.BannerEntity;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.data.entity.store.OfflineStoreDetailEntity;
import com.ixdelio.antmall.data.entity.store.OfflineStoreEntity;
import com.ixdelio.antmall.data.entity.store.StoreImageEntity;
import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;


/**
 * Pairs the offline-store detail view (detail, nearby stores, banners, images) with its presenter;
 * each may arrive as null.
 */
public interface OfflineStoreContract {
    /**
     * Four independent calls fill the screen, and any may carry null, so one missing part must not
     * blank the others.
     */
    interface View extends LoadingView {
        void showStoreDetail(OfflineStoreDetailEntity detail);

        void showOfflineStores(PageEntity<OfflineStoreEntity> stores);

        /**
         * Banners here use the same BannerEntity type the home view gets.
         */
        void showBanners(PageEntity<BannerEntity> banners);

        void showStoreImages(PageEntity<StoreImageEntity> images);
    }

    interface Presenter extends BasePresenter {

    }
}
