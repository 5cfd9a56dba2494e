/*
 * Declares a view that receives the whole list of AntCoinBackEntity in one call, and a presenter
 * with no methods beyond BasePresenter.
 */
package com.ixdelio.antmall.queue;

import com.ixdelio.antmall.data.entity.AntCoinBackEntity;
import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

import java.util.List;

public interface CoinBackContract {
    interface CoinBackView extends LoadingView {
        void showCoinBacks(List<AntCoinBackEntity> antCoinBackEntities);
    }

    interface CoinBackPresenter extends BasePresenter {

    }
}
