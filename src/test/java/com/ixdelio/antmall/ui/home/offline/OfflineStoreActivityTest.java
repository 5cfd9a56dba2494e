package com.ixdelio.antmall.ui.home.offline;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.APSService;
import com.ixdelio.antmall.AppTestBase;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.ui.MainActivity;
import com.ixdelio.antmall.widget.IndicatorView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The offline shop list, opened from the home tab's offline-store row: location permission, the AMap fix, the
 * category pager and the nearby shops page by page.
 * <p>
 * The AMap SDK (served) computes the fix of the Battery_Saving mode the screen asks for from cell/Wi-Fi data sent to
 * AMap's own network-location server, which can't be reached here (and has no stand-in); Robolectric's location
 * shadows feed only the GPS provider, which that mode doesn't use. So the SDK answers with its error, and the tests
 * that need a position hand the screen the fix through its AMapLocationListener, as the SDK does on a device.
 */
public class OfflineStoreActivityTest extends AppTestBase {

    /**
     * Both location permissions are always granted or denied together.
     */
    static final String[] LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    public static Application app() {
        return (Application) RuntimeEnvironment.getApplication();
    }

    /** The activity started last, which must be of that class, created and shown (the ones before are dropped). */
    public static <T extends Activity> T started(Class<T> type) {
        Intent last = shadowOf(app()).getNextStartedActivity();       // the most recent
        while (shadowOf(app()).getNextStartedActivity() != null) ;
        // The older starts have been drained, so a later call sees only screens started after this
        // one. If nothing was started, last is null and this throws.
        assertEquals(type.getName(), last.getComponent().getClassName());
        // setup() creates, starts and resumes the screen, so its views exist and its loads begin.
        return Robolectric.buildActivity(type, last).setup().get();
    }

    /** A tap: Butter Knife ignores a click until the main looper has run since the last one, as between two taps. */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    public static String text(Activity activity) {
        return visibleText(activity.getWindow().getDecorView(), new StringBuilder()).toString();
    }

    public static void waitForText(Activity activity, String regex) throws Exception {
        // "(?s)" lets ".*" cross the line breaks between the views' texts, so a regex can match
        // anywhere on the screen.
        waitFor(() -> text(activity).matches("(?s).*" + regex + ".*"));
    }

    /** The list row bound to the adapter's position (in an XRecyclerView the refresh header comes first). */
    public static View row(RecyclerView list, int position) {
        int at = position + (list instanceof XRecyclerView ? 1 : 0);
        // Only bound rows have a view holder, so the row is scrolled into view first; otherwise
        // the lookup gives null.
        list.scrollToPosition(at);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(at).itemView;
    }

    /** Rows of the list's own adapter (without XRecyclerView's refresh header and footer). */
    public static int rows(RecyclerView list) {
        // For example, an adapter count of 13 means 11 rows.
        return list.getAdapter().getItemCount() - 2;
    }

