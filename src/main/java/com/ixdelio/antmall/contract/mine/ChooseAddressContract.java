/*
 * Declares the choose-address contract: the view gets a list of ChooseAddressEntity to display,
 * and the presenter adds no methods beyond BasePresenter.
 */
package com.ixdelio.antmall.contract.mine;

import com.ixdelio.antmall.data.entity.mine.ChooseAddressEntity;
import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

import java.util.List;

public interface ChooseAddressContract {
    interface ChooseAddressView extends LoadingView {
        void showChooseAddresses(List<ChooseAddressEntity> chooseAddressEntities);
    }

    interface ChooseAddressPresenter extends BasePresenter {

    }
}
