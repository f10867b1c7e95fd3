package com.vivo.mobilead.util;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import java.io.IOException;
import java.io.InputStream;

public final class DrawableUtils {
    private DrawableUtils() {
    }

    /**
     * The image of the given name from the app's assets; when there is none, a plain solid
     * placeholder whose colour comes from the name, so that different images stay apart.
     */
    public static Drawable loadDrawable(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            return new BitmapDrawable(context.getResources(), BitmapFactory.decodeStream(in));
        } catch (IOException | RuntimeException e) {
            GradientDrawable placeholder = new GradientDrawable();
            placeholder.setColor(0xFF000000 | (String.valueOf(name).hashCode() & 0x7F7F7F));
            return placeholder;
        }
    }

    public static Drawable getDrawable(Context context, String name) {
        return loadDrawable(context, name);
    }
}
