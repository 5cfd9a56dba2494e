package com.ixdelio.antmall.contract.store;

import com.ixdelio.antmall.data.entity.StatusEntity;
import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

/**
 * Pairs the store detail view with the presenter that follows and unfollows the store: the view
 * gets the collection status when the screen opens, then true or false when a follow or unfollow
 * went through.
 */
public interface StoreDetailView {
    interface StoreFollowView extends LoadingView {
        /**
         * Overloaded with the boolean version; a plain null argument resolves to this one, since
         * boolean cannot be null.
         */
        void onFollowStatus(StatusEntity status);

        void onFollowStatus(boolean isCollected);
    }

    interface StoreFollowContract extends BasePresenter {

    }
}
