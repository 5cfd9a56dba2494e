/*
 * Process-wide application object that exposes itself statically, installs multidex and the Tinker
 * patch hook in attachBaseContext, and initializes the app's SDKs in onCreate. It also owns the
 * logout path. checkUserIslogin treats a missing access token as logged out and calls gotoLogin.
 * gotoLogin unbinds the push account, wipes the three user caches, switches the tab bar to home
 * and opens the login screen.
 */
package com.ixdelio.antmall.ui;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import cn.sharesdk.framework.ShareSDK;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hy.libs.app.AppManager;
import com.hy.libs.utils.Logger;
import com.iflytek.cloud.SpeechUtility;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.cache.UserManager2;
import com.ixdelio.antmall.data.cache.UserInfoManager;
import com.ixdelio.antmall.data.cache.UserManager;
import com.ixdelio.antmall.data.event.TabSelectEvent;
import com.ixdelio.antmall.ui.login.LoginIndexActivity;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.zhy.autolayout.config.AutoLayoutConifg;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MApplication extends Application {
    /**
     * Set in the constructor, which the framework runs before attachBaseContext and onCreate. From
     * then on the static getters work; before that they throw IllegalStateException.
     */
    private static MApplication instance;
    public AppManager appManager;

    public MApplication() {
        instance = this;
    }

    public static Context getAppContext() {
        if (instance == null) {
            throw new IllegalStateException();
        }
        return instance.getApplicationContext();
    }

    public static MApplication getInstance() {
        if (instance == null) {
            throw new IllegalStateException();
        }
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs right after super, so the base context already exists, and before any class from a
        // secondary dex is touched.
        MultiDex.install(base);
        Beta.installTinker();
    }

    //返回true 登陆。返回false 未登陆
    public boolean checkUserIslogin() {
        boolean isLogin = true;
        // TextUtils.isEmpty treats null and zero-length tokens alike. Either one triggers
        // gotoLogin and a false result.
        if (TextUtils.isEmpty(UserManager.get().getAccess_token())) {
            gotoLogin();
            isLogin = false;
        }
        return isLogin;
    }

    public void gotoLogin() {
        // The push alias is built from the uid before the caches are cleared below; clearing first
        // would lose the uid. The unbind is asynchronous and its callbacks only log, so logout
        // never waits on it.
        if (!TextUtils.isEmpty(UserManager.get().getAccess_token()))
            XGPushManager.delAccount(getApplicationContext(), "ant_push_" + UserManager.get().getUid(), new XGIOperateCallback() {
                @Override
                public void onSuccess(Object data, int flag) {
                    if (data != null) {
                        Logger.debug("delAccount：onSuccess，" + data.toString());
                    }
                }

                @Override
                public void onFail(Object data, int errCode, String msg) {
                    if (data != null) {
                        Logger.debug("delAccount：onFail，" + data.toString());
                    }
                }
            });

        UserManager2.clear();
        UserManager.clear();
        UserInfoManager.clear();
        EventBus.getDefault().post(new TabSelectEvent(R.id.rb_home));
        Intent intent = new Intent(MApplication.this, LoginIndexActivity.class);
        // NEW_TASK is required because the activity is started from the application context, not
        // from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Returns true only when a running process has both this pid and a name equal to the package
     * name. Service or remote processes declared with their own names therefore return false.
     */
    public boolean isMainProcess() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appManager = AppManager.getInstance();
        XGPushConfig.enableDebug(this, false);
        //注册shareSDK
        ShareSDK.initSDK(this);
        //讯飞网络语音初始化
        SpeechUtility.createUtility(MApplication.this, "appid=" + "YOUR_IFLYTEK_APP_ID");
        AutoLayoutConifg.getInstance().useDeviceSize();
        ARouter.init(this);
        //腾讯bugly 日志收集
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
    }
}
