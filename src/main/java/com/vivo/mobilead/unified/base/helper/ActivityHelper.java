package com.vivo.mobilead.unified.base.helper;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public final class ActivityHelper {
    private ActivityHelper() {
    }

    /**
     * The Activity behind a context, unwrapping context wrappers; null when there is none.
     */
    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Finishes the Activity behind the context, if there is one. */
    public static void finishActivity(Context context) {
        Activity activity = getActivity(context);
        if (activity != null) {
            activity.finish();
        }
    }
}
