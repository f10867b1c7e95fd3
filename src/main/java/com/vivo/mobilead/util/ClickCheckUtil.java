package com.vivo.mobilead.util;

import com.vivo.ad.model.AdModel;

/**
 * Whether the ad lets a tap on the background or on the card count as a click.
 */
public final class ClickCheckUtil {
    private ClickCheckUtil() {
    }

    public static boolean isBgClickEnabled(AdModel ad) {
        return ad != null && (ad.getClickMode() & AdModel.CLICK_BG) != 0;
    }

    public static boolean isAreaClickEnabled(AdModel ad) {
        return ad != null && (ad.getClickMode() & AdModel.CLICK_AREA) != 0;
    }
}
