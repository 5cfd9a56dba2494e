// Replacement for bither's NativeUtil (libjpeg compression, not served): writes the bitmap as a JPEG of that
// quality to the file, with Bitmap.compress instead of JNI.
package net.bither.util;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

public class NativeUtil {

    /**
     * Optimize is ignored here; the real one passes it to libjpeg.
     */
    public static void compressBitmap(Bitmap bitmap, int quality, String fileName, boolean optimize) {
        try (FileOutputStream out = new FileOutputStream(fileName)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
