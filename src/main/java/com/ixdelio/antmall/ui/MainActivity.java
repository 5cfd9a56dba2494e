package com.ixdelio.antmall.ui;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.OnCheckedChanged;

import com.acker.simplezxing.activity.CaptureActivity;
import com.google.gson.Gson;
import com.hy.libs.utils.ActivityUtils;
import com.hy.libs.utils.Logger;
import com.hy.libs.utils.ParamUtils;
import com.hy.libs.utils.PreferenceUtils;
import com.hy.libs.utils.ToastUtils;
import com.iflytek.cloud.SpeechSynthesizer;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.list.MessageContract;
import com.ixdelio.antmall.data.cache.UserManager;
import com.ixdelio.antmall.data.cache.UserManager2;
import com.ixdelio.antmall.data.event.AccountEvent;
import com.ixdelio.antmall.data.event.LoginSuccessEvent;
import com.ixdelio.antmall.data.event.TabSelectEvent;
import com.ixdelio.antmall.data.entity.MessageNotifyEntity;
import com.ixdelio.antmall.data.entity.MessageNumberEntity;
import com.ixdelio.antmall.data.entity.XinGeCustomEntity;
import com.ixdelio.antmall.presenter.list.MessagePresenter;
import com.ixdelio.antmall.ui.base.BaseActivity;
import com.ixdelio.antmall.ui.category.CategoryFragment;
import com.ixdelio.antmall.ui.home.HomeFragment;
import com.ixdelio.antmall.ui.home.HomeWebActivity;
import com.ixdelio.antmall.ui.home.offline.OfflinePayActivity;
import com.ixdelio.antmall.ui.line.LineFragment;
import com.ixdelio.antmall.ui.mine.MineFragment;
import com.ixdelio.antmall.ui.store.StoreFragment;
import com.ixdelio.antmall.ui.user.MailMessageActivity;
import com.ixdelio.antmall.widget.LoginDialog;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGNotifaction;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.XGPushNotifactionCallback;
import com.tencent.bugly.beta.Beta;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * Tab host. Each tab button's tag is a fragment class name, which serves as both the
 * FragmentManager tag and the class passed to Fragment.instantiate.
 */
public class MainActivity extends BaseActivity implements MessageContract.MessageView {

    @Bind(R.id.rb_home)
    RadioButton rbHome;
    @Bind(R.id.rb_category)
    RadioButton rbCategory;
    @Bind(R.id.rb_store)
    RadioButton rbStore;
    @Bind(R.id.rb_line_up)
    RadioButton rbLineUp;
    @Bind(R.id.rb_mine)
    RadioButton rbMine;
    /**
     * Button of the tab whose fragment is showing. It is null until the first tab is checked.
     */
    private CompoundButton currentTab;

    /**
     * Same object as the inherited presenter field, kept here with its concrete type.
     */
    private MessagePresenter presenter2;
    XGIOperateCallback pushCallback = new XGIOperateCallback() {
        @Override
        public void onSuccess(Object o, int i) {
            Logger.log("TPush", "注册成功，设备token为：" + o);
        }

        @Override
        public void onFail(Object o, int i, String s) {
            Logger.log("TPush", "注册失败，错误码：" + i + ",错误信息：" + s);
        }
    };

    /**
     * Every notification opens MailMessageActivity. With request code 0 and FLAG_UPDATE_CURRENT
     * they all share one PendingIntent, and a repeated notifycationId replaces the earlier
     * notification.
     */
    private void showNotification(Context context, int notifycationId, String title, String content) {
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(context.NOTIFICATION_SERVICE);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                new Intent(context, MailMessageActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new android.support.v4.app.NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(contentIntent)
                .build();
        notificationManager.notify(notifycationId, notification);
    }

    @OnCheckedChanged({R.id.rb_home, R.id.rb_category, R.id.rb_store, R.id.rb_line_up, R.id.rb_mine})
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        // Checking the mine tab while logged out is undone at once. The setChecked(false) call
        // re-enters this method with false and reaches hideTab, which does nothing if that
        // fragment was never added.
        if (isChecked) {
            if (view == rbMine) {
                if (!MApplication.getInstance().checkUserIslogin()) {
                    view.setChecked(!isChecked);
                } else {
                    showTab(view);
                }
            } else {
                showTab(view);
            }
        } else {
            hideTab(view);
        }
    }


