/*
 * Converts density-independent sizes to pixels and reads the screen's orientation and pixel size
 * from the given context's resources.
 */
package com.vivo.mobilead.util;

import android.content.Context;

public final class DensityUtils {
    private DensityUtils() {
    }

    /**
     * Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5, which rounds to 28.
     */
    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dip2px(Context context, float dip) {
        return dp2px(context, dip);
    }

    /** The orientation of the screen, as {@code Configuration.ORIENTATION_*}. */
    public static int getOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
