package com.vivo.mobilead.unified.base.view;

import android.content.Context;

/**
 * The tip under a card's button: the app's name and description in dark text on white.
 */
public class EndingTipView extends EndingBannerView {
    public EndingTipView(Context context) {
        super(context, true);
    }
}
