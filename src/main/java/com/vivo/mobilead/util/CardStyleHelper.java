package com.vivo.mobilead.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.vivo.ad.endcard.ShapeDrawables;
import com.vivo.ad.model.AdModel;

public final class CardStyleHelper {
    private CardStyleHelper() {
    }

    /**
     * Once a card is first drawn: a title that runs along a horizontal card keeps to one line, and
     * the check of what the card shows is logged.
     */
    public static void apply(Context context, AdModel ad, TextView titleView, String title, View button,
                             View card, ShapeDrawables.Direction direction, int style) {
        if (titleView != null && direction == ShapeDrawables.Direction.HORIZONTAL) {
            titleView.setSingleLine();
        }
        AdViewChecker.check(context, ad, titleView, title, button, card);
    }
}
