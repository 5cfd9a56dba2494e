/*
 * Lets the user write a text and attach up to three photos for each bill of an order, then sends
 * everything through CommentPresenter. The adapter keeps one photo adapter per bill, and the
 * activity keeps two parallel lists indexed by bill row: selectedPhotos holds local paths and
 * uploadedUrls holds server URLs. A photo tap either opens the picker (request 11) or the preview
 * (request 99), and the result replaces the selection of the tapped bill. On submit, the bills
 * that have photos are compressed and uploaded one at a time through showCompressedImages,
 * uploadImages and showUploadedFiles, which advance uploadIndex. After the last bill, the URLs go
 * into the shared CommentPresenter.commentEntity and the comment is submitted. Success posts an
 * OrderStatusEvent and closes the screen.
 */
package com.ixdelio.antmall.ui.mine.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.foamtrace.photopicker.PhotoPreviewActivity;
import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.hy.libs.utils.ActivityUtils;
import com.hy.libs.utils.ResourceUtils;
import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.image.AvatarContract;
import com.ixdelio.antmall.contract.image.UploadContract;
import com.ixdelio.antmall.contract.mine.CheckoutContract;
import com.ixdelio.antmall.data.event.OrderStatusEvent;
import com.ixdelio.antmall.data.entity.UpFilesEntity;
import com.ixdelio.antmall.data.entity.mine.CommetItemEntity;
import com.ixdelio.antmall.data.entity.order.OrderBillEntity;
import com.ixdelio.antmall.data.entity.order.OrderDetailEntity;
import com.ixdelio.antmall.presenter.upload.CompressImagesPresenter;
import com.ixdelio.antmall.presenter.upload.UploadImagesPresenter;
import com.ixdelio.antmall.presenter.merchant.CommentPresenter;
import com.ixdelio.antmall.ui.MApplication;
import com.ixdelio.antmall.ui.base.BaseActivity;
import com.ixdelio.antmall.ui.mine.feedback.MineCommentPicAdapter;
import com.ixdelio.antmall.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderItemCommentActivity extends BaseActivity implements CheckoutContract.CheckoutView, UploadContract.UploadView, AvatarContract.AvatarView {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.lv_goods)
    ListView lvGoods;
    @Bind(R.id.rv_goods)
    RecyclerView rvGoods;
    @Bind(R.id.tv_comment)
    TextView tvComment;
    private OrderDetailEntity orderDetail;
    private OrderItemCommentAdapter commentAdapter;
    private MineCommentPicAdapter picAdapter;
    private CommentPresenter commentPresenter;
    private UploadImagesPresenter imageUploadPresenter;//上传图片
    private CompressImagesPresenter commentImagePresenter;
    /**
     * Passed to the picker as its maximum, so each bill can hold at most three photos.
     */
    private int maxPhotoCount = 3;

    //当前点击的照片选择的相册
    private int currentItemPosition;

    /**
     * Index of the bill whose photos are currently being compressed or uploaded. It is reset to 0
     * when a run finishes or compression returns nothing.
     */
    public int uploadIndex = 0;

    /**
     * Gets one inner list per adapter row in initListeners, so index i always belongs to bill i.
     */
    private ArrayList<ArrayList<String>> selectedPhotos = new ArrayList<>();//所有的图片数据
    /**
     * Parallel to selectedPhotos. Bills without photos keep an empty list, and that empty list is
     * later copied into their comment item.
     */
    private List<List<String>> uploadedUrls = new ArrayList<>();//图片上传后的结果


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_comment);

    }

    @Override
    protected void initViews() {
        tvTitle.setText(ResourceUtils.getString(MApplication.getAppContext(), R.string.comment));
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        // The same CommentPresenter is stored in the inherited presenter field and in
        // commentPresenter.
        presenter = commentPresenter = new CommentPresenter(this);
        imageUploadPresenter = new UploadImagesPresenter(this);
        commentImagePresenter = new CompressImagesPresenter(this);

    }


    /**
     * Counts the empty inner lists and compares that count with the size. Example: [[], [a]] gives
     * 1 against 2, so false. An outer list with no entries gives 0 == 0 and counts as all empty.
     */
    private boolean isAllEmpty(ArrayList<ArrayList<String>> lists) {
        int countEmpty = 0;
        for (java.util.ArrayList<String> list : lists) {
            if (list.isEmpty()) {
                countEmpty++;
            }
        }
        return countEmpty == lists.size() ? true : false;

    }

    @Override
    protected void initData() {
        // Null when the extra is missing. initListeners then builds no adapter and leaves
        // selectedPhotos empty.
        orderDetail = (OrderDetailEntity) getIntent().getSerializableExtra("order_item");
    }


    @Override
    protected void initListeners() {
        // Reads orderDetail, so it relies on initData having run first.
        if (orderDetail != null) {
            List<OrderBillEntity> bills = orderDetail.getBill();
            if (bills != null && !bills.isEmpty()) {
                commentAdapter = new OrderItemCommentAdapter(this);
                // addBills adds one comment item per bill to the shared commentEntity, so
                // showUploadedFiles can later address those items by the same row index.
                commentAdapter.addBills(bills);
                commentAdapter.setOnItemPicClickListener(new OderItemAdapter.PicClickListener() {
                    @Override
                    public void onPicClick(int absolutePosition, int clickedItemPosition) {
                        currentItemPosition = clickedItemPosition;
                        picAdapter = commentAdapter.picAdapters.get(clickedItemPosition);
                        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            // The last tile counts as the add button only while canAddMore is set.
                            // Any other tile opens the preview of this bill's photos, starting at
                            // the tapped one.
                            if (absolutePosition == picAdapter.getItemCount() - 1 && picAdapter.canAddMore) {
                                openPhotoPicker();
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putStringArrayList("extra_photos",
                                        selectedPhotos.get(currentItemPosition));
                                bundle.putInt("extra_current_item", absolutePosition);
                                ActivityUtils.startActivityForResult(OrderItemCommentActivity.this, PhotoPreviewActivity.class, 99, bundle);
                            }
                        } else {
                            // Request code 19 is matched in onRequestPermissionsResult. Both grant
                            // results are checked there before the picker opens.
                            ActivityCompat.requestPermissions(OrderItemCommentActivity.this,
                                    new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, 19);
                        }
                    }


                });
                rvGoods.setAdapter(commentAdapter);
                commentAdapter.setItems(bills);

                // Sizes both parallel lists to the adapter's row count, each entry starting as an
                // empty list.
                for (int i = 0; i < commentAdapter.getItemCount(); i++) {
                    selectedPhotos.add(new ArrayList<String>());
                    uploadedUrls.add(new ArrayList<String>());
                }
            }

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled picker or preview leaves the stored selection as it was.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 11) {
                // The picker was seeded with the current selection, so its result replaces the
                // bill's list instead of being appended to it.
                ArrayList<String> paths = data.getStringArrayListExtra("select_result");
                picAdapter.setItems(paths);


                // Removing and then inserting at the same index keeps the list's size and the
                // position of every other bill unchanged.
                selectedPhotos.remove(currentItemPosition);
                selectedPhotos.add(currentItemPosition, paths);


            } else if (requestCode == 99) {
                // The preview returns the list as it stands after the user's changes there, and
                // that list replaces the stored one in the same way as the picker result.
                picAdapter.setItems(data.getStringArrayListExtra("preview_result"));
                ArrayList<String> paths1 = data.getStringArrayListExtra("preview_result");

                selectedPhotos.remove(currentItemPosition);
                selectedPhotos.add(currentItemPosition, paths1);

            }
        }
    }

    private void openPhotoPicker() {
        PhotoPickerIntent intent = new PhotoPickerIntent(OrderItemCommentActivity.this);
        intent.setSelectModel(SelectModel.MULTI);
        // Together with setSelectedPaths, this lets the user change the existing photos of the
        // current bill up to the total allowed.
        intent.setMaxTotal(maxPhotoCount);
        intent.setSelectedPaths(selectedPhotos.get(currentItemPosition));
        intent.setShowCarema(true);
        startActivityForResult(intent, 11);
    }

    @OnClick({R.id.ll_back, R.id.tv_comment})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_comment:
                // Without photos, the comment is submitted right away. With photos, the first
                // non-empty bill is compressed, and showUploadedFiles then moves through the rest
                // one at a time.
                if (isAllEmpty(selectedPhotos)) {
                    // Without photos, the comment is sent only when validateComments accepts it,
                    // and the bill's mpid is set on the shared entity first.
                    if (commentPresenter.validateComments(selectedPhotos)) {
                        CommentPresenter.commentEntity.setMpid(String.valueOf(orderDetail.getMpid()));
                        commentPresenter.submit();
                    }
                } else {
                    if (commentPresenter.validateComments(selectedPhotos)) {
                        // uploadIndex starts at 0 and is advanced past leading empty bills. The loop
                        // stops at the first non-empty one, so uploadIndex equals that bill's index.
                        // Example: selections [[], [a], [b]] start with index 1.
                        uploadIndex = 0;
                        for (List<String> list : selectedPhotos) {
                            if (!list.isEmpty()) {
                                // Compression result arrives in showCompressedImages, which starts
                                // the upload for the same uploadIndex.
                                commentImagePresenter.compressImages(selectedPhotos.get(uploadIndex));
                                break;
                            } else {
                                uploadIndex++;
                            }
                        }
                    }
                }
                break;
        }

    }

    @Override
    public void showCompressedImages(List<String> list) {
        uploadImages(list);
    }

    public void uploadImages(List<String> list) {
        if (!list.isEmpty()) {
            // Builds one type string per file, so typeList always has the same length as list.
            List<String> typeList = new ArrayList<String>();
            for (int i = 0; i < list.size(); i++) {
                typeList.add("img/jpg");
            }
            showLoading("图片上传中...");
            imageUploadPresenter.uploadImages(list, typeList);
        } else {
            hideLoading();
            ToastUtils.show(MApplication.getAppContext(), "图片处理失败...");
            uploadIndex = 0;
        }


    }


    @Override
    public void showUploadedFiles(List<UpFilesEntity> list) {
        // Entries with an empty URL are dropped, so urls can be shorter than the bill's selection.
        List<String> urls = new ArrayList<String>();
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i).getUrl())) {
                urls.add(list.get(i).getUrl());
            }
        }
        // Stores this bill's URLs at its own index, then moves uploadIndex past this bill and any
        // following bills without photos.
        uploadedUrls.remove(uploadIndex);
        uploadedUrls.add(uploadIndex, urls);
        uploadIndex++;
        // skip the goods without photos
        while (uploadIndex < selectedPhotos.size() && selectedPhotos.get(uploadIndex).isEmpty()) {
            uploadIndex++;
        }
        // Equality means no bill with photos is left. Example: for [[a], [], [b]], the index goes
        // from 0 to 2 after the first upload and from 2 to 3 after the second, which ends the run.
        if (uploadIndex == selectedPhotos.size()) {

            CommentPresenter.commentEntity.setMpid(String.valueOf(orderDetail.getMpid()));

            // Copies the URL list of every row, empty ones included, into the comment item at the
            // same index that addBills created.
            for (int i = 0; i < uploadedUrls.size(); i++) {
                List<String> urlsList = uploadedUrls.get(i);
                ((CommetItemEntity) CommentPresenter.commentEntity.getCommets().get(i)).setImg_urls(uploadedUrls.get(i));
            }
            commentPresenter.validateComments(selectedPhotos);
            commentPresenter.submit();
            // Reset so a later submit starts from the first bill.
            uploadIndex = 0;
        } else {
            // Compresses the next bill, and the cycle repeats through showCompressedImages.
            commentImagePresenter.compressImages(selectedPhotos.get(uploadIndex));
        }


    }


    @Override
    public void showCheckoutDone() {
        ToastUtils.show(OrderItemCommentActivity.this, "感谢您的评价");
        // Posts the order's mpid with status value 5 on the default EventBus before the screen
        // closes.
        EventBus.getDefault().post(new OrderStatusEvent(orderDetail.getMpid(), 5));
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both presenters follow the activity lifecycle: start in onResume, pause in onPause, stop
        // in onStop and destroy in onDestroy.
        imageUploadPresenter.pause();
        commentImagePresenter.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        imageUploadPresenter.destroy();
        commentImagePresenter.destroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        imageUploadPresenter.stop();
        commentImagePresenter.stop();
    }

    @Override
    public void showLoading(String msg) {
        LoadingDialog.showProgress(this, msg);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismissProgress();
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        imageUploadPresenter.start();
        commentImagePresenter.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 19) {
            // A canceled request delivers an empty grantResults array, so the length check guards
            // both index reads. Both the camera and the storage grants are needed.
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                // Opens the picker for the bill whose tap started the request, as recorded in
                // currentItemPosition.
                openPhotoPicker();
            } else {
                ToastUtils.show(MApplication.getAppContext(), "请为示例应用开启相册权限");
            }
        }
    }
}
