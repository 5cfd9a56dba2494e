/*
 * Declares a member info view that receives one MemberInfoEntity to show, plus a presenter that
 * declares no methods beyond BasePresenter.
 */
package com.ixdelio.antmall.contract.mine;

import com.ixdelio.antmall.data.entity.mine.MemberInfoEntity;
import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

public interface MemberInfoContract {
    interface MemberInfoView extends LoadingView {
        void showMemberInfo(MemberInfoEntity memberInfoEntity);
    }

    interface MemberInfoPresenter extends BasePresenter {

    }
}
