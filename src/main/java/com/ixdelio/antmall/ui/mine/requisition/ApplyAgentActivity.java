/*
 * Form screen for one of two applications, chosen by the apply_type extra: 1 titles it 申请创客 and
 * submits with type 1, and any other value titles it 申请城市合伙人 and submits with type 2. The user
 * picks a region through ChooseAddressActivity, asks for an SMS code that then locks for 60
 * seconds, and may attach pictures through a picker and a preview screen, each of whose results
 * replaces selectedPics. On confirm, StoreApplyPresenter checks the input; with no pictures the
 * request goes out at once, otherwise the pictures are compressed and uploaded, and the returned
 * URLs are submitted. After a successful submit, SmileResultActivity opens and this screen closes.
 */
package com.ixdelio.antmall.ui.mine.requisition;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.widget.BaseRecyclerAdapter;
import com.foamtrace.photopicker.PhotoPreviewActivity;
import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.hy.libs.utils.ActivityUtils;
import com.hy.libs.utils.ResourceUtils;
import com.hy.libs.utils.ToastUtils;
import com.hy.libs.utils.ValidateUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.image.AvatarContract;
import com.ixdelio.antmall.contract.image.UploadContract;
import com.ixdelio.antmall.contract.mine.ReloadContract;
import com.ixdelio.antmall.data.entity.UpFilesEntity;
import com.ixdelio.antmall.presenter.upload.CompressImagesPresenter;
import com.ixdelio.antmall.presenter.upload.UploadImagesPresenter;
import com.ixdelio.antmall.presenter.merchant.StoreApplyPresenter;
import com.ixdelio.antmall.ui.MApplication;
import com.ixdelio.antmall.ui.base.BaseActivity;
import com.ixdelio.antmall.ui.mine.ChooseAddressActivity;
import com.ixdelio.antmall.ui.mine.SmileResultActivity;
import com.ixdelio.antmall.ui.mine.feedback.MineCommentPicAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The three view interfaces supply the callbacks that the presenters call back into:
 * showCompressedImages, showUploadedFiles, showReloading and showReloadComplete.
 */
