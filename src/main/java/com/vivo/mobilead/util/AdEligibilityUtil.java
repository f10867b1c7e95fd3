package com.vivo.mobilead.util;

import android.text.TextUtils;

import com.vivo.ad.model.AdModel;

public final class AdEligibilityUtil {
    private AdEligibilityUtil() {
    }

    /**
     * Whether the ad has the app details to show: an app with a name.
     */
    public static boolean isEligible(AdModel ad) {
        return ad != null && ad.getAppInfo() != null && !TextUtils.isEmpty(ad.getAppInfo().getAppName());
    }

    /** Whether the ad offers an app. */
    public static boolean isAppAd(AdModel ad) {
        return ad != null && ad.getAppInfo() != null;
    }

    /** Whether the ad offers an app that the store recommends. */
    public static boolean isRecommendApp(AdModel ad) {
        return isAppAd(ad) && ad.isRecommendApp();
    }

    /** Whether the ad's source may be shown on its video's top bar: an ad that offers an app. */
    public static boolean isSupported(AdModel ad) {
        return isAppAd(ad);
    }
}
