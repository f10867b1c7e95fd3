package com.vivo.mobilead.util;

public final class SourceTagUtil {
    private SourceTagUtil() {
    }

    /** The tag that the reports give the ad's source; none, empty. */
    public static String getSourceTag(String sourceInfo) {
        return sourceInfo == null ? "" : sourceInfo;
    }
}