    /**
     * Unchecking the old tab first re-enters onCheckedChanged, which hides its fragment, so only
     * one fragment stays visible. commitAllowingStateLoss keeps a switch after state saving from
     * throwing.
     */
    private void showTab(CompoundButton rb) {
        if (currentTab != null) {
            currentTab.setChecked(false);
        }
        currentTab = rb;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        String tag = (String) rb.getTag();
        if (fm.findFragmentByTag(tag) == null) {
            ft.add(R.id.fl_relcontent, Fragment.instantiate(this, tag), tag);
            ft.commitAllowingStateLoss();
        } else {
            // A fragment that is already visible gets no transaction. On re-show, onResume is
            // called by hand because show and hide do not move a fragment through its lifecycle.
            if (fm.findFragmentByTag(tag).isHidden()) {
                ft.show(fm.findFragmentByTag(tag));
                ft.commitAllowingStateLoss();
                fm.findFragmentByTag(tag).onResume();
            }
        }
    }

    private void hideTab(CompoundButton rb) {
        if (rb != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            String tag = (String) rb.getTag();
            if (fm.findFragmentByTag(tag) != null && !fm.findFragmentByTag(tag).isHidden()) {
                ft.hide(fm.findFragmentByTag(tag));
                ft.commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void showSignPrompt() {
        new LoginDialog(this).show();
    }

    @Override
    public void showMessageNumber(MessageNumberEntity entity) {
        EventBus.getDefault().post(entity);
    }

    public boolean isCurrentTab(String tag) {
        // Compares by tag string. It is false before any tab has been selected.
        return currentTab != null && TextUtils.equals(tag, (String) currentTab.getTag());
    }

    @Override
    protected void initViews() {
        // Tags must be set before rbHome is checked, because that check runs showTab, which reads
        // the tag.
        rbHome.setTag(HomeFragment.TAG);
        rbCategory.setTag(CategoryFragment.className);
        rbStore.setTag(StoreFragment.CLASS_NAME);
        rbLineUp.setTag(LineFragment.TAG);
        rbMine.setTag(MineFragment.fragmentTag);

        rbHome.setChecked(true);
    }

    @Override
    protected void initData() {
        presenter = presenter2 = new MessagePresenter(this);
        presenter2.checkStatus();
    }

    @Override
    protected void initListeners() {
        Beta.checkUpgrade(false, true);
    }

    public void refreshUnreadCount() {
        // With no token, an unread count of 0 is posted without a request, so subscribers still
        // receive a value.
        if (!TextUtils.isEmpty(UserManager.get().getAccess_token())) {
            if (presenter2 != null) {
                presenter2.loadMessageNumber(0);
            }
        } else {
            MessageNumberEntity messageNumberEntity = new MessageNumberEntity();
            messageNumberEntity.setUnread_num(0);
            EventBus.getDefault().post(messageNumberEntity);
        }
    }

    public void openScanner() {
        // Runs after the camera permission request. When access is denied, a toast is shown and
        // the scanner is not opened.
        Action1<Boolean> consumer = new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    Intent intent = new Intent(MainActivity.this, CaptureActivity.class);


                    Bundle bundle = new Bundle();
                    bundle.putBoolean("NEED_BEEP", true);
                    bundle.putBoolean("NEED_VIBRATION", true);
                    bundle.putBoolean("NEED_EXPOSURE", false);
                    bundle.putByte("FLASHLIGHT_MODE", (byte) 0);
                    bundle.putByte("ORIENTATION_MODE", (byte) 2);
                    bundle.putBoolean("SCAN_AREA_FULL_SCREEN", true);
                    bundle.putBoolean("KEY_NEED_SCAN_HINT_TEXT", true);

                    intent.putExtra("SETTING_BUNDLE", bundle);

                    // The result comes back to onActivityResult under WEIXIN_CODE.
                    startActivityForResult(intent, WEIXIN_CODE);
                } else {
                    ToastUtils.show(MainActivity.this, "请先开启相机权限！");
                }
            }
        };
        new RxPermissions(this)
                .request(android.Manifest.permission.CAMERA).subscribe(consumer);
    }

    public void registerPush() {
        // Binds to the account "ant_push_" + uid only when pushes are enabled (default true) and a
        // token exists. For example, uid 42 gives "ant_push_42". Otherwise only the device is
        // registered.
        if (PreferenceUtils.get(this, "is_push", true) && !TextUtils.isEmpty(UserManager.get().getAccess_token())) {
            Logger.log("bindAccount：" + "ant_push_" + UserManager.get().getUid());
            XGPushManager.bindAccount(getApplicationContext(), "ant_push_" + UserManager.get().getUid(), pushCallback);
        } else {
            XGPushManager.registerPush(getApplicationContext(), pushCallback);
        }
    }

