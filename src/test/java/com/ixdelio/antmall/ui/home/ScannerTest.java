/*
 * Checks what the home tab's scan icon does. scan plays the camera permission request and its
 * answer as the system delivers them, and answer hands a scan result back to MainActivity. The
 * scanned text decides the next screen: a pay url inside the code's pay parameter opens
 * OfflinePayActivity with its shop_id, an activity url opens HomeWebActivity with the url and a
 * token flag, and plain text is refused with a toast. qr builds such codes, including the
 * invitation code the app keeps for a guest who is sent to log in.
 */
package com.ixdelio.antmall.ui.home;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;

import com.acker.simplezxing.activity.CaptureActivity;
import com.ixdelio.antmall.AppTestBase;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.cache.UserManager2;
import com.ixdelio.antmall.ui.MainActivity;
import com.ixdelio.antmall.ui.home.offline.OfflinePayActivity;
import com.ixdelio.antmall.ui.login.LoginActivityTest;
import com.ixdelio.antmall.ui.login.LoginIndexActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static com.ixdelio.antmall.ui.home.HomeScreens.started;
import static com.ixdelio.antmall.ui.home.HomeScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The scanner of the home tab: the camera permission is asked, then the scanner's answer decides what opens. */
public class ScannerTest extends AppTestBase {
    /**
     * Request code the launcher must use when it starts the scanner for a result.
     */
    static final int SCAN = 0xf0f0;

    /** Taps the scan icon and answers the camera permission request as a person would; the scanner request, if any. */
    static ShadowActivity.IntentForResult scan(MainActivity main, boolean allow) {
        tap(main.findViewById(R.id.iv_home_scan));
        // While the permission is not granted, the first start for a result is the system's
        // permission request.
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, asked.intent.getAction());
        String[] permissions = asked.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertEquals(Manifest.permission.CAMERA, permissions[0]);
        // Granting in the shadow application as well keeps later permission checks in line with
        // the answer below.
        if (allow) shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The answer carries the names and results extras that the system puts in a permission
        // result.
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[]{allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, answer);
        shadowOf(Looper.getMainLooper()).idle();
        // Null when the permission was denied, since then no scanner is started.
        return shadowOf(main).getNextStartedActivityForResult();
    }

    /** Hands the scanner's answer back to the launcher, as the system does when the scanner finishes. */
    static void answer(MainActivity main, ShadowActivity.IntentForResult scanner, int resultCode, String scanned) {
        // The scanned text travels under CaptureActivity.EXTRA_SCAN_RESULT.
        shadowOf(main).receiveResult(scanner.intent, resultCode, new Intent().putExtra(CaptureActivity.EXTRA_SCAN_RESULT, scanned));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String qr(String payUrl) {
        // Encodes the target url so its own query survives inside the pay parameter; INV042 is the
        // invitation code the guest test expects to be kept.
        return "http://ant-home.example/qr?code=INV042&pay=" + Uri.encode(payUrl);
    }

    @Test
    public void theCameraIsAskedForAndEachScanOpensItsPage() throws Exception {
        waitFor(LoginActivityTest.loginWith("13800000000", "123456")::isFinishing);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.IntentForResult scanner = scan(main, true);
        assertEquals(CaptureActivity.class.getName(), scanner.intent.getComponent().getClassName());
        assertEquals(SCAN, scanner.requestCode);
        // The scanner is asked to use the full screen as its scan area.
        assertTrue(scanner.intent.getBundleExtra("SETTING_BUNDLE").getBoolean("SCAN_AREA_FULL_SCREEN"));

        ActivityController<CaptureActivity> camera = Robolectric.buildActivity(CaptureActivity.class, scanner.intent).setup();
        // Under Robolectric the scanner has no camera and finishes at once; its result is passed
        // back, and the launcher toasts NO_CAMERA.
        assertTrue(camera.get().isFinishing());
        shadowOf(main).receiveResult(scanner.intent, shadowOf(camera.get()).getResultCode(), shadowOf(camera.get()).getResultIntent());
        assertTrue(ShadowToast.showedToast(CaptureActivity.NO_CAMERA));

        answer(main, scanner, Activity.RESULT_OK, qr("http://ant-home.example/pay?shop_id=51"));
        assertEquals("51", started(OfflinePayActivity.class).getStringExtra("shop_id"));
        answer(main, scanner, Activity.RESULT_OK, qr("http://ant-home.example/activity?id=7"));
        Intent web = started(HomeWebActivity.class);
        assertEquals("http://ant-home.example/activity?id=7", web.getStringExtra("url"));
        // Activity pages are opened with add_token set, so HomeWebActivity appends the member's
        // token.
        assertTrue(web.getBooleanExtra("add_token", false));
        answer(main, scanner, Activity.RESULT_OK, "just some text");
        assertTrue(ShadowToast.showedToast("无效的二维码"));
    }

    @Test
    public void withoutTheCameraNothingIsScannedAndAGuestIsSentToLogInKeepingTheInvitation() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Denied: no scanner is started, and a toast asks to turn on the camera permission.
        assertNull(scan(main, false));
        assertTrue(ShadowToast.showedToast("请先开启相机权限！"));

        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // With the permission now granted, the tap starts the scanner directly.
        tap(main.findViewById(R.id.iv_home_scan));
        ShadowActivity.IntentForResult scanner = shadowOf(main).getNextStartedActivityForResult();
        answer(main, scanner, Activity.RESULT_OK, qr("http://ant-home.example/pay?shop_id=51"));
        assertTrue(ShadowToast.showedToast("请先登录"));
        started(LoginIndexActivity.class);
        // Even without a session, the invitation code from the scanned code is kept in
        // UserManager2 before the login screen opens.
        assertEquals("INV042", UserManager2.get().getInvitation());
    }
}
