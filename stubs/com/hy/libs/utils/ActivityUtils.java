// Replacement for com.hy.libs (private utility library, not served): starting activities with extras.
package com.hy.libs.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.util.Pair;
import android.view.View;

public class ActivityUtils {

    public static void startActivity(Context context, Class<?> cls) {
        startActivity(context, cls, (Bundle) null);
    }

    public static void startActivity(Context context, Class<?> cls, Bundle extras) {
        Intent intent = new Intent(context, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** keyValues: key, value, key, value ... put as String extras. */
    public static void startActivity(Context context, Class<?> cls, String... keyValues) {
        Bundle extras = new Bundle();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            extras.putString(keyValues[i], keyValues[i + 1]);
        }
        startActivity(context, cls, extras);
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, int requestCode, Bundle extras) {
        Intent intent = new Intent(activity, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    @SafeVarargs
    public static void startActivityWithTransition(Activity activity, Class<?> cls, Bundle extras, Pair<View, String>... sharedElements) {
        Intent intent = new Intent(activity, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        android.support.v4.util.Pair<View, String>[] pairs = new android.support.v4.util.Pair[sharedElements.length];
        for (int i = 0; i < sharedElements.length; i++) {
            pairs[i] = android.support.v4.util.Pair.create(sharedElements[i].first, sharedElements[i].second);
        }
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pairs);
        activity.startActivity(intent, options.toBundle());
    }
}
