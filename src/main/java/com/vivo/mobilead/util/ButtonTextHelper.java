package com.vivo.mobilead.util;

import android.content.Context;
import android.widget.TextView;

import com.vivo.ad.model.AdModel;

/**
 * The text of an ad's action button: the ad's own, or none.
 */
public final class ButtonTextHelper {
    private ButtonTextHelper() {
    }

    public static String getButtonText(Context context, AdModel ad) {
        return ad == null || ad.getButtonText() == null ? "" : ad.getButtonText();
    }

    /** Puts the ad's button text on each of the views that there is. */
    public static void apply(Context context, TextView textView, AdModel ad, TextView installView) {
        String text = getButtonText(context, ad);
        for (TextView view : new TextView[]{textView, installView}) {
            if (view != null) {
                view.setText(text);
            }
        }
    }
}
