package com.vivo.mobilead.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public final class CommonHelper {
    private CommonHelper() {
    }

    /** Whether an app of this package is installed on the device. */
    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The bit of {@code value} at {@code index}, counted from 0 at the lowest: 0 or 1. */
    public static int getBit(int value, int index) {
        return (value >> index) & 1;
    }
}
