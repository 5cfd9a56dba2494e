// Stand-in for SimpleZxing's CaptureActivity (camera QR scanner, a device, not served): no camera here, so it
// finishes at once as the library does when the camera can't be opened: RESULT_CANCELED, the reason in "SCAN_RESULT".
package com.acker.simplezxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    public static final String EXTRA_SCAN_RESULT = "SCAN_RESULT";
    /** The reason given back: the scanner has no camera to scan with. */
    public static final String NO_CAMERA = "相机无法打开，未扫描到二维码";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED, new Intent().putExtra(EXTRA_SCAN_RESULT, NO_CAMERA));
        finish();
    }
}
