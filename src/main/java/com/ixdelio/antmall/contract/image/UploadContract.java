package com.ixdelio.antmall.contract.image;

import com.ixdelio.antmall.presenter.BasePresenter;
import com.ixdelio.antmall.ui.base.LoadingView;

import java.util.List;

/**
 * Pairs a view that compresses chosen images before upload with the compress presenter, which
 * also follows the host's start/resume/pause/stop/destroy.
 */
public interface UploadContract {
    interface UploadView extends LoadingView {
        void showCompressedImages(List<String> paths);
    }

    /**
     * Follows the host's lifecycle: call each method from the host callback of the same name.
     */
    interface ImageCompressContractPresenter extends BasePresenter {
        void start();

        void resume();

        void pause();

        void stop();

        void destroy();
    }
}
