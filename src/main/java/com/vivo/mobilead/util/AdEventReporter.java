package com.vivo.mobilead.util;

import android.util.Log;

import com.vivo.ad.model.AdModel;

/**
 * Reports an ad's exposure and click events, one log line each (see AdReportHelper2).
 */
public final class AdEventReporter {
    private AdEventReporter() {
    }

    public static void reportExposure(AdModel ad) {
        Log.i(AdReportHelper2.TAG, "event exposure ad=" + ad);
    }

    public static void reportClick(AdModel ad) {
        Log.i(AdReportHelper2.TAG, "event click ad=" + ad);
    }
}
