package com.vivo.mobilead.util;

import android.text.TextUtils;

import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class StringUtil {
    private StringUtil() {
    }

    /**
     * The parts joined in order, a null part left out.
     */
    public static String combine(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                builder.append(part);
            }
        }
        return builder.toString();
    }

    /**
     * The parts joined with the separator, a null or empty part left out.
     */
    public static String join(String separator, String... parts) {
        return Stream.of(parts).filter(part -> !TextUtils.isEmpty(part)).collect(Collectors.joining(separator));
    }
}
