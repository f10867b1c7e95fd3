package com.vivo.mobilead.util;

/**
 * Work that ActivityUtils.runOnUiThread runs on the main thread.
 */
public interface MainThreadTask {
    void show();
}
