package com.vivo.mobilead.util;

import com.vivo.ad.model.AdModel;

public final class ReportInfoUtils {
    private ReportInfoUtils() {
    }

    /** The line that identifies the ad in the reports: its request. */
    public static String getReportInfo(AdModel ad) {
        return ad == null || ad.getRequestId() == null ? "" : ad.getRequestId();
    }
}
