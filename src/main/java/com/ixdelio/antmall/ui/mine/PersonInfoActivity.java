/*
 * Shows the avatar, nickname and phone from the serialized "user_info" extra, and lets the user
 * change the avatar or the nickname. An avatar change runs as a chain of callbacks: the picker
 * result goes to CompressImagesPresenter, the compressed paths come back through
 * showCompressedImages and go to UploadImagesPresenter, and the first uploaded URL comes back
 * through showUploadedFiles and is submitted with the stored nickname. A nickname change submits
 * the current avatar URL directly. Both paths go through submit, which keeps the pending values so
 * that showSubmitSuccess copies them into userInfo and the UserInfoManager cache only once the
 * server accepts them.
 */
package com.ixdelio.antmall.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.hy.libs.image.ImageLoader;
import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.image.AvatarContract;
import com.ixdelio.antmall.contract.image.UploadContract;
import com.ixdelio.antmall.contract.mine.SubmitContract;
import com.ixdelio.antmall.data.cache.UserInfoManager;
import com.ixdelio.antmall.data.entity.UpFilesEntity;
import com.ixdelio.antmall.data.entity.UserInfoEntity;
import com.ixdelio.antmall.presenter.merchant.ProfileEditPresenter;
import com.ixdelio.antmall.presenter.upload.CompressImagesPresenter;
import com.ixdelio.antmall.presenter.upload.UploadImagesPresenter;
import com.ixdelio.antmall.ui.MApplication;
import com.ixdelio.antmall.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 个人信息：显示 extra "user_info" 的头像、昵称和手机号。头像和昵称的 transitionName 与
 * MineAdapter 的共享元素一致。点头像从相册选一张图，压缩、上传（material/index/batch-upload）后
 * 与昵称一起提交（member/index/change-info）；改昵称后点“保存”提交。
 */
