/*
 * Defines a view that displays one InvitationEntity and extends LoadingView, and a presenter that
 * declares no methods of its own.
 */
package com.ixdelio.antmall.contract.mine;

import com.ixdelio.antmall.data.entity.InvitationEntity;
import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

public interface InvitationContract {
    interface InvitationView extends LoadingView {
        void showInvitation(InvitationEntity invitationEntity);
    }

    interface InvitationPresenter extends BasePresenter {

    }
}
