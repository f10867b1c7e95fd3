package com.vivo.mobilead.util;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AppInfo;

/**
 * What the cards show of an ad, read from wherever the ad holds it.
 */
public final class AdInfoUtil {
    private AdInfoUtil() {
    }

    public static String getIconUrl(AdModel ad) {
        if (ad != null && ad.getAppInfo() != null) {
            return ad.getAppInfo().getIconUrl();
        }
        return ad == null || ad.getMaterialInfo() == null ? null : ad.getMaterialInfo().getIconUrl();
    }

    public static String getButtonColor(AdModel ad) {
        return ad == null ? null : ad.getButtonColor();
    }

    public static String getTitle(AdModel ad) {
        return ad == null || ad.getMaterialInfo() == null ? null : ad.getMaterialInfo().getTitle();
    }

    /** The app's description for an app ad, else the material's. */
    public static String getDescription(AdModel ad) {
        if (ad != null && ad.getAppInfo() != null) {
            return ad.getAppInfo().getDesc();
        }
        return ad == null || ad.getMaterialInfo() == null ? null : ad.getMaterialInfo().getDescription();
    }

    public static String getDownloadCountText(AppInfo appInfo) {
        return appInfo == null || appInfo.getDownloadCount() == null ? "" : appInfo.getDownloadCount();
    }
}
