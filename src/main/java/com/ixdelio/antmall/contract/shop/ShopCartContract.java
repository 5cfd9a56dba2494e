package com.ixdelio.antmall.contract.shop;

import com.ixdelio.antmall.data.entity.ShopCartItemEntity;
import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

import java.util.List;

/**
 * Pairs the views that show or change the shopping cart with the cart presenter.
 */
public interface ShopCartContract {
    interface View extends LoadingView {
        void showCartItems(List<ShopCartItemEntity> items);

        /**
         * Add and delete report only whether they went through, not the changed cart.
         */
        void setAddToCartResult(boolean success);

        void setDeleteResult(boolean success);
    }

    interface Presenter extends BasePresenter {

    }
}
