/*
 * Exercises the in-app web page that a scanned activity code opens. scannedPage goes through the
 * home tab's scan icon and ScannerTest's helpers, so the page gets the url and the token flag the
 * scanner sets. State is read through the Robolectric shadow of the WebView: the last loaded url,
 * the chrome client and the object registered under the name App. pageAfterTheSessionEnded ends
 * the session through the application and recreates the page for the no-session cases. chooseFile
 * plays the web view's file chooser request and collects every value handed to its callback.
 */
package com.ixdelio.antmall.ui.home;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.ListView;

import com.ixdelio.antmall.AppTestBase;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.AppStorage;
import com.ixdelio.antmall.data.cache.UserManager;
import com.ixdelio.antmall.ui.MApplication;
import com.ixdelio.antmall.ui.MainActivity;
import com.ixdelio.antmall.ui.login.LoginActivity;
import com.ixdelio.antmall.ui.login.LoginActivityTest;
import com.ixdelio.antmall.ui.login.LoginIndexActivity;
import com.ixdelio.antmall.ui.mine.wallet.AntCoinBuyActivity;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.ixdelio.antmall.ui.home.HomeScreens.open;
import static com.ixdelio.antmall.ui.home.HomeScreens.shown;
import static com.ixdelio.antmall.ui.home.HomeScreens.started;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web page: loaded with the member's token when asked, the page's bridge (token refresh, recharge) and file chooser. */
public class HomeWebActivityTest extends AppTestBase {
    /**
     * Scanned codes carry this url inside their pay parameter; with a session the page loads it
     * with &access_token appended, since it already has a query.
     */
    static final String PAGE = "http://ant-home.example/activity?id=7";

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The page a scanned activity code opens (the scanner's part played here), brought up. */
    static ActivityController<HomeWebActivity> scannedPage() {
        // Granted up front so the tap on the scan icon starts the scanner directly, with no
        // permission request to answer first.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeScreens.tap(main.findViewById(R.id.iv_home_scan));
        ShadowActivity.IntentForResult scanner = shadowOf(main).getNextStartedActivityForResult();
        // ScannerTest.qr wraps PAGE the way the scanner's codes carry it; the launcher then starts
        // HomeWebActivity, which open builds from that very intent.
        ScannerTest.answer(main, scanner, Activity.RESULT_OK, ScannerTest.qr(PAGE));
        return open(HomeWebActivity.class);
    }

    static String loaded(HomeWebActivity page) {
        // Null until the page has loaded anything, which the no-session test relies on.
        return shadowOf((WebView) page.findViewById(R.id.wb_content)).getLastLoadedUrl();
    }

    @Test
    public void thePageLoadsWithTheTokenWhichItsBridgeRefreshesAndItOpensRecharge() throws Exception {
        waitFor(LoginActivityTest.loginWith("13800000000", "123456")::isFinishing);
        HomeWebActivity page = scannedPage().get();
        String token = UserManager.get().getAccess_token();
        assertEquals(PAGE + "&access_token=" + token, loaded(page));
        WebView web = page.findViewById(R.id.wb_content);
        // The chrome client's title callback is called directly; the page copies the title into
        // tv_title.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "Spring activity");
        assertEquals("Spring activity", shown(page.findViewById(R.id.tv_title)).trim());

        // Fetches the object the page registered for JavaScript under the name App and calls its
        // methods as the page's script would.
        HomeWebActivity.JsBridge bridge = (HomeWebActivity.JsBridge) shadowOf(web).getJavascriptInterface("App");
        bridge.getSureToken();
        // getSureToken fetches a new token; the wait needs both a changed token and a reload whose
        // url ends with it, so the reload is known to use the new one.
        waitFor(() -> !token.equals(UserManager.get().getAccess_token()) && loaded(page).endsWith(UserManager.get().getAccess_token()));
        assertEquals(PAGE + "&access_token=" + UserManager.get().getAccess_token(), loaded(page));

        bridge.goRecharge();
        started(AntCoinBuyActivity.class);
    }

    /** The scanned page, rebuilt (as after a restart) once the session has ended the way the app ends it. */
    static ActivityController<HomeWebActivity> pageAfterTheSessionEnded() throws Exception {
        waitFor(LoginActivityTest.loginWith("13800000000", "123456")::isFinishing);
        ActivityController<HomeWebActivity> controller = scannedPage();
        // gotoLogin ends the session and starts LoginIndexActivity; that start is consumed here,
        // so the test's own started call sees the page's LoginActivity.
        MApplication.getInstance().gotoLogin();
        started(LoginIndexActivity.class);
        // Recreating rebuilds the page with the same intent, now with no session.
        return controller.recreate();
    }

    @Test
    public void withoutASessionThePageAsksToLogInAndLoadsOnceLoggedIn() throws Exception {
        HomeWebActivity page = pageAfterTheSessionEnded().get();
        // With no session the page toasts 请先登录, starts LoginActivity and loads nothing.
        assertTrue(ShadowToast.showedToast("请先登录"));
        started(LoginActivity.class);
        assertNull(loaded(page));

        waitFor(LoginActivityTest.loginWith("13800000000", "123456")::isFinishing);
        // Once the login finishes, the page loads on its own, with the new token.
        waitFor(() -> loaded(page) != null);
        assertEquals(PAGE + "&access_token=" + UserManager.get().getAccess_token(), loaded(page));
    }

    @Test
    public void withoutASessionComingBackWithoutLoggingInLeavesThePage() throws Exception {
        ActivityController<HomeWebActivity> controller = pageAfterTheSessionEnded();
        // Coming back to the page while still without a session finishes it.
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
    }

    /** The file chooser of the page: the web view's request, answered through the dialog's choice. */
    static List<Uri[]> chooseFile(HomeWebActivity page, int choice) {
        WebView web = page.findViewById(R.id.wb_content);
        List<Uri[]> chosen = new ArrayList<>();
        // Each Uri[] the page passes to the callback is added to chosen; a null entry means
        // nothing was picked. The chooser params are passed as null.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, chosen::add, null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        assertEquals("相机", items.getAdapter().getItem(0));
        assertEquals("相册", items.getAdapter().getItem(1));
        // Clicks the item at that index: 0 for the camera, 1 for the gallery.
        items.performItemClick(items.getChildAt(choice), choice, choice);
        shadowOf(Looper.getMainLooper()).idle();
        return chosen;
    }

    @Test
    public void theFileChooserTakesAPhotoIntoTheAppsFilesOrAPictureFromTheGallery() throws Exception {
        waitFor(LoginActivityTest.loginWith("13800000000", "123456")::isFinishing);
        HomeWebActivity page = scannedPage().get();
        // The camera choice also needs the storage permissions for the photo file.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // AppStorage keeps, in a static, the external storage of the JVM's first test; a new process would read this one's
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(AppStorage.rootDirectory).getParent());
        ComponentName camera = new ComponentName("org.example.camera", "org.example.camera.Capture");
        // A fake camera app that answers ACTION_IMAGE_CAPTURE in the default category, so the page
        // finds an activity for its capture intent.
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(camera, capture);

        List<Uri[]> photo = chooseFile(page, 0);
        ShadowActivity.IntentForResult shot = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo goes into the app's files through its FileProvider under cache_images, and the
        // capture intent carries that uri as EXTRA_OUTPUT.
        assertEquals("com.ixdelio.antmall.photopicker.fileprovider", output.getAuthority());
        assertTrue(output.getPath().startsWith("/cache_images/"));
        // The camera result has no data intent; the page hands back the output uri it chose
        // itself.
        shadowOf(page).receiveResult(shot.intent, Activity.RESULT_OK, null);
        assertEquals(1, photo.size());
        assertArrayEquals(new Uri[]{output}, photo.get(0));

        List<Uri[]> picture = chooseFile(page, 1);
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri image = Uri.parse("content://media/external/images/media/42");
        // The gallery returns the picked image as the data of its result intent.
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
        assertArrayEquals(new Uri[]{image}, picture.get(0));

        List<Uri[]> none = chooseFile(page, 1);
        // A cancelled pick still calls the callback once, with null, which ends the web view's
        // request.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(1, none.size());
        assertNull(none.get(0));
    }
}
