package com.vivo.mobilead.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * The drawable loader under the name the end cards use; the loading is DrawableUtils'.
 */
public final class DrawableUtil {
    private DrawableUtil() {
    }

    public static Drawable getDrawable(Context context, String name) {
        return DrawableUtils.loadDrawable(context, name);
    }
}
