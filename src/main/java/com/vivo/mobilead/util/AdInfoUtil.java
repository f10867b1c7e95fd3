package com.vivo.mobilead.util;

import com.vivo.ad.model.AdModel;

/**
 * What the cards show of an ad, read from wherever the ad holds it.
 */
public final class AdInfoUtil {
    private AdInfoUtil() {
    }

    public static String getIconUrl(AdModel ad) {
        return ad == null || ad.getAppInfo() == null ? null : ad.getAppInfo().getIconUrl();
    }

    public static String getButtonColor(AdModel ad) {
        return ad == null ? null : ad.getButtonColor();
    }
}
