package com.vivo.mobilead.unified.base.card;

import android.content.Context;

/**
 * The super banner beside or under a reward video: the ad's card laid out to fill a large share
 * of the screen.
 */
public class SuperBannerLayout extends AdCardView2 {
    public SuperBannerLayout(Context context) {
        super(context);
        applyCardLayout();
    }
}
