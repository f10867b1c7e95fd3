package com.vivo.mobilead.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.unified.base.helper.ActivityHelper;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    /**
     * Runs the task now when called on the main thread, else posts it to the main thread.
     */
    public static void runOnUiThread(MainThreadTask task, Context context) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.show();
        } else {
            new Handler(Looper.getMainLooper()).post(task::show);
        }
    }

    /**
     * Whether the context's Activity is finishing or destroyed; a context with no Activity is not.
     */
    public static boolean isActivityFinishing(Context context) {
        Activity activity = ActivityHelper.getActivity(context);
        return activity != null && (activity.isFinishing() || activity.isDestroyed());
    }
}
