package com.vivo.mobilead.config.constants;

/**
 * The outside ad networks that ads are loaded from.
 */
public final class AdConfig {
    public static final int GDT = 2;

    private AdConfig() {
    }
}
