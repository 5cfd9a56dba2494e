/*
 * Declares a member gift view that receives one MemberGiftEntity to show, plus a presenter that
 * declares no methods beyond BasePresenter.
 */
package com.ixdelio.antmall.contract.mine;

import com.ixdelio.antmall.data.entity.mine.MemberGiftEntity;
import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

public interface MemberGiftContract {
    interface MemberGiftView extends LoadingView {
        void showMemberGift(MemberGiftEntity memberGiftEntity);
    }

    interface MemberGiftPresenter extends BasePresenter {

    }
}
