package com.vivo.mobilead.util;

import android.util.Log;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.report.AdReportType;

/**
 * Writes the reports of an ad's video events as one log line each; the server that would receive
 * them is not part of the library.
 */
public final class AdReportHelper {
    private AdReportHelper() {
    }

    public static void report(AdModel ad, AdReportType type, String source, String extra) {
        Log.i(AdReportHelper2.TAG, "video " + type + " ad=" + ad + " source=" + source + " extra=" + extra);
    }
}
