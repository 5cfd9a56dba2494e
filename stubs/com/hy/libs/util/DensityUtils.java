// Replacement for com.hy.libs (private utility library, not served): dp to px.
package com.hy.libs.util;

import android.content.Context;

public class DensityUtils {

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
