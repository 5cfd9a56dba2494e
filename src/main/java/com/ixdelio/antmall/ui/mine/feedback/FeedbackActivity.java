/*
 * Feedback form whose submit runs a chain: validate the fields, then either submit with no images,
 * or compress the selected pictures, upload the compressed files and submit with the returned
 * URLs. Each step's result comes back through a view callback (showCompressedImages,
 * showUploadedFiles, showCancelDone), so the steps run one after another. The picture grid and
 * selectedPics stay in step because both are replaced together from the picker or preview result.
 */
package com.ixdelio.antmall.ui.mine.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.foamtrace.photopicker.PhotoPreviewActivity;
import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.hy.libs.utils.ActivityUtils;
import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.image.AvatarContract;
import com.ixdelio.antmall.contract.image.UploadContract;
import com.ixdelio.antmall.contract.mine.CancelContract;
import com.ixdelio.antmall.data.entity.UpFilesEntity;
import com.ixdelio.antmall.presenter.merchant.FeedbackPresenter;
import com.ixdelio.antmall.presenter.upload.CompressImagesPresenter;
import com.ixdelio.antmall.presenter.upload.UploadImagesPresenter;
import com.ixdelio.antmall.ui.base.BaseActivity;
import com.widget.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 投诉建议：姓名、电话、内容和最多 3 张图片；图片先压缩、上传（material/index/batch-upload），
 * 再连同图片地址提交到 member/index/complaint
 */
public class FeedbackActivity extends BaseActivity implements CancelContract.CancelView, View.OnClickListener,
        UploadContract.UploadView, AvatarContract.AvatarView {

    /**
     * Request codes for the picker and preview screens; MAX_PICS is the picker cap and equals the
     * grid adapter's limit of 3, which decides when the add cell disappears.
     */
    private static final int PICK_PICS = 11, PREVIEW_PICS = 99, MAX_PICS = 3;

    private EditText etName, etPhone, etContent;
    private FeedbackPresenter feedbackPresenter;
    private CompressImagesPresenter compressPresenter;
    private UploadImagesPresenter uploadPresenter;
    private MineCommentPicAdapter picAdapter;
    // 已选图片的本地路径，与图片格的位置一致
    private ArrayList<String> selectedPics = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.complain_suggest);
        etName = (EditText) findViewById(R.id.et_name);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etContent = (EditText) findViewById(R.id.et_content);
        RecyclerView rvPic = (RecyclerView) findViewById(R.id.rv_pic);
        // Three columns, so three pictures, or two pictures plus the add cell, fill one row.
        rvPic.setLayoutManager(new GridLayoutManager(this, 3));
        rvPic.setAdapter(picAdapter = new MineCommentPicAdapter(this));
    }

    @Override
    protected void initData() {
        // FeedbackPresenter also goes into the base presenter field; the compress and upload
        // presenters are detached in onDestroy instead.
        presenter = feedbackPresenter = new FeedbackPresenter(this);
        compressPresenter = new CompressImagesPresenter(this);
        uploadPresenter = new UploadImagesPresenter(this);
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.ll_back).setOnClickListener(this);
        findViewById(R.id.bt_confirm).setOnClickListener(this);
        picAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // 末尾的“添加”格打开相册，其它格预览（可删除）
                if (pos == picAdapter.getItemCount() - 1 && picAdapter.canAddMore) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(FeedbackActivity.this);
                    intent.setSelectModel(SelectModel.MULTI);
                    intent.setMaxTotal(MAX_PICS);
                    // The picker starts from the current selection, and its result replaces the
                    // list rather than adding to it.
                    intent.setSelectedPaths(selectedPics);
                    intent.setShowCarema(true);
                    startActivityForResult(intent, PICK_PICS);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("extra_photos", selectedPics);
                    // The grid position equals the index in selectedPics, so the preview opens on
                    // the tapped picture.
                    bundle.putInt("extra_current_item", pos);
                    ActivityUtils.startActivityForResult(FeedbackActivity.this, PhotoPreviewActivity.class, PREVIEW_PICS, bundle);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.bt_confirm:
                // Validated here and again after upload, since the fields can change while the
                // pictures are being processed.
                if (validate()) {
                    showLoading("提交中...");
                    if (selectedPics.isEmpty()) {
                        // No pictures: skip compression and upload, and submit an empty URL list.
                        submit(new ArrayList<String>());
                    } else {
                        compressPresenter.compressImages(selectedPics);
                    }
                }
                break;
        }
    }

    private boolean validate() {
        return feedbackPresenter.validate(etName.getText().toString().trim(), etPhone.getText().toString().trim(),
                etContent.getText().toString().trim());
    }

    private void submit(List<String> imageUrls) {
        feedbackPresenter.submitFeedback(etName.getText().toString().trim(), etPhone.getText().toString().trim(),
                etContent.getText().toString().trim(), imageUrls);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both screens return the full new list, each under its own extra key.
        if (resultCode == RESULT_OK && (requestCode == PICK_PICS || requestCode == PREVIEW_PICS)) {
            ArrayList<String> photos = data.getStringArrayListExtra(requestCode == PICK_PICS ? "select_result" : "preview_result");
            selectedPics.clear();
            // The list is copied into selectedPics and also given to the adapter, which keeps grid
            // positions equal to list indices.
            selectedPics.addAll(photos);
            picAdapter.setItems(photos);
        }
    }

    // 压缩完成：上传
    @Override
    public void showCompressedImages(List<String> paths) {
        // An empty result counts as a compression failure: the dialog closes and nothing is
        // submitted.
        if (paths.isEmpty()) {
            hideLoading();
            ToastUtils.show(this, "图片处理失败...");
            return;
        }
        // Every file is uploaded with the same 'img/jpg' type; nCopies builds a type list as long
        // as the path list, e.g. 3 paths give 3 entries.
        uploadPresenter.uploadImages(paths, Collections.nCopies(paths.size(), "img/jpg"));
    }

    // 上传完成：带图片地址提交
    @Override
    public void showUploadedFiles(List<UpFilesEntity> files) {
        List<String> urls = new ArrayList<>();
        // The URLs keep the order of the upload response.
        for (UpFilesEntity file : files) {
            urls.add(file.getUrl());
        }
        if (validate()) {
            submit(urls);
        } else {
            // The fields failed the second check, so the dialog closes and the uploaded files are
            // not submitted.
            hideLoading();
        }
    }

    @Override
    public void showCancelDone() {
        ToastUtils.show(this, "提交成功，感谢您的反馈");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the presenters not held in the base presenter field are detached here, so late
        // compress or upload callbacks do not reach a destroyed activity.
        compressPresenter.detachView();
        uploadPresenter.detachView();
    }
}
