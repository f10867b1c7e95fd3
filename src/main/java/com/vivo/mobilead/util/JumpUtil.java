package com.vivo.mobilead.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.AdClickInfo;

/**
 * Opens what a click on an ad leads to: its link, or its app when that is installed.
 */
public final class JumpUtil {
    public static final String JUMP_LINK = "link";
    public static final String JUMP_APP = "app";
    public static final String JUMP_NONE = "none";

    private JumpUtil() {
    }

    /** Which of the ad's targets a click opens: {@link #JUMP_LINK}, {@link #JUMP_APP} or {@link #JUMP_NONE}. */
    public static String resolveJump(Context context, AdModel ad, AdClickInfo info) {
        if (ad == null) {
            return JUMP_NONE;
        }
        if (!TextUtils.isEmpty(ad.getDeepLink())) {
            return JUMP_LINK;
        }
        if (ad.getAppInfo() != null && CommonHelper.isAppInstalled(context, ad.getAppInfo().getPackageName())) {
            return JUMP_APP;
        }
        return JUMP_NONE;
    }

    /** Starts the Activity that the click leads to; false when there is none. */
    public static boolean jump(AdClickInfo info, Context context, AdModel ad) {
        String target = resolveJump(context, ad, info);
        Intent intent = null;
        if (JUMP_LINK.equals(target)) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getDeepLink()));
        } else if (JUMP_APP.equals(target)) {
            intent = context.getPackageManager().getLaunchIntentForPackage(ad.getAppInfo().getPackageName());
        }
        if (intent == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
