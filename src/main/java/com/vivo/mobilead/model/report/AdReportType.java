package com.vivo.mobilead.model.report;

/**
 * The kinds of ad event reported to the ad server.
 */
public enum AdReportType {
    EXPOSURE,
    CLICK,
    PLAY_COMPLETE
}
