package com.ixdelio.antmall.contract.image;

import com.ixdelio.antmall.data.entity.UpFilesEntity;
import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

import java.util.List;

/**
 * Pairs a view that uploads images with the upload presenter, which also follows the host's
 * start/resume/pause/stop/destroy.
 */
public interface AvatarContract {
    interface AvatarView extends LoadingView {
        void showUploadedFiles(List<UpFilesEntity> files);
    }

    /**
     * Besides the BasePresenter calls, this presenter follows the host's lifecycle: call each
     * method from the host callback of the same name.
     */
    interface ImageUploadContractPresenter extends BasePresenter {
        void start();

        void resume();

        void pause();

        void stop();

        void destroy();
    }
}
