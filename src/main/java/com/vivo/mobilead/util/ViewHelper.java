package com.vivo.mobilead.util;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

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

    /** Pulses the view until its animation is cleared. */
    public static void startPulse(View view) {
        Animation pulse = new ScaleAnimation(1f, 1.08f, 1f, 1.08f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulse.setDuration(600);
        pulse.setRepeatMode(Animation.REVERSE);
        pulse.setRepeatCount(Animation.INFINITE);
        view.startAnimation(pulse);
    }
}
