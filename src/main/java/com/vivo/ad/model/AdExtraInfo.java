package com.vivo.ad.model;

import android.content.Context;

import com.vivo.mobilead.util.DensityUtils;

/**
 * A widget that the ad puts on a card (a tag beside the action, or a close control): whether it is
 * shown, its text and its size in dp (0, the card's default).
 */
public class AdExtraInfo {
    private final boolean enabled;
    private final String text;
    private final float widthDp;
    private final float heightDp;

    public AdExtraInfo(boolean enabled, String text, float widthDp, float heightDp) {
        this.enabled = enabled;
        this.text = text;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getText() {
        return text;
    }

    public int getWidth(Context context, float defaultDp) {
        return DensityUtils.dip2px(context, widthDp > 0 ? widthDp : defaultDp);
    }

    public int getHeight(Context context, float defaultDp) {
        return DensityUtils.dip2px(context, heightDp > 0 ? heightDp : defaultDp);
    }
}
