package com.vivo.mobilead.model.report;

/**
 * How the last deep link of an ad went, for the click reports.
 */
public class DeepLinkReportInfo {
    /** 0 until a deep link was tried. */
    public static int status;
}
