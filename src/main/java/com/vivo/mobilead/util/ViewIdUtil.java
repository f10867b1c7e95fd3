/*
 * Gives ids from ViewIdGenerator under the name generateId.
 */
package com.vivo.mobilead.util;

public final class ViewIdUtil {
    private ViewIdUtil() {
    }

    public static int generateId() {
        return ViewIdGenerator.generateViewId();
    }
}
