package com.vivo.mobilead.util;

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
}
