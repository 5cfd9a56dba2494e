// Replacement for com.hy.libs (private utility library, not served): file names and files.
package com.hy.libs.utils;

import java.io.File;
import java.io.IOException;

public class FileUtils {

    private static int counter;

    /** A unique file name with that extension: timestamp, counter, ".ext". */
    public static synchronized String createFileName(String ext) {
        return System.currentTimeMillis() + "_" + (counter++) + "." + ext;
    }

    /** Creates the parent folders and the file; returns it. */
    public static File createFile(String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            Logger.log("FileUtils", "createFile failed: " + e);
        }
        return file;
    }
}