public class ApplyAgentActivity extends BaseActivity
        implements ReloadContract.ReloadView, UploadContract.UploadView, AvatarContract.AvatarView {

    @Bind(R.id.tv_title)
    TextView tvTitle;        // 标题
    @Bind(R.id.et_choice_area)
    EditText etChoiceArea;   // 选择地区
    @Bind(R.id.et_real_name)
    EditText etRealName;     // 真实姓名
    @Bind(R.id.et_mobile_number)
    EditText etMobile;       // 联系方式
    @Bind(R.id.et_code)
    EditText etCode;         // 验证码
    @Bind(R.id.tv_get_code)
    TextView tvGetCode;      // 获取验证码

    @Bind(R.id.et_team_count)
    EditText etTeamCount;     // 团队人数
    @Bind(R.id.rv_pic)
    RecyclerView rvPic;       // 图片

    private MineCommentPicAdapter picAdapter; // 图片选择的适配器

    private UploadImagesPresenter uploadPresenter; // 上传图片presenter
    private CompressImagesPresenter submitPresenter;   // 压缩图片presenter
    private StoreApplyPresenter applyPresenter;   // 提交申请
    /**
     * Upper bound on the number of pictures, enforced only through the picker's setMaxTotal.
     */
    private int maxPicCount = 3;

    /**
     * Local paths of the chosen pictures. The same list goes to the picker as its preselection and
     * to the preview screen, and each result replaces its whole content.
     */
    private ArrayList<String> selectedPics = new ArrayList<>();
    /**
     * Refilled by each upload callback, and holds only entries with a non-empty URL.
     */
    private List<String> uploadedUrls = new ArrayList<>();          // 图片上传成功返回的路径数组

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_agent);
    }

    @Override
    protected void initViews() {
        // When the extra is missing it defaults to 1, so the screen opens as the 创客 form.
        applyType = getIntent().getIntExtra("apply_type", 1);
        if (applyType == 1) {// 申请创客
            tvTitle.setText("申请创客");
        } else {
            tvTitle.setText("申请城市合伙人");
        }
    }

    /**
     * Read on confirm and after upload to choose between submitStore with 1 and updateStore with
     * 2.
     */
    private int applyType;

    @Override
    protected void initData() {
        uploadPresenter = new UploadImagesPresenter(this);
        submitPresenter = new CompressImagesPresenter(this);
        applyPresenter = new StoreApplyPresenter(this);
        // Only applyPresenter goes into the inherited presenter field; the upload and compress
        // presenters live only in this activity's own fields.
        presenter = applyPresenter;

        // Pictures are laid out three per row.
        rvPic.setLayoutManager(new GridLayoutManager(this, 3));
        picAdapter = new MineCommentPicAdapter(this);
        rvPic.setAdapter(picAdapter);
        picAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View parentView, int pos) {
                // Only the last position counts as the add cell, and only while the adapter's
                // canAddMore is set. Every other position opens the preview at that index.
                if (pos == picAdapter.getItemCount() - 1
                        && picAdapter.canAddMore) {// 点击添加图片时的操作
                    if (ContextCompat.checkSelfPermission(ApplyAgentActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(ApplyAgentActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(ApplyAgentActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        openPhotoPicker(); // 打开选择图片
                    } else {
                        // Request code 19 sends the answer to onRequestPermissionsResult, which
                        // opens the picker only when all three permissions were granted.
                        ActivityCompat.requestPermissions(ApplyAgentActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 19);
                    }
                } else {// 点击图片时跳转到预览界面
                    Bundle bundle = new Bundle();
                    // The preview gets the full selected list and the tapped index, and hands back
                    // the possibly shortened list under preview_result with request code 99.
                    bundle.putStringArrayList("extra_photos", selectedPics);
                    bundle.putInt("extra_current_item", pos);
                    ActivityUtils.startActivityForResult(ApplyAgentActivity.this, PhotoPreviewActivity.class, 99, bundle);
                }
            }
        });
    }

    @Override
    protected void initListeners() {
    }

    @OnClick({R.id.bt_confirm, R.id.ll_back, R.id.et_choice_area, R.id.tv_get_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm: // 提交
                String name = etRealName.getText().toString();
                String phoneNumber = etMobile.getText().toString();
                String incation = etCode.getText().toString();
                String teamCount = etTeamCount.getText().toString();
                // checkInput covers only the name, phone and code; the team count and the chosen
                // region are not checked here.
                if (applyPresenter.checkInput(name, phoneNumber, incation)) {
                    // With no pictures, null is passed as the URL list, and neither compression
                    // nor upload runs.
                    if (selectedPics.size() == 0) {// 没有上传图片
                        if (applyType == 1) {// 申请创客
                            applyPresenter.submitStore(1, name, teamCount, phoneNumber, incation, null);
                        } else {// 申请城市合伙人
                            applyPresenter.updateStore(2, name, teamCount, phoneNumber, incation, null);
                        }
                    } else {
                        // Submission continues asynchronously: showCompressedImages, then uploadImages,
                        // then showUploadedFiles.
                        submitPresenter.compressImages(selectedPics);
                    }
                }
                break;
            case R.id.et_choice_area: // 选择地区
                // Request code 18 is handled in onActivityResult, which fills the presenter's
                // three region ids.
                ActivityUtils.startActivityForResult(this, ChooseAddressActivity.class, 18, new Bundle());
                break;
            case R.id.ll_back: // 点击了返回按钮
                finish();
                break;
            case R.id.tv_get_code: // 获取手机验证码
                // canGetCode is false during the 60 second countdown, so taps in that time do
                // nothing.
                if (canGetCode) {// 只有时间到了 才允许点击
                    String phone = etMobile.getText().toString();
                    if (ValidateUtils.isMobile(phone)) {// 输入正确时才能发送 否者提示输入错误
                        // Nothing is locked here; canGetCode is cleared and the countdown started
                        // only when showReloadComplete is called.
                        applyPresenter.sendVerificationCode(phone);
                    } else {
                        showToast(ResourceUtils.getString(this, R.string.phone_number_false));
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The region ids arrive as strings and must be numeric, because Integer.parseInt throws
        // NumberFormatException on a null or non-numeric value.
        if (resultCode == Activity.RESULT_OK && requestCode == 18) {
            // The province, city and area ids go into the presenter fields storeType,
            // storeCategory and storeArea, in that order.
            applyPresenter.storeType = Integer.parseInt(data.getStringExtra("privence_id"));
            applyPresenter.storeCategory = Integer.parseInt(data.getStringExtra("city_id"));
            applyPresenter.storeArea = Integer.parseInt(data.getStringExtra("area_id"));
            etChoiceArea.setText(data.getStringExtra("full_address"));
        }

        // The picker result (11) and the preview result (99) both replace the adapter items and
        // selectedPics with the returned list, so the two stay in step.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 11) {// 选择图片
                ArrayList<String> photos = data.getStringArrayListExtra("select_result");
                picAdapter.setItems(photos);
                selectedPics.clear();
                selectedPics.addAll(photos);
            } else if (requestCode == 99) {// 图片预览删除照片
                ArrayList<String> photos = data.getStringArrayListExtra("preview_result");
                picAdapter.setItems(photos);
                selectedPics.clear();
                selectedPics.addAll(photos);
            }
        }
    }

    /**
     * 上传图片
     */
    public void uploadImages(List<String> pics) {
        // An empty list from compression counts as failure: loading is hidden, a toast is shown,
        // and nothing is submitted.
        if (!pics.isEmpty()) {// 将选择的图片压缩完成后的result
            List<String> picTypes = new ArrayList<>();
            for (int i = 0; i < pics.size(); i++) {
                // One type string is added per path so both lists have the same length; for
                // example, three pictures give three "img/jpg" entries.
                picTypes.add("img/jpg");
            }
            uploadPresenter.uploadImages(pics, picTypes);
        } else {
            hideLoading();
            ToastUtils.show(this, "图片处理失败...");
        }
    }

    @Override
    public void showUploadedFiles(List<UpFilesEntity> files) {// 上传图片成功的回调
        // Entries whose URL is null or empty are dropped. For example, three files with one
        // missing URL submit two URLs.
        List<String> temp = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            if (!TextUtils.isEmpty(files.get(i).getUrl())) {
                temp.add(files.get(i).getUrl());
            }
        }
        uploadedUrls.clear();
        uploadedUrls.addAll(temp);

        // If no file came back with a URL, this callback submits nothing and shows nothing.
        if (uploadedUrls.size() > 0) {
            String name = etRealName.getText().toString();
            String phoneNumber = etMobile.getText().toString();
            String incation = etCode.getText().toString();
            String teamCount = etTeamCount.getText().toString();
            // The fields are read and checked again at this point, so any edits made during
            // compression and upload are what gets sent.
            if (applyPresenter.checkInput(name, phoneNumber, incation)) {
                if (applyType == 1) {// 申请创客
                    // The list handed over is the uploadedUrls field itself, which the next upload
                    // callback clears and refills.
                    applyPresenter.submitStore(1, name, teamCount, phoneNumber, incation, uploadedUrls);
                } else {// 申请城市合伙人
                    applyPresenter.updateStore(2, name, teamCount, phoneNumber, incation, uploadedUrls);
                }
            }
        }
    }

    @Override
    public void showReloading() {// 提交申请成功
        Bundle bundle = new Bundle();
        // The current title text tells the result page which of the two applications was sent.
        bundle.putString("result_title", tvTitle.getText().toString());
        bundle.putString("result_content", "恭喜您已成功提交申请\n请等待我们客服人员与您联系");
        ActivityUtils.startActivity(this, SmileResultActivity.class, bundle);
        finish();
    }


    // 打开图片选择器
    private void openPhotoPicker() {
        PhotoPickerIntent intent = new PhotoPickerIntent(this);
        // The picker is set to multi-select, limited to maxPicCount, preselected with the current
        // pictures, with the camera entry shown.
        intent.setSelectModel(SelectModel.MULTI);
        intent.setMaxTotal(maxPicCount);
        intent.setSelectedPaths(selectedPics);
        intent.setShowCarema(true);
        // The picker returns its selection under select_result with request code 11.
        startActivityForResult(intent, 11);
    }


    // 图片压缩完成
    @Override
    public void showCompressedImages(List<String> pics) {
        // Called with the compressed paths, which are passed straight on to upload.
        uploadImages(pics);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the answer to the request made from the picture grid with code 19 is handled here.
        if (requestCode == 19) {// 判断是否有相机权限
            // All three requested permissions must be granted before the picker opens.
            if (grantResults.length == 3 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                openPhotoPicker(); // 打开选择图片
            } else {
                // The toast uses the application context rather than this activity.
                ToastUtils.show(MApplication.getAppContext(), "请先开启相册权限");
            }
        }
    }


    // -------------- 验证码 --------------
    private boolean canGetCode = true; // 是否可以获取验证码，默认可以

    @Override
    public void showReloadComplete() {
        canGetCode = false;
        // The timer ticks every second for 60 seconds, and the label shows the whole seconds left
        // through integer division; for example, 45300 ms left shows 重新获取(45).
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // If canGetCode has become true again in the meantime, the timer cancels itself on
                // the next tick.
                if (canGetCode) {
                    this.cancel();
                } else {
                    // The null check skips the update once the field has been cleared, as the
                    // binder's unbind does.
                    if (tvGetCode != null) {
                        String format = "重新获取(" + millisUntilFinished / 1000 + ")";
                        tvGetCode.setText(format);
                    }
                }
            }

            @Override
            public void onFinish() {
                if (!canGetCode) {
                    if (tvGetCode != null) {
                        // canGetCode is restored only when the label still exists; if tvGetCode
                        // was cleared, it stays false.
                        canGetCode = true;
                        tvGetCode.setText(R.string.get_code);
                    }
                }
            }
        }.start();
    }
}
