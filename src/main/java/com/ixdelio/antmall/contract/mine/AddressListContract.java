/*
 * Declares the address list view, which receives the whole list of AddressEntity in one call, and
 * a presenter that adds no methods beyond BasePresenter.
 */
package com.ixdelio.antmall.contract.mine;

import com.ixdelio.antmall.data.entity.mine.AddressEntity;
import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

import java.util.List;

public interface AddressListContract {
    interface AddressListView extends LoadingView {
        void showAddresses(List<AddressEntity> addressEntities);
    }

    interface AddressListPresenter extends BasePresenter {

    }
}
