package com.vivo.ad.endcard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;

import com.vivo.mobilead.util.DensityUtils;

/**
 * Rounded backgrounds in the colours that the views give as strings.
 */
public final class ShapeDrawables {
    private ShapeDrawables() {
    }

    public static GradientDrawable createRoundRect(Context context, float radiusDp, String color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtils.dip2px(context, radiusDp));
        drawable.setColor(Color.parseColor(color));
        return drawable;
    }

    public static GradientDrawable createRoundRectWithStroke(Context context, float radiusDp, String color, String strokeColor, float strokeDp) {
        GradientDrawable drawable = createRoundRect(context, radiusDp, color);
        drawable.setStroke(Math.max(1, DensityUtils.dip2px(context, strokeDp)), Color.parseColor(strokeColor));
        return drawable;
    }

    public static GradientDrawable createRoundDrawable(Context context, float radiusDp, String color, String strokeColor, float strokeDp) {
        return createRoundRectWithStroke(context, radiusDp, color, strokeColor, strokeDp);
    }

    public static GradientDrawable createColorRoundRect(Context context, float radiusDp, String color) {
        return createRoundRect(context, radiusDp, color);
    }

    /** A rounded background that runs from the first colour on the left to the second. */
    public static GradientDrawable createGradientRoundRect(Context context, float radiusDp, String startColor, String endColor) {
        GradientDrawable drawable = new GradientDrawable(Orientation.LEFT_RIGHT,
                new int[]{Color.parseColor(startColor), Color.parseColor(endColor)});
        drawable.setCornerRadius(DensityUtils.dip2px(context, radiusDp));
        return drawable;
    }

    /** Which way a card runs: a vertical card stands over the video, a horizontal one beside it. */
    public enum Direction {
        VERTICAL, HORIZONTAL
    }

    /** A background rounded on its left corners, for a card along the right edge. */
    public static GradientDrawable createLeftRoundBg(Context context, float radiusDp, String color) {
        float r = DensityUtils.dip2px(context, radiusDp);
        return createCornerRoundRect(color, new float[]{r, r, 0, 0, 0, 0, r, r});
    }

    /** A background rounded on its top corners, for a card along the bottom edge. */
    public static GradientDrawable createTopRoundBg(Context context, float radiusDp, String color) {
        float r = DensityUtils.dip2px(context, radiusDp);
        return createCornerRoundRect(color, new float[]{r, r, r, r, 0, 0, 0, 0});
    }

    private static GradientDrawable createCornerRoundRect(String color, float[] radii) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(radii);
        drawable.setColor(Color.parseColor(color));
        return drawable;
    }
}
