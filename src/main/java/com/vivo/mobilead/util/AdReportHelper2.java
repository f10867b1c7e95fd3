package com.vivo.mobilead.util;

import android.util.Log;

import com.vivo.ad.model.AdModel;

/**
 * Builds the reports for the ad server from their arguments and writes each as one log line; the
 * server that would receive them is not part of the library.
 */
public final class AdReportHelper2 {
    static final String TAG = "AdReport";

    private AdReportHelper2() {
    }

    public static void reportFeedback(AdModel ad, String value, String sourceTag) {
        Log.i(TAG, "feedback ad=" + ad + " value=" + value + " source=" + sourceTag);
    }
}
