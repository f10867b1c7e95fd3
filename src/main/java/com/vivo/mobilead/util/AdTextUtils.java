package com.vivo.mobilead.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.vivo.ad.model.AdModel;

public final class AdTextUtils {
    private AdTextUtils() {
    }

    /** Shows the title, or the ad's own title when it is empty. */
    public static void setTitle(Context context, AdModel ad, TextView titleView, String title) {
        titleView.setText(TextUtils.isEmpty(title) ? AdInfoUtil.getTitle(ad) : title);
    }
}
