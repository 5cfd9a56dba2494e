/*
 * Compresses a list of local image files off the main thread and returns the new file paths to an
 * UploadView. compressImages shows a loading message, then on the io scheduler writes a compressed
 * copy of each existing file through NativeUtil into the compress_images folder under
 * AppStorage.rootDirectory, logging sizes before and after. The resulting list arrives on the main
 * thread through showCompressedImages, and if the work throws, the original paths are delivered
 * instead. Lifecycle calls forward to start, resume and destroy; destroy clears the view.
 */
package com.ixdelio.antmall.presenter.upload;

import com.hy.libs.utils.BitmapUtils;
import com.hy.libs.utils.FileUtils;
import com.hy.libs.utils.Logger;
import com.ixdelio.antmall.contract.image.UploadContract;
import com.ixdelio.antmall.data.AppStorage;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.bither.util.NativeUtil;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 异步处理图片的压缩
 *
 */
public class CompressImagesPresenter implements UploadContract.ImageCompressContractPresenter {

    /**
     * The view object must be an RxAppCompatActivity, because compressImages binds to its DESTROY
     * event.
     */
    UploadContract.UploadView view;

    public CompressImagesPresenter(UploadContract.UploadView view) {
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


    /**
     * paths is captured by the subscription: it is read on the io thread and resent unchanged if
     * the work fails.
     */
    public void compressImages(final List<String> paths) {

        // Shown synchronously, before any file is processed.
        view.showLoading("图片处理中...");

        Observable.create(new Observable.OnSubscribe<List<String>>() {
            @Override
            public void call(Subscriber<? super List<String>> subscriber) {
                Logger.log("CompressImagesPresenterImpl", "call thread name:" + Thread.currentThread().getName());
                // Keeps input order but leaves out missing files, so for inputs a, a missing path
                // and c it holds two compressed paths.
                List<String> compressPaths = new ArrayList<>();
                for (String path : paths) {
                    File pathfile = new File(path);
                    // A path whose file no longer exists is skipped without an error.
                    if (!pathfile.exists()) {
                        continue;
                    }
                    // The copy goes to a newly named .jpg in a separate folder, so the original
                    // file is left in place.
                    String fileName = FileUtils.createFileName("jpg");
                    File cf = FileUtils.createFile(AppStorage.rootDirectory + "compress_images" + File.separator + fileName);
                    Logger.log("files: " + path);
                    NativeUtil.compressBitmap(BitmapUtils.decodeFile(path), 10, cf.getAbsolutePath(), false);
                    compressPaths.add(cf.getAbsolutePath());
                    // This stream only feeds the size logs; available() / 1024 gives whole
                    // kilobytes, e.g. 2,560,000 bytes logs as 2500kb.
                    FileInputStream fis = null;
                    try {
                        fis = new FileInputStream(new File(path));
                        Logger.log("CompressImagesPresenterImpl", "origpath:" + path);
                        Logger.log("CompressImagesPresenterImpl", "origpath size :" + fis.available() / 1024 + "kb");
                        Logger.log("CompressImagesPresenterImpl", "compressPath:" + cf.getAbsolutePath());
                        Logger.log("CompressImagesPresenterImpl", "compressPath size:" + new FileInputStream(cf).available() / 1024 + "kb");
                    } catch (Exception ex) {

                    } finally {
                        // Close failures are ignored, so logging never stops the loop.
                        try {
                            if (fis != null) {
                                fis.close();
                            }
                        } catch (IOException c) {

                        }
                    }
                }
                // One emission carries the whole list, followed by completion.
                subscriber.onNext(compressPaths);
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure upstream shows the original, uncompressed paths, so the
                        // caller still gets a list of images.
                        onNext(paths);
                    }

                    @Override
                    public void onNext(List<String> s) {
                        // s is either the compressed list or, after an error, the original paths.
                        view.showCompressedImages(s);
                        Logger.log("CompressImagesPresenterImpl", "onNext thread name:" + Thread.currentThread().getName());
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
