/*
 * Declares the store apply view, which shows an ImageEntity, the apply process and the user's
 * store, with a presenter that adds nothing to BasePresenter.
 */
package com.ixdelio.antmall.contract.mine;

import com.ixdelio.antmall.data.entity.ImageEntity;
import com.ixdelio.antmall.data.entity.store.ApplyProcessEntity;
import com.ixdelio.antmall.data.entity.store.MyStoreEntity;
import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

public interface StoreApplyContract {
    interface StoreApplyView extends LoadingView {
        void showImage(ImageEntity imageEntity);

        /**
         * Each of the three display callbacks takes its own entity type, so the view can update
         * the image, the process and the store separately.
         */
        void showApplyProcess(ApplyProcessEntity applyProcessEntity);

        void showMyStore(MyStoreEntity myStoreEntity);
    }

    interface StoreApplyPresenter extends BasePresenter {

    }
}
