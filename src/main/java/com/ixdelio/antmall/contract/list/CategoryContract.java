package com.ixdelio.antmall.contract.list;

import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

import java.util.List;

/**
 * Pairs the city-list view of the offline shops with its presenter.
 */
public interface CategoryContract {
    interface CategoryView extends LoadingView {
        /**
         * Cities arrive grouped as a list of lists of names, not as one flat list.
         */
        void showCityList(List<List<String>> cities);
    }

    interface CategoryPresenterContract extends BasePresenter {

    }
}
