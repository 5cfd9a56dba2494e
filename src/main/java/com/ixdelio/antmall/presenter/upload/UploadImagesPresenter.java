/*
 * Uploads local image files as multipart parts through MessageApi and passes the server's list of
 * uploaded files to an AvatarView. uploadImages turns each path into a File, builds parts from the
 * files and fileNames with MultipartFiles.createFileParts, and sends them on the io scheduler,
 * bound to the activity's DESTROY event. errcode 0 hands getUploaded_files() to the view; a
 * non-zero errcode or an ApiError hides loading and shows a toast. Lifecycle calls forward to
 * start, resume and destroy, and destroy clears the view.
 */
package com.ixdelio.antmall.presenter.upload;

import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.contract.image.AvatarContract;
import com.ixdelio.antmall.data.api.MessageApi;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.api.client.MultipartFiles;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.ListUpFileEntity;
import com.ixdelio.antmall.ui.MApplication;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 图片上传的presenter
 */

public class UploadImagesPresenter implements AvatarContract.ImageUploadContractPresenter {

    /**
     * The view object must be an RxAppCompatActivity for the DESTROY binding in uploadImages.
     */
    AvatarContract.AvatarView view;

    public UploadImagesPresenter(AvatarContract.AvatarView view) {
        this.view = view;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {
        start();
    }

    @Override
    public void onResume() {
        resume();
    }

    @Override
    public void detachView() {
        destroy();
    }

    @Override
    public void start() {
    }

    public void showToast(String msg) {
        ToastUtils.show(MApplication.getAppContext(), msg);
    }

    /**
     * 上传图片接口
     */
    public void uploadImages(List<String> paths, List<String> fileNames) {
        // Keeps the order of paths; no existence check is made before the parts are built.
        List<File> filelist = new ArrayList<>();
        for (String file : paths) {
            filelist.add(new File(file));
        }
        // fileNames is passed alongside the file list to name the parts.
        List<MultipartBody.Part> files = MultipartFiles.createFileParts(filelist, fileNames);
        ApiClient.createService(MessageApi.class).uploadFiles(files)
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber() {
                    @Override
                    protected void onApiError(ApiError error) {
                        // After detach an ApiError is dropped without a toast.
                        if (view != null) {
                            view.hideLoading();

                            // This one message is swapped for a wait notice; any other message is
                            // shown as is.
                            if (error.getMessage().equals("网络连接错误")) {
                                showToast("图片正在保存中，请稍候");
                            } else {
                                showToast(error.getMessage());
                            }
                        }
                    }

                    // Called from onNext with each emission cast to BaseData.
                    public void handleData(BaseData<ListUpFileEntity> data) {
                        if (data.geterrcode() == 0) {
                            // Loading is not hidden on the success path here.
                            view.showUploadedFiles(data.getData().getUploaded_files());
                        } else {
                            // On a non-zero errcode loading is hidden before the server message is
                            // toasted.
                            view.hideLoading();
                            showToast(data.geterrmsg());
                        }
                    }

                    // Empty, so completion leaves the loading state to the callbacks above.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Object o) {
                        handleData((BaseData) o);
                    }
                });
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {
        // Also reached through detachView.
        view = null;
    }


}
