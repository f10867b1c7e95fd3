package com.vivo.mobilead.unified.base.view.widget;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The rounded panel of an ad card that holds its icon, details, title and button.
 */
public class CardLinearLayout extends LinearLayout {
    public CardLinearLayout(Context context) {
        super(context);
    }
}
