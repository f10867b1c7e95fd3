package com.vivo.mobilead.util;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.vivo.ad.model.AdModel;

/**
 * Checks, once a card is drawn, that the ad's details and button are shown, and logs what it finds
 * as one line.
 */
public final class AdViewChecker {
    private static final String TAG = "AdViewChecker";

    private AdViewChecker() {
    }

    public static void check(Context context, AdModel ad, View detailView, String detailText, View button, View layout) {
        Log.i(TAG, "ad=" + (ad != null) + " detail=" + isShown(detailView) + ":" + detailText
                + " button=" + isShown(button) + " layout=" + isShown(layout));
    }

    private static boolean isShown(View view) {
        return view != null && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0;
    }
}
