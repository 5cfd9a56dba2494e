package com.ixdelio.antmall.ui.mine;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.foamtrace.photopicker.PhotoPickerActivity;
import com.ixdelio.antmall.AppTestBase;
import com.ixdelio.antmall.data.api.client.ApiClient;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;

import okhttp3.OkHttpClient;

import static com.ixdelio.antmall.ui.mine.MineScreens.*;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the tests of the mine tab's second part: typing, the region picker, choosing photos. */
final class MineJobs {
    private MineJobs() {
    }

    /**
     * Sets the text directly; no key events or input method are involved.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** In the region picker the last tap started: chooses the regions in turn and hands the result back to the caller. */
    static void pickRegion(Activity caller, String... regions) throws Exception {
        // Must be the intent of the tap just made; anything queued earlier would be taken instead.
        Intent choose = nextStarted();
        ChooseAddressActivity picker = MineScreens.<ChooseAddressActivity>open(choose).get();
        for (String region : regions) {
            // Each level lists its regions only after the previous choice, so every name is waited
            // for.
            waitForText(picker, region);
            clickText(picker, region);
        }
        // The original intent goes back so the caller sees its own request code.
        returnResult(caller, choose, picker);
    }

    /** Taps the "add" cell (the last) of the screen's photo grid and chooses the first count photos of the gallery. */
    static void addPhotos(Activity caller, RecyclerView grid, int count) throws Exception {
        // Writes count 40×40 PNGs named job0.png, job1.png and so on, so the gallery has at least
        // that many photos; reruns overwrite them.
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        for (int i = 0; i < count; i++) {
            try (OutputStream out = new FileOutputStream(new File(folder, "job" + i + ".png"))) {
                Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        tap(grid.getChildAt(grid.getChildCount() - 1));
        Intent pick = nextStarted();
        // Each int in the new array is 0, which is PackageManager.PERMISSION_GRANTED, so every
        // asked permission counts as allowed.
        if (pick.getComponent() == null) {   // the system's permission dialog: the person allows
            ShadowActivity.PermissionsRequest asked = shadowOf(caller).getLastRequestedPermission();
            shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            caller.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
            pick = nextStarted();
        }
        PhotoPickerActivity picker = MineScreens.<PhotoPickerActivity>open(pick).get();
        // The grid is searched among the direct children of the content's first child; the last
        // GridView found is used.
        ViewGroup column = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        GridView photos = null;
        for (int i = 0; i < column.getChildCount(); i++) {
            if (column.getChildAt(i) instanceof GridView) photos = (GridView) column.getChildAt(i);
        }
        // Chooses positions 0 to count-1 of the gallery.
        for (int i = 0; i < count; i++) photos.performItemClick(photos.getAdapter().getView(i, null, photos), i, i);
        clickText(picker, "完成");
        returnResult(caller, pick, picker);
    }

    /** The screen the app starts next (requests run on io threads: waits for it), brought up. */
    static <T extends Activity> T started(Class<T> expected) throws Exception {
        // An array so the lambda can keep the intent it polled.
        Intent[] next = new Intent[1];
        AppTestBase.waitFor(() -> (next[0] = nextStarted()) != null);
        if (!expected.getName().equals(next[0].getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + next[0]);
        }
        return MineScreens.<T>open(next[0]).get();
    }

    /** Waits until no request of the app is in flight and its replies have reached the screens, as a person waits for a screen to load. */
    static void settle() throws Exception {
        // The private static client is read by reflection; its dispatcher counts the calls still
        // running.
        Field field = ApiClient.class.getDeclaredField("httpClient");
        field.setAccessible(true);
        OkHttpClient client = (OkHttpClient) field.get(null);
        AppTestBase.waitFor(() -> client.dispatcher().runningCallsCount() == 0);
        Thread.sleep(100);   // the reply's hop from the io thread onto the main looper
        // Runs what the replies posted, so the screens show them before the caller looks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
