package com.vivo.mobilead.unified.base.card;

import android.content.Context;
import android.view.ViewConfiguration;

import com.vivo.ad.model.AdModel;

/**
 * Tells a slide on a card from a tap.
 */
final class ClickHelper {
    private ClickHelper() {
    }

    /**
     * Whether a touch that came up at {@code upY} after going down at {@code downY} was a slide,
     * which the card consumes so that it is not taken as a click.
     */
    static boolean handleSlide(Context context, AdModel ad, float upY, float downY) {
        return ad != null && Math.abs(upY - downY) > ViewConfiguration.get(context).getScaledTouchSlop();
    }
}
