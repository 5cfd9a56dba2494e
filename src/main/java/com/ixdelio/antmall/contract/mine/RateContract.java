/*
 * Defines a rate view and a presenter that adds nothing to BasePresenter.
 */
package com.ixdelio.antmall.contract.mine;

import com.ixdelio.antmall.data.entity.RateDataEntity;
import com.ixdelio.antmall.data.entity.mine.AntCoinSellEntity;
import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

public interface RateContract {
    interface RateView extends LoadingView {
        void showRate(RateDataEntity rateDataEntity);

        /**
         * Uses a separate callback and entity type from showRate, so coin sell rates arrive as
         * AntCoinSellEntity rather than RateDataEntity.
         */
        void showCoinSellRate(AntCoinSellEntity coinSellEntity);
    }

    interface RatePresenter extends BasePresenter {

    }
}
