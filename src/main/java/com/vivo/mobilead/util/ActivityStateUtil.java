package com.vivo.mobilead.util;

import android.app.Activity;
import android.content.Context;

public final class ActivityStateUtil {
    private ActivityStateUtil() {
    }

    /** Whether the context is an Activity that is finishing or gone, where views are no longer shown. */
    public static boolean isDestroyed(Context context) {
        return context instanceof Activity
                && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }
}
