package com.ixdelio.antmall;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ixdelio.antmall.ui.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start (README): the replacement server on a free loopback port, then the launcher activity
 * in Robolectric, its host. Prints the visible text of the screen it reached and writes target/start.png.
 * Run: mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start extends AppTestBase {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        try {
            // The home floors come from the server, so wait for them. On timeout the screen is
            // still printed and captured.
            waitFor(() -> visibleText(root, new StringBuilder()).indexOf("Today's picks") >= 0);
        } catch (AssertionError timedOut) {
            System.out.println("(the home floors did not arrive in 10 s)");
        }
        // 720×1280 px is the 360×640 dp of the qualifiers at xhdpi (2×).
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        System.out.println("== " + activity.getClass().getSimpleName() + " ==\n" + visibleText(root, new StringBuilder()));
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory. The target folder must already exist, or the stream
        // fails to open.
        File out = new File("target/start.png");
        try (OutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }
}
