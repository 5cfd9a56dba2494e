/*
 * Defines a view that displays one AntCoinSellEntity on top of LoadingView, and a presenter with
 * no methods of its own.
 */
package com.ixdelio.antmall.contract.mine;

import com.ixdelio.antmall.data.entity.mine.AntCoinSellEntity;
import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

public interface CoinSellContract {
    interface CoinSellView extends LoadingView {
        void showCoinSell(AntCoinSellEntity coinSell);
    }

    interface CoinSellPresenter extends BasePresenter {

    }
}
