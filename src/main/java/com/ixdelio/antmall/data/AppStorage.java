/*
 * Shared constants: a folder path on external storage, built once at class load and ending in a
 * separator, plus two int mode values.
 */
package com.ixdelio.antmall.data;

import android.os.Environment;

import java.io.File;

public class AppStorage {
    public static final String rootDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "antmall" + File.separator;
    public static int modeZero = 0;
    public static int modeOne = 1;
}