    /**
     * After login, push is rebound to the new account and the message status is checked again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessEvent event) {
        //重新启动推送
        registerPush();
        if (presenter2 != null) {
            presenter2.checkStatus();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        registerPush();
        // The custom content is JSON whose wrap field holds a second JSON document. Type 2 with a
        // uid posts AccountEvent whatever the uid is. Only the current user's message is spoken
        // aloud.
        XGPushManager.setNotifactionCallback(new XGPushNotifactionCallback() {
            @Override
            public void handleNotify(XGNotifaction xGNotifaction) {
                Logger.log(xGNotifaction.toString());
                String uid = null;
                boolean isShowNotification = false;
                if (!TextUtils.isEmpty(xGNotifaction.getCustomContent())) {
                    XinGeCustomEntity xinGeCustomEntity = new Gson().fromJson(xGNotifaction.getCustomContent(), XinGeCustomEntity.class);
                    if (xinGeCustomEntity != null && !TextUtils.isEmpty(xinGeCustomEntity.getWrap())) {
                        MessageNotifyEntity messageNotifyEntity = new Gson().fromJson(xinGeCustomEntity.getWrap(), MessageNotifyEntity.class);
                        if (messageNotifyEntity != null && messageNotifyEntity.getData() != null) {
                            uid = messageNotifyEntity.getData().getUid();
                            if (messageNotifyEntity.getType() == 2 && !TextUtils.isEmpty(uid)) {
                                EventBus.getDefault().post(new AccountEvent());
                                boolean ret = uid.equals(UserManager.get().getUid());
                                //推送属于当前用户时才自动朗读
                                if (ret) {
                                    SpeechSynthesizer
                                            .createSynthesizer(MApplication.getAppContext(), null)
                                            .startSpeaking(messageNotifyEntity.getData().getContent(), null);
                                }
                            }
                        }

                    }
                }
                // A notification is shown only when the message uid matches the current user and
                // is_push is on. Every other message shows nothing.
                if (!TextUtils.isEmpty(uid)) {
                    if (uid.equals(UserManager.get().getUid())) {
                        isShowNotification = PreferenceUtils.get(MApplication.getAppContext(), "is_push", true);
                    }
                }
                if (isShowNotification) {
                    showNotification(MApplication.getAppContext(), xGNotifaction.getNotifyId(), xGNotifaction.getTitle(), xGNotifaction.getContent());
                }
            }
        });
        // Paired with unregister in onDestroy, so subscribers receive events only while the
        // activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private static final int WEIXIN_CODE = 0xf0f0;


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls then return the newest intent.
        setIntent(intent);
    }

    /**
     * An unknown tabId is ignored. Selecting the mine tab still goes through the login check in
     * onCheckedChanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchTab(TabSelectEvent event) {
        RadioButton radioButton = null;
        switch (event.tabId) {
            case R.id.rb_home:
                radioButton = rbHome;
                break;
            case R.id.rb_category:
                radioButton = rbCategory;
                break;
            case R.id.rb_store:
                radioButton = rbStore;
                break;
            case R.id.rb_line_up:
                radioButton = rbLineUp;
                break;
            case R.id.rb_mine:
                radioButton = rbMine;
                break;
        }
        if (radioButton != null) {
            radioButton.setChecked(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case WEIXIN_CODE:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        Bundle bundle = new Bundle();
                        String result = data.getStringExtra("SCAN_RESULT");
                        try {
                            // A code without a "pay" parameter, or one whose parsing throws, gets
                            // the invalid-code toast. When the user is logged out, the login
                            // screen opens and the code's "code" parameter is stored as the
                            // invitation.
                            String url = ParamUtils.getParam(result, "pay");
                            if (!TextUtils.isEmpty(url)) {
                                if (TextUtils.isEmpty(UserManager.get().getAccess_token())) {
                                    ToastUtils.show(this, "请先登录");
                                    MApplication.getInstance().gotoLogin();
                                    UserManager2.get().setInvitation(ParamUtils.getParam(result, "code"));
                                } else {
                                    String shopId = ParamUtils.getParam(url, "shop_id");
                                    // A shop_id above 0 in the pay URL opens offline payment. Any
                                    // other value opens the URL in HomeWebActivity with add_token
                                    // set.
                                    if (ParamUtils.toInt((Object) shopId) > 0) {
                                        ActivityUtils.startActivity(this, OfflinePayActivity.class, "shop_id", shopId);
                                    } else {
                                        bundle.putString("url", url);
                                        bundle.putBoolean("add_token", true);
                                        ActivityUtils.startActivity(this, HomeWebActivity.class, bundle);
                                    }
                                }
                            } else {
                                ToastUtils.show(MainActivity.this, "无效的二维码");
                            }
                        } catch (Exception e) {
                            ToastUtils.show(MainActivity.this, "无效的二维码");
                        }
                        break;
                    case Activity.RESULT_CANCELED:
                        // On cancel, the scanner may still return text in SCAN_RESULT, which is
                        // shown as a toast.
                        if (null != data) {
                            ToastUtils.show(this, data.getStringExtra("SCAN_RESULT"));
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

}