    /** Hands the result the finished screen set back to the screen that started it for a result. */
    static void returnResult(Activity finished, Activity caller) {
        assertTrue(finished.isFinishing());
        // The result is matched to the caller's request by the finished screen's intent.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** The shop name shown in the list row. */
    static String shopName(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_store_name)).getText().toString();
    }

    /** Scrolls to the end of the list and lets it settle, as a swipe up does: the list asks for more. */
    public static void scrollToEnd(RecyclerView list) {
        // The last adapter position is XRecyclerView's footer.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The idle state is reported by hand, because the list asks for its next page when
        // scrolling stops.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /** Home tab → offline-store row → the shop list screen. */
    static OfflineStoreActivity openFromHome() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the home tab has loaded and shows the offline-store row.
        waitFor(() -> main.findViewById(R.id.iv_offline_store) != null && main.findViewById(R.id.iv_offline_store).isShown());
        main.findViewById(R.id.iv_offline_store).performClick();
        return started(OfflineStoreActivity.class);
    }

    /** A fix in Hangzhou, as the SDK reports one. */
    static AMapLocation hangzhou() {
        AMapLocation fix = new AMapLocation("lbs");
        fix.setLongitude(120.1480);
        fix.setLatitude(30.2590);
        fix.setCity("杭州市");
        return fix;
    }

    static OfflineStoreActivity located() throws Exception {
        shadowOf(app()).grantPermissions(LOCATION);
        OfflineStoreActivity activity = openFromHome();
        activity.onLocationChanged(hangzhou());
        waitForText(activity, "West Lake Kitchen");
        return activity;
    }

    @Test
    public void refusedLocationPermissionClosesTheScreen() throws Exception {
        shadowOf(app()).denyPermissions(LOCATION);
        OfflineStoreActivity activity = openFromHome();
        // The screen stays open until the permission answer arrives.
        assertFalse(activity.isFinishing());
        // the system's permission dialog answers "deny"
        ((RxPermissions.PermissionsFragment) activity.getFragmentManager().findFragmentByTag("RxPermissions"))
                .onRequestPermissionsResult(42, LOCATION, new int[]{-1, -1});
        // The refusal toast comes before the screen closes.
        assertEquals("您取消了授权，可在设置中打开", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theSdkFindsNoPositionHereAndTheScreenSaysSoAndCloses() throws Exception {
        shadowOf(app()).grantPermissions(LOCATION);
        // Robolectric binds no service by itself: hand the SDK's own location service over, as Android would
        Intent bind = new Intent(app(), APSService.class);
        APSService service = Robolectric.buildService(APSService.class, bind).create().get();
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), APSService.class), service.onBind(bind));
        OfflineStoreActivity activity = openFromHome();
        // Before any fix, the location label reads "定位中".
        assertEquals("定位中", ((TextView) activity.findViewById(R.id.tv_store_location)).getText().toString());
        // the SDK's threads wait on the (paused) clock: let time pass
        Callable<Boolean> closed = activity::isFinishing;
        // At most 200 rounds run: about 4 s of real time (200 × 20 ms) and 100 s of looper time
        // (200 × 500 ms). The sleep gives the SDK's own threads a turn between rounds.
        for (int i = 0; i < 200 && !closed.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertTrue(activity.isFinishing());
        // The toast is passed as the message, so a failure shows what was actually said.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("网络定位失败"));
    }

    @Test
    public void aFixShowsTheCategoryPagerAndTheNearbyShopsPageByPage() throws Exception {
        OfflineStoreActivity activity = located();
        assertEquals("杭州市", ((TextView) activity.findViewById(R.id.tv_store_location)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.xrv_offline_store);
        // nine categories: two pages of eight, with dots
        assertEquals(2, ((android.support.v4.view.ViewPager) activity.findViewById(R.id.vp_category)).getAdapter().getCount());
        assertEquals(View.VISIBLE, ((IndicatorView) activity.findViewById(R.id.idv_point)).getVisibility());
        // The category names are shown in the pager.
        waitForText(activity, "Food\nLeisure\n.*Pets\n");
        // category row + ten shops, nearest first
        assertEquals(1 + 10, rows(list));
        assertEquals("West Lake Kitchen", shopName(list, 1));
        assertEquals("Garden Kitchen", shopName(list, 10));

        scrollToEnd(list);
        // The second page adds the last two shops, 12 in all.
        waitFor(() -> rows(list) == 1 + 12);
        assertEquals("Bund Kitchen", shopName(list, 12));
        scrollToEnd(list);
        // Asking once more finds no further page and shows the end footer.
        assertTrue(text(activity).contains("没有更多了"));
    }

    @Test
    public void aChosenCityReloadsTheShopsAndMyPositionGoesBackToNearby() throws Exception {
        OfflineStoreActivity activity = located();
        RecyclerView list = activity.findViewById(R.id.xrv_offline_store);
        activity.findViewById(R.id.tv_store_location).performClick();
        ChoiceCityActivity cities = started(ChoiceCityActivity.class);
        waitForText(cities, "切换城市\n杭州市\n.*\nB\n北京市\nH\n杭州市\nS\n上海市\n");
        RecyclerView cityList = cities.findViewById(R.id.rv_city);
        row(cityList, 4).performClick();                     // "S": a letter row, not a city
        assertFalse(cities.isFinishing());
        // Row 5 is 上海市, the city under "S". Picking it finishes the city screen.
        row(cityList, 5).performClick();
        assertTrue(cities.isFinishing());
        returnResult(cities, activity);

        assertEquals("上海市", ((TextView) activity.findViewById(R.id.tv_store_location)).getText().toString());
        // The shop list is reloaded for the chosen city, which has three shops.
        waitFor(() -> rows(list) == 1 + 3);
        assertEquals("Garden Kitchen", shopName(list, 1));

        activity.findViewById(R.id.tv_store_location).performClick();
        cities = started(ChoiceCityActivity.class);
        // "My position" returns the located city, so the nearby list of ten comes back.
        cities.findViewById(R.id.tv_my_position).performClick();
        returnResult(cities, activity);
        assertEquals("杭州市", ((TextView) activity.findViewById(R.id.tv_store_location)).getText().toString());
        waitFor(() -> rows(list) == 1 + 10);
    }
}
