package com.vivo.mobilead.nnative;

import android.view.View;

/**
 * Tells what a click on a view of a native ad means: the area that the view's tag names, and
 * whether the click jumps.
 */
public final class NativeManager {
    private static final NativeManager INSTANCE = new NativeManager();

    private NativeManager() {
    }

    public static NativeManager getInstance() {
        return INSTANCE;
    }

    /**
     * The area number that the view carries as its tag, or 0.
     */
    public int getArea(View view) {
        Object tag = view == null ? null : view.getTag();
        return tag instanceof Integer ? (Integer) tag : 0;
    }

    /**
     * 1 when a click on the view jumps to the ad, that is when the view is enabled; else 0.
     */
    public int handlerJump(View view) {
        return view != null && view.isEnabled() ? 1 : 0;
    }
}
