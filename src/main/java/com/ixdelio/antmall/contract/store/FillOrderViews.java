package com.ixdelio.antmall.contract.store;

import com.ixdelio.antmall.data.entity.UserInfoEntity;
import com.ixdelio.antmall.data.entity.order.FillOrderResultEntity;
import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

/**
 * Pairs the order-filling views with their presenter. showIdCardDialog hands over the user info
 * when an ID card is needed (null when the server asks for one); it is not
 * UserInfoView.showUserInfo, which the same screens also implement.
 */
public interface FillOrderViews {
    interface FillOrderView extends LoadingView {
        /**
         * Takes no data; it only signals that the postage changed.
         */
        void onPostageChanged();

        void onOrderSubmitted(FillOrderResultEntity entity);

        /**
         * Takes no data; called after the real name was saved, apart from onOrderSubmitted.
         */
        void onRealNameSaved();

        void showIdCardDialog(UserInfoEntity userInfo);
    }

    interface FillOrderContract extends BasePresenter {

    }
}
