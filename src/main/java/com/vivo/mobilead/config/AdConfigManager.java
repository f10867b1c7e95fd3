package com.vivo.mobilead.config;

import android.graphics.Bitmap;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The images that the ad's configuration names (source logos, icons), kept by key once loaded.
 */
public final class AdConfigManager {
    private static final AdConfigManager INSTANCE = new AdConfigManager();
    private final Map<String, Bitmap> bitmaps = new ConcurrentHashMap<>();
    private final Map<String, String> fullViewData = new ConcurrentHashMap<>();

    private AdConfigManager() {
    }

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    public void put(String key, Bitmap bitmap) {
        if (key != null && bitmap != null) {
            bitmaps.put(key, bitmap);
        }
    }

    /** The image kept under the key, or null. */
    public Bitmap get(String key) {
        return key == null ? null : bitmaps.get(key);
    }

    public Bitmap getBitmap(String key) {
        return get(key);
    }

    /** Keeps the URL of the full view that a DSP's ads show after their video. */
    public void putFullViewData(String dspId, String url) {
        if (dspId != null && url != null) {
            fullViewData.put(dspId, url);
        }
    }

    public String getFullViewData(String dspId) {
        return dspId == null ? null : fullViewData.get(dspId);
    }
}