public class PersonInfoActivity extends BaseActivity implements SubmitContract.SubmitView, UploadContract.UploadView,
        AvatarContract.AvatarView, View.OnClickListener {

    /**
     * Request code that onActivityResult compares against, so it acts only on the photo picker's
     * result.
     */
    private static final int PICK_AVATAR = 11;

    private ImageView ivAvator;
    private EditText etNickname;
    /**
     * Null when the activity starts without the extra; initData then shows a logged-out state and
     * disables the nickname field.
     */
    private UserInfoEntity userInfo;
    private ProfileEditPresenter profilePresenter;
    private CompressImagesPresenter compressPresenter;
    private UploadImagesPresenter uploadPresenter;
    // 提交中的头像地址和昵称，成功后才写入 userInfo
    private String submittedAvatar, submittedNickname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_title)).setText("个人信息");
        ivAvator = (ImageView) findViewById(R.id.iv_avator);
        etNickname = (EditText) findViewById(R.id.tv_mine_name);
        // The same object goes into the inherited presenter field and into profilePresenter, which
        // keeps the type needed for validateNickname, validateAvatar and updateProfile.
        presenter = profilePresenter = new ProfileEditPresenter(this);
        compressPresenter = new CompressImagesPresenter(this);
        uploadPresenter = new UploadImagesPresenter(this);
    }

    @Override
    protected void initData() {
        // The profile comes from the intent, not from UserInfoManager, so the screen shows
        // whatever the caller passed. This relies on initViews having already set ivAvator and
        // etNickname.
        userInfo = (UserInfoEntity) getIntent().getSerializableExtra("user_info");
        TextView tvPhone = (TextView) findViewById(R.id.tv_phone);
        // Without a profile, the early return leaves the phone field blank and the avatar at the
        // default image.
        if (userInfo == null) {
            etNickname.setText("未登录");
            etNickname.setEnabled(false);
            ivAvator.setImageResource(R.mipmap.ic_avator);
            return;
        }
        etNickname.setText(userInfo.getNickname());
        tvPhone.setText(userInfo.getPhone());
        showAvatar(userInfo.getHead_url());
    }

    /**
     * A null or empty URL falls back to the default avatar instead of calling the loader.
     */
    private void showAvatar(String url) {
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.loadImage(this, url, ivAvator, R.mipmap.ic_avator);
        } else {
            ivAvator.setImageResource(R.mipmap.ic_avator);
        }
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.ll_back).setOnClickListener(this);
        findViewById(R.id.ll_avatar).setOnClickListener(this);
        findViewById(R.id.bt_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_avatar:
                // Both editing actions are gated on the login check and do nothing when it returns
                // false.
                if (!MApplication.getInstance().checkUserIslogin()) return;
                PhotoPickerIntent intent = new PhotoPickerIntent(this);
                // Single selection with a camera option; onActivityResult still keeps only the
                // first returned path.
                intent.setSelectModel(SelectModel.SINGLE);
                intent.setShowCarema(true);
                startActivityForResult(intent, PICK_AVATAR);
                break;
            case R.id.bt_save:
                if (!MApplication.getInstance().checkUserIslogin()) return;
                // Trimmed before validation, so "  Ann " is checked and submitted as "Ann".
                String nickname = etNickname.getText().toString().trim();
                if (profilePresenter.validateNickname(nickname)) {
                    // Saving resends the current avatar URL, so only the nickname changes.
                    submit(userInfo.getHead_url(), nickname);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick (any result other than RESULT_OK) does nothing.
        if (requestCode == PICK_AVATAR && resultCode == RESULT_OK) {
            ArrayList<String> photos = data.getStringArrayListExtra("select_result");
            if (photos != null && !photos.isEmpty()) {
                // subList(0, 1) passes only the first path: a result of three photos becomes a
                // one-element list.
                compressPresenter.compressImages(photos.subList(0, 1));
            }
        }
    }

    // 压缩完成：上传
    @Override
    public void showCompressedImages(List<String> paths) {
        // An empty list means no image survived compression, so the chain ends here and the
        // loading state is hidden.
        if (paths.isEmpty()) {
            hideLoading();
            ToastUtils.show(this, "图片处理失败...");
            return;
        }
        // One MIME type per file, matched by index: for one path, nCopies(1, "img/jpg") gives
        // ["img/jpg"].
        uploadPresenter.uploadImages(paths, Collections.nCopies(paths.size(), "img/jpg"));
    }

    // 上传完成：以新头像地址提交资料
    @Override
    public void showUploadedFiles(List<UpFilesEntity> files) {
        // Loading is hidden before the checks, so the early return below still clears it.
        hideLoading();
        if (files == null || files.isEmpty() || !profilePresenter.validateAvatar(files.get(0).getUrl())) return;
        // Sends the nickname stored in userInfo, not the text in etNickname, so an unsaved
        // nickname edit is not submitted with the new avatar.
        submit(files.get(0).getUrl(), userInfo.getNickname());
    }

    /**
     * The values are held until showSubmitSuccess. Neither userInfo nor the cache changes if the
     * request never succeeds.
     */
    private void submit(String avatar, String nickname) {
        submittedAvatar = avatar;
        submittedNickname = nickname;
        profilePresenter.updateProfile(avatar, nickname);
    }

    @Override
    public void showSubmitSuccess() {
        // The accepted values go into both this screen's userInfo and the cached entity, which is
        // saved so later reads of UserInfoManager return them.
        userInfo.setHead_url(submittedAvatar);
        userInfo.setNickname(submittedNickname);
        UserInfoEntity cached = UserInfoManager.get();
        cached.setHead_url(userInfo.getHead_url());
        cached.setNickname(userInfo.getNickname());
        UserInfoManager.save(cached);
        // Only the avatar is redrawn, because the nickname field already shows the text the user
        // typed.
        showAvatar(userInfo.getHead_url());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The compress and upload presenters are held only in this class's own fields, so this
        // method detaches them itself.
        compressPresenter.detachView();
        uploadPresenter.detachView();
    }
}
