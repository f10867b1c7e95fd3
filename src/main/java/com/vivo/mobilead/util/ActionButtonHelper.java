package com.vivo.mobilead.util;

import android.content.Context;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.unified.base.view.widget.ActionButton;

public final class ActionButtonHelper {
    private ActionButtonHelper() {
    }

    /**
     * Readies the card's button for the ad in its scene: an app that is already installed is
     * opened rather than downloaded, and the button shows it.
     */
    public static void setup(Context context, int scene, AdModel ad, ActionButton button) {
        if (ad != null && ad.getAppInfo() != null
                && CommonHelper.isAppInstalled(context, ad.getAppInfo().getPackageName())) {
            ad.setDownloadMode(2);
        }
        button.refreshState();
    }
}
