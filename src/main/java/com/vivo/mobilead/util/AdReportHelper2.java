/*
 * Turns each report's arguments into one tagged log line of key=value pairs, in the order the
 * arguments are listed. AdReportHelper and AdEventReporter in this package log under the same tag.
 * No argument is checked, so a null value appears as the text null and nothing throws on it.
 */
package com.vivo.mobilead.util;

import android.util.Log;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.report.AdReportType;

/**
 * Builds the reports for the ad server from their arguments and writes each as one log line; the
 * server that would receive them is not part of the library.
 */
public final class AdReportHelper2 {
    /**
     * Package-private so the other report helpers here share it, and one log filter on this tag
     * shows all their lines.
     */
    static final String TAG = "AdReport";

    private AdReportHelper2() {
    }

    public static void reportFeedback(AdModel ad, String value, String sourceTag) {
        Log.i(TAG, "feedback ad=" + ad + " value=" + value + " source=" + sourceTag);
    }

    public static void reportRequest(String positionId, String requestId, String type, int count, int mode,
                                     int style, int source, int adCount, boolean bid) {
        // count and adCount are separate values, printed under the keys count and ads.
        Log.i(TAG, "request position=" + positionId + " request=" + requestId + " type=" + type + " count=" + count
                + " mode=" + mode + " style=" + style + " source=" + source + " ads=" + adCount + " bid=" + bid);
    }

    public static void reportResult(String positionId, String requestId, String type, String token, int count,
                                    int mode, int status, int code, String msg, int source, boolean bid) {
        Log.i(TAG, "result position=" + positionId + " request=" + requestId + " type=" + type + " token=" + token
                + " count=" + count + " mode=" + mode + " status=" + status + " code=" + code + " msg=" + msg
                + " source=" + source + " bid=" + bid);
    }

    public static void reportExposure(String type, String source, String token, String requestId,
                                      String positionId, long duration, int mode, boolean bid) {
        // duration is printed as passed, with no unit added or conversion made.
        Log.i(TAG, "exposure type=" + type + " source=" + source + " token=" + token + " request=" + requestId
                + " position=" + positionId + " duration=" + duration + " mode=" + mode + " bid=" + bid);
    }

    public static void reportClick(String type, String source, String token, String requestId,
                                   String positionId, int mode, boolean autoClick, boolean bid) {
        // autoClick is printed under the shorter key auto.
        Log.i(TAG, "click type=" + type + " source=" + source + " token=" + token + " request=" + requestId
                + " position=" + positionId + " mode=" + mode + " auto=" + autoClick + " bid=" + bid);
    }

    public static void reportAdEvent(AdModel ad, AdReportType type, String source, String extra) {
        Log.i(TAG, "event " + type + " ad=" + ad + " source=" + source + " extra=" + extra);
    }

    /** The ad shown in a scene of a reward video. */
    public static void reportShow(AdModel ad, String source, int scene) {
        Log.i(TAG, "show ad=" + ad + " source=" + source + " scene=" + scene);
    }

    public static void report(AdModel ad, AdModel reportedAd, int scene) {
        // Only the reported ad's request id is taken, and it is logged as the source; a null
        // reported ad gives a null source, so report(ad, null, 3) logs source=null scene=3.
        reportShow(ad, reportedAd == null ? null : reportedAd.getRequestId(), scene);
    }

    public static void reportVideoEnd(AdModel ad, int position, int duration, int complete, String source, int adType) {
        // position and duration are printed as passed, with no conversion, and complete stays a
        // number.
        Log.i(TAG, "video end ad=" + ad + " position=" + position + " duration=" + duration + " complete=" + complete
                + " source=" + source + " adType=" + adType);
    }

    public static void reportReward(AdModel ad, String source, int type, boolean earlier) {
        Log.i(TAG, "reward ad=" + ad + " source=" + source + " type=" + type + " earlier=" + earlier);
    }

    public static void reportClose(AdModel ad, String source, int adType, int complete, int position, int closeType) {
        Log.i(TAG, "close ad=" + ad + " source=" + source + " adType=" + adType + " complete=" + complete
                + " position=" + position + " closeType=" + closeType);
    }

    /**
     * success is an int here, so it is printed as a number rather than true or false; the event
     * name comes right after full view at the start of the line.
     */
    public static void reportFullViewLoad(AdModel ad, String event, String requestId, String scene, int success, int errorCode) {
        Log.i(TAG, "full view " + event + " ad=" + ad + " request=" + requestId + " scene=" + scene
                + " success=" + success + " error=" + errorCode);
    }
}
