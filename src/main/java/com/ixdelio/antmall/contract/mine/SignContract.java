/*
 * Holds two views, one for sign info, success, error and message text and one for sign details, a
 * single gift and a refresh, which share one empty presenter.
 */
package com.ixdelio.antmall.contract.mine;

import com.ixdelio.antmall.data.entity.mine.SignEntity;
import com.ixdelio.antmall.data.entity.mine.SignInfoEntity;
import com.ixdelio.antmall.data.entity.mine.SignSuccessEntity;
import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

public interface SignContract {
    interface SignView extends LoadingView {
        void showSignInfo(SignInfoEntity signInfoEntity);
        void showSignSuccess(SignSuccessEntity signSuccessEntity);
        /**
         * Takes the error as plain text, kept apart from showSignMessage so the view can present
         * the two cases differently.
         */
        void showSignError(String message);
        void showSignMessage(String message);
    }

    interface SignDetailView extends LoadingView {
        void showSign(SignEntity signEntity);
        /**
         * Takes the nested GiftListBean of SignEntity, which passes one gift at a time rather than
         * the whole list.
         */
        void showGift(SignEntity.GiftListBean giftListBean);
        void refreshSign();
    }

    interface SignPresenter extends BasePresenter {

    }
}
