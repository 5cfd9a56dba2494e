// Stand-in for SimpleZxing's CaptureActivity (camera QR scanner, a device, not served): no camera here, so it
// finishes at once with RESULT_CANCELED and no "SCAN_RESULT".
package com.acker.simplezxing.activity;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
