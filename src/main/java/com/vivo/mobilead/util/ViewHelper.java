package com.vivo.mobilead.util;

import android.graphics.drawable.GradientDrawable;

public final class ViewHelper {
    private ViewHelper() {
    }

    public static int generateViewId() {
        return ViewIdGenerator.generateViewId();
    }

    /** A solid background with the given corner radii, or with one radius for all when they are null. */
    public static GradientDrawable createRoundRectDrawable(float[] radii, float radius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        if (radii != null) {
            drawable.setCornerRadii(radii);
        } else {
            drawable.setCornerRadius(radius);
        }
        drawable.setColor(color);
        return drawable;
    }
}
