/*
 * Covers the settings screen opened from the mine tab. The first test switches push off, renames
 * the member, uploads an avatar chosen in the photo picker, then reloads the mine tab from the
 * server to see both changes. The second test refuses a blank nickname and checks that logout
 * clears the token and opens the login index. The picker result is handed back to the profile
 * screen by hand through Robolectric's shadow, and loaded tells a Glide-fetched picture apart from
 * the placeholder.
 */
package com.ixdelio.antmall.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Environment;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Switch;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.foamtrace.photopicker.PhotoPickerActivity;
import com.hy.libs.utils.PreferenceUtils;
import com.ixdelio.antmall.AppTestBase;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.cache.UserInfoManager;
import com.ixdelio.antmall.data.cache.UserManager;
import com.ixdelio.antmall.ui.MainActivity;
import com.ixdelio.antmall.ui.login.LoginIndexActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;

import static com.ixdelio.antmall.ui.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings from the mine tab: profile (nickname, avatar through the photo picker and the upload), push switch, logout. */
public class PersonSetupActivityTest extends AppTestBase {
    private static final String PROFILE_MEMBER = "13900000006";   // seeded "Friend 6", renamed here

    private static PersonSetupActivity openSettings(MainActivity main) throws Exception {
        clickText(main, main.getString(R.string.mine_setting));
        return follow(PersonSetupActivity.class);
    }

    @Test
    public void nicknameAndAvatarReachTheServerAndPushCanBeSwitchedOff() throws Exception {
        // A 40x40 PNG is written to the public pictures folder first, so the photo picker has one
        // image to list.
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "me.png");
        picture.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        login(PROFILE_MEMBER);
        PersonSetupActivity settings = openSettings(mineTab("Friend 6"));

        Switch push = settings.findViewById(R.id.sw_push);
        // Push starts on. Reading is_push with default true after the click proves that false was
        // actually written.
        assertTrue(push.isChecked());
        push.performClick();
        assertFalse(PreferenceUtils.get(settings, "is_push", true));

        settings.findViewById(R.id.rl_person_info).performClick();
        PersonInfoActivity profile = follow(PersonInfoActivity.class);
        ((EditText) profile.findViewById(R.id.tv_mine_name)).setText("Neo");
        profile.findViewById(R.id.bt_save).performClick();
        waitForToast("修改成功");

        profile.findViewById(R.id.ll_avatar).performClick();
        // The intent the avatar tap started is kept. The picker is built from it, and its result
        // is fed back to the profile screen against that same intent, because Robolectric does not
        // route activity results by itself.
        Intent pick = nextStarted();
        PhotoPickerActivity picker = MineScreens.<PhotoPickerActivity>open(pick).get();
        GridView grid = findGrid(picker);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        clickText(picker, "完成");
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The head url points under the server's material/ path only after the upload has
        // finished.
        waitFor(() -> UserInfoManager.get().getHead_url().startsWith(server.url() + "material/"));
        String uploaded = UserInfoManager.get().getHead_url();

        dropCaches(); // the mine tab now shows what the server holds
        MainActivity mine = mineTab("Neo");
        assertEquals(uploaded, UserInfoManager.get().getHead_url());
        ImageView avatar = mine.findViewById(R.id.iv_avator);
        waitFor(() -> loaded(avatar));   // the server hands the uploaded picture back
    }

    /** Whether the view shows a picture Glide fetched (not its placeholder, which stands in on error too). */
    private static boolean loaded(ImageView view) {
        Drawable shown = view.getDrawable();
        // Glide may show the image through a crossfade TransitionDrawable, whose layer 1 is the
        // fetched image.
        if (shown instanceof TransitionDrawable) shown = ((TransitionDrawable) shown).getDrawable(1);
        return shown instanceof GlideDrawable;
    }

    @Test
    public void emptyNicknameIsRefusedAndLogoutOpensTheLogin() throws Exception {
        login(MEMBER);
        PersonSetupActivity settings = openSettings(mineTab("Ant Tester"));
        settings.findViewById(R.id.rl_person_info).performClick();
        PersonInfoActivity profile = follow(PersonInfoActivity.class);
        ((EditText) profile.findViewById(R.id.tv_mine_name)).setText(" ");
        // A nickname of one space counts as empty and is refused.
        profile.findViewById(R.id.bt_save).performClick();
        waitForToast("修改昵称不能为空");

        // Logout must start the login index, finish the settings screen and leave the token null
        // or empty.
        settings.findViewById(R.id.bt_logout).performClick();
        assertEquals(LoginIndexActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(settings.isFinishing());
        assertTrue(UserManager.get().getAccess_token() == null || UserManager.get().getAccess_token().isEmpty());
    }

    /**
     * Assumes the picker's content root holds one column whose direct children include the grid.
     * Any other layout ends in an AssertionError.
     */
    private static GridView findGrid(Activity activity) {
        android.view.ViewGroup root = (android.view.ViewGroup) activity.findViewById(android.R.id.content);
        android.view.ViewGroup column = (android.view.ViewGroup) root.getChildAt(0);
        for (int i = 0; i < column.getChildCount(); i++) {
            if (column.getChildAt(i) instanceof GridView) return (GridView) column.getChildAt(i);
        }
        throw new AssertionError("no grid");
    }
}
