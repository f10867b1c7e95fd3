package com.vivo.ad.model;

/**
 * Switches that the ad server sets for an ad, as bits of one number.
 */
public class ExtraConfig {
    private final int flags;

    public ExtraConfig(int flags) {
        this.flags = flags;
    }

    public int getFlags() {
        return flags;
    }
}
