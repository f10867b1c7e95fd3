/*
 * Hands out view ids from the platform's View.generateViewId.
 */
package com.vivo.mobilead.util;

import android.view.View;

public final class ViewIdGenerator {
    private ViewIdGenerator() {
    }

    public static int generateViewId() {
        return View.generateViewId();
    }
}
