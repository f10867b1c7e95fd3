package com.vivo.mobilead.util;

import android.graphics.Color;

public final class ColorUtil {
    private ColorUtil() {
    }

    /** The colour of a {@code #RRGGBB} or {@code #AARRGGBB} string. */
    public static int parseColor(String color) {
        return Color.parseColor(color);
    }
}
